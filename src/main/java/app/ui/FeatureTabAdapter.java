/*
 * RecyclerView adapter that shows feature tiles, each built from a title string, an icon drawable
 * and a subtitle string read from the given context. The constructor fills the list with four
 * entries, and getItemCount reports the list's size. onCreateViewHolder inflates the tile layout
 * into a FeatureTileHolder, and onBindViewHolder copies the item at a position into that holder's
 * image, title and subtitle views.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilia.purepixel.R;

import java.util.ArrayList;

import android.view.ViewGroup;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class FeatureTabAdapter extends RecyclerView.Adapter {
    /**
     * Holds SubFeatures items whose strings are resolved once, in the constructor, so text already
     * stored does not follow a later locale change unless a new adapter is built.
     */
    public final ArrayList features;

    public FeatureTabAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The SubFeatures constructor takes title, drawable id and subtitle in that order; the
        // index in this array becomes the item's adapter position.
        SubFeatures[] features = new SubFeatures[4];
        String noWatermarkTitle = context.getString(R.string.sf_no_wm);
        Intrinsics.checkNotNullExpressionValue(noWatermarkTitle, "context.getString(R.string.sf_no_wm)");
        String noWatermarkSubtitle = context.getString(R.string.sf_remove_wm);
        Intrinsics.checkNotNullExpressionValue(noWatermarkSubtitle, "context.getString(R.string.sf_remove_wm)");
        features[0] = new SubFeatures(noWatermarkTitle, R.drawable.nowatermark, noWatermarkSubtitle);
        String noAdTitle = context.getString(R.string.sf_no_ad);
        Intrinsics.checkNotNullExpressionValue(noAdTitle, "context.getString(R.string.sf_no_ad)");
        String noAdSubtitle = context.getString(R.string.sf_remove_ad);
        Intrinsics.checkNotNullExpressionValue(noAdSubtitle, "context.getString(R.string.sf_remove_ad)");
        features[1] = new SubFeatures(noAdTitle, R.drawable.noad, noAdSubtitle);
        String fasterTitle = context.getString(R.string.sf_faster);
        Intrinsics.checkNotNullExpressionValue(fasterTitle, "context.getString(R.string.sf_faster)");
        String fasterSubtitle = context.getString(R.string.sf_faster_less);
        Intrinsics.checkNotNullExpressionValue(fasterSubtitle, "context.getString(R.string.sf_faster_less)");
        features[2] = new SubFeatures(fasterTitle, R.drawable.speed, fasterSubtitle);
        String hdTitle = context.getString(R.string.sf_hd);
        Intrinsics.checkNotNullExpressionValue(hdTitle, "context.getString(R.string.sf_hd)");
        String hdSubtitle = context.getString(R.string.sf_hd_q);
        Intrinsics.checkNotNullExpressionValue(hdSubtitle, "context.getString(R.string.sf_hd_q)");
        features[3] = new SubFeatures(hdTitle, R.drawable.hd, hdSubtitle);
        // arrayListOf copies the four entries into a mutable ArrayList and keeps their order.
        this.features = CollectionsKt.arrayListOf(features);
    }

    @Override
    public final int getItemCount() {
        return this.features.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder() being the only source of holders for this adapter.
        FeatureTileHolder holder = (FeatureTileHolder) viewHolder;
        ArrayList features = this.features;
        // Each of the three setters fetches the same item again; position must be below
        // getItemCount or get throws IndexOutOfBoundsException.
        holder.imageView.setImageResource(((SubFeatures) features.get(position)).image);
        holder.titleView.setText(((SubFeatures) features.get(position)).title);
        holder.subtitleView.setText(((SubFeatures) features.get(position)).subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_feature_tab, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new FeatureTileHolder(v);
    }
}
