/*
 * Wraps the inflated rate-the-app card. bind casts the given view to CardView and finds the yes
 * and no cards inside it by id.
 */
package app.review;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.R;

/** View binding of review_card (the "rate the app" card). */
public final class ReviewCardBinding {
    public final CardView card;
    public final CardView ratecard;
    public final CardView yesButton;
    public final CardView noButton;

    public ReviewCardBinding(CardView card, CardView yesButton, CardView noButton) {
        this.card = card;
        // Not looked up: ratecard is the same reference as card.
        this.ratecard = card;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    /**
     * The view passed in must itself be a CardView, or the cast throws ClassCastException. A
     * missing yes or no id leaves that field null.
     */
    public static ReviewCardBinding bind(View view) {
        return new ReviewCardBinding((CardView) view, view.findViewById(R.id.yes), view.findViewById(R.id.no));
    }
}
