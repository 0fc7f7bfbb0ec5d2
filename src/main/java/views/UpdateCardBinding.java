package views;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of the update card (layout update_card): the card, its text and its two buttons.
 * kind tells which card layout it binds; 2 is the update card.
 */
public final class UpdateCardBinding {
    public final CardView root;
    public final CardView card;
    public final TextView text;
    public final CardView noButton;
    public final CardView yesButton;
    public final int kind;

    public UpdateCardBinding(CardView root, CardView card, TextView text, CardView noButton, CardView yesButton, int kind) {
        this.root = root;
        this.card = card;
        this.text = text;
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.kind = kind;
    }
}
