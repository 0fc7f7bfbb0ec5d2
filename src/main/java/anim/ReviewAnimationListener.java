/*
 * Hides two views when an animation finishes: the overlay from PhotoCompressActivity's binding and
 * the view of its reviewCard. Both stay visible until the end callback. The start and repeat
 * callbacks do nothing.
 */
package anim;

import android.view.View;
import android.view.animation.Animation;

import com.welvilia.purepixel.PhotoCompressActivity;

/** Hides the photo screen's review card and its dim overlay once the card's zoom-out ends. */
public final class ReviewAnimationListener implements Animation.AnimationListener {
    public final PhotoCompressActivity activity;
    public final int kind;

    public ReviewAnimationListener(PhotoCompressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so neither view keeps its layout space or receives touches
        // after the animation.
        activity.binding.reviewOverlay.setVisibility(View.GONE);
        activity.reviewCard.card.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
