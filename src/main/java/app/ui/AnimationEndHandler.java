/*
 * Animation listener for a card's closing animation. When the animation ends, it clears one of the
 * activity's open-card flags, chosen by stateType, and then hides both the shared card container
 * and the animated card. Start and repeat events are ignored.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.CompressActivity;

import app.ads.ui.CompressActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndHandler implements Animation.AnimationListener {
    public final CompressActivity activity;
    public final CardView view;
    public final int stateType;

    /**
     * stateType picks which flag onAnimationEnd clears, and card is the view hidden when the
     * animation ends.
     */
    public AnimationEndHandler(CardView card, int stateType, CompressActivity activity) {
        this.stateType = stateType;
        this.activity = activity;
        this.view = card;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int stateType = this.stateType;
        CompressActivity activity = this.activity;
        // A result of 0 clears reviewCardOpen and 1 clears configCardOpen. A result of 2, or any other value,
        // leaves both flags unchanged before hiding.
        int flagIndex = stateType - 1;
        if (flagIndex != 0) {
            if (flagIndex != 1) {
                if (flagIndex == 2) {
                    activity.getClass();
                }
            } else {
                activity.configCardOpen = false;
            }
        } else {
            activity.reviewCardOpen = false;
        }
        // binding is checked before any view is touched; if it is still null the call throws, so
        // neither view is hidden even though a flag may already be cleared.
        CompressActivityBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both views are set to GONE, which removes them from layout, not only from sight.
        binding.cardContainer.setVisibility(View.GONE);
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
