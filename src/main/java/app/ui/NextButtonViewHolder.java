package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.recycler.ViewHolderBase;
import com.welvilia.purepixel.R;

/**
 * The item layout must hold a CardView with id nextButton, or the cast throws ClassCastException.
 */
public final class NextButtonViewHolder extends ViewHolderBase {
    public final CardView nextButton;

    public NextButtonViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.nextButton);
        zc.f_2.e(findViewById, "itemView.findViewById(R.id.nextButton)");
        this.nextButton = (CardView) findViewById;
    }
}
