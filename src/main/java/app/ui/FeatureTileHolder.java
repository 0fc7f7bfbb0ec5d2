/*
 * RecyclerView holder for one feature tile. It looks up the image, title and subtitle views once,
 * when the row is created, so FeatureTabAdapter can fill them on each bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.purepixel.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureTileHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    public FeatureTileHolder(View view) {
        super(view);
        // Each lookup is null-checked before its cast, so a layout missing one of these ids fails
        // here with an exception that names the lookup.
        View image = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(image, "itemView.findViewById(R.id.image)");
        this.imageView = (ImageView) image;
        // Unlike the other two ids, the title id is taken from the purchases library's R class.
        View title = view.findViewById(com.revenuecat.purchases.R.id.title);
        Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) title;
        View subtitle = view.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "itemView.findViewById(R.id.subtitle)");
        this.subtitleView = (TextView) subtitle;
    }
}
