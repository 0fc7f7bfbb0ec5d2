/*
 * Caches a row's nextButton CardView for RecyclerView binding; the constructor's not-null check
 * throws NullPointerException when the inflated row lacks that id.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;
import com.welvilia.purepixel.R;

public final class NextButtonViewHolder extends RecyclerView.ViewHolder {
    public final CardView nextButton;

    public NextButtonViewHolder(View view) {
        super(view);
        View buttonView = view.findViewById(R.id.nextButton);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonView, "itemView.findViewById(R.id.nextButton)");
        this.nextButton = (CardView) buttonView;
    }
}
