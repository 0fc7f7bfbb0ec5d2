/*
 * RecyclerView holder for one subscription product tile. It caches the clickable container, title,
 * price text and trial image when the row is created, and SubscriptionAdapter fills them on each
 * bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvilia.purepixel.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTileHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter swaps this container's background drawable to mark the selected package and
     * attaches the tile's click listener to it.
     */
    public final ConstraintLayout itemButton;
    public final TextView priceView;
    public final TextView titleView;
    /**
     * An image rather than text; it is shown or hidden depending on whether the product has a free
     * trial period.
     */
    public final ImageView trialView;

    public ProductTileHolder(View view) {
        super(view);
        View itemBtn = view.findViewById(R.id.itemBtn);
        Intrinsics.checkNotNullExpressionValue(itemBtn, "itemView.findViewById(R.id.itemBtn)");
        this.itemButton = (ConstraintLayout) itemBtn;
        // The title id is read from the purchases library's R class.
        View titleText = view.findViewById(com.revenuecat.purchases.R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleText, "itemView.findViewById(R.id.title)");
        this.titleView = (TextView) titleText;
        View priceText = view.findViewById(R.id.price);
        Intrinsics.checkNotNullExpressionValue(priceText, "itemView.findViewById(R.id.price)");
        this.priceView = (TextView) priceText;
        View trialImage = view.findViewById(R.id.trial);
        Intrinsics.checkNotNullExpressionValue(trialImage, "itemView.findViewById(R.id.trial)");
        this.trialView = (ImageView) trialImage;
    }
}
