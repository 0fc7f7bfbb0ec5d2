/*
 * Completes the hiding of a card after its exit animation: when the animation ends, it clears the
 * activity's isLoading flag and sets both the update overlay and the card to GONE, while start and
 * repeat events are ignored.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import app.ads.ui.MainBinding;

import com.welvilia.purepixel.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CardHideAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;
    public final CardView card;

    public CardHideAnimationListener(MainActivity activity, CardView card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Cleared before the binding check, so it is reset even when a missing binding then
        // throws.
        this.activity.isLoading = false;
        MainBinding binding = this.activity.binding;
        if (binding != null) {
            binding.updateOverlay.setVisibility(View.GONE);
            this.card.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
