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


/**
 * Holds a fixed list of four feature tiles. Array order is display order, so the item count is
 * always 4.
 */
public final class FeatureTabAdapter extends RecyclerView.Adapter {
    public final ArrayList features;

    public FeatureTabAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // All four slots must be filled below. A slot left unfilled stays null and throws when
        // bound.
        SubFeatures[] subFeaturesArr = new SubFeatures[4];
        String string = context.getString(R.string.sf_no_wm);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.sf_no_wm)");
        String string2 = context.getString(R.string.sf_remove_wm);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.sf_remove_wm)");
        subFeaturesArr[0] = new SubFeatures(string, R.drawable.nowatermark, string2);
        String string3 = context.getString(R.string.sf_no_ad);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.sf_no_ad)");
        String string4 = context.getString(R.string.sf_remove_ad);
        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.sf_remove_ad)");
        subFeaturesArr[1] = new SubFeatures(string3, R.drawable.noad, string4);
        String string5 = context.getString(R.string.sf_faster);
        Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.sf_faster)");
        String string6 = context.getString(R.string.sf_faster_less);
        Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.sf_faster_less)");
        subFeaturesArr[2] = new SubFeatures(string5, R.drawable.speed, string6);
        String string7 = context.getString(R.string.sf_hd);
        Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.sf_hd)");
        String string8 = context.getString(R.string.sf_hd_q);
        Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.sf_hd_q)");
        subFeaturesArr[3] = new SubFeatures(string7, R.drawable.hd, string8);
        // Strings are resolved against the given context at construction, so a later locale change
        // shows only after the adapter is rebuilt.
        this.features = CollectionsKt.arrayListOf(subFeaturesArr);
    }

    @Override
    public final int getItemCount() {
        return this.features.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on e() being the only source of holders for this adapter.
        FeatureTileHolder holder = (FeatureTileHolder) viewHolder;
        ArrayList itme = this.features;
        holder.imageView.setImageResource(((SubFeatures) itme.get(i)).image);
        holder.titleView.setText(((SubFeatures) itme.get(i)).title);
        holder.subtitleView.setText(((SubFeatures) itme.get(i)).subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_feature_tab, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new FeatureTileHolder(v);
    }
}
