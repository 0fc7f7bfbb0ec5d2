package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.R;

/**
 * Holder for an item whose only bound view is the next button.
 */
public final class NextViewHolder extends k1.d1_2 {
    public final CardView nextButton;

    /**
     * The view is looked up once here, so binding does not repeat findViewById. The cast fails if
     * the layout's nextButton is not a CardView.
     */
    public NextViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.nextButton);
        zc.f_2.e(findViewById, "itemView.findViewById(R.id.nextButton)");
        this.nextButton = (CardView) findViewById;
    }
}
