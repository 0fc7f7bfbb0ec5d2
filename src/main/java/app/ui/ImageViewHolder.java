/*
 * Keeps the image view and the selection overlay frame of one grid cell, looked up once per item
 * view so that binding code can reuse them without searching again.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvilia.purepixel.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final FrameLayout selectionOverlay;

    public ImageViewHolder(View itemView) {
        super(itemView);
        View image = itemView.findViewById(R.id.image);
        // Each lookup throws right away if the layout lacks the id, instead of failing later at
        // the cast or on first use.
        Intrinsics.checkNotNullExpressionValue(image, "itemView.findViewById(R.id.image)");

        this.imageView = (ImageView) image;
        View selection = itemView.findViewById(R.id.selection);
        Intrinsics.checkNotNullExpressionValue(selection, "itemView.findViewById(R.id.selection)");

        this.selectionOverlay = (FrameLayout) selection;
    }
}
