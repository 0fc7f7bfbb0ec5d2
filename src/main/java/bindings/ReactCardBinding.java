package bindings;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of react_card, the "update your number" card of the video screen. The inflated
 * root is passed both as reactCard and as ratecard; kind is the layout's number in the merged
 * binding.
 */
public final class ReactCardBinding {
    public final CardView reactCard;
    public final CardView actionCard;
    public final CardView ratecard;
    public final TextView updateCardText;
    public final int kind;

    public ReactCardBinding(CardView reactCard, CardView actionCard, CardView ratecard, TextView updateCardText, int kind) {
        this.reactCard = reactCard;
        this.actionCard = actionCard;
        this.ratecard = ratecard;
        this.updateCardText = updateCardText;
        this.kind = kind;
    }
}
