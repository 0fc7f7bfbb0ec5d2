/*
 * Holds the nextButton card of one RecyclerView item, found once when the holder is created.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.R;

public final class NextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CardView nextButton;

    public NextViewHolder(View itemView) {
        super(itemView);
        View buttonView = itemView.findViewById(R.id.nextButton);
        // An item layout without nextButton throws a NullPointerException here, at construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonView, "itemView.findViewById(R.id.nextButton)");
        this.nextButton = (CardView) buttonView;
    }
}
