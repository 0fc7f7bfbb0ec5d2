package app.ui;

import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import app.ads.ui.MainBinding;

import com.welvilia.purepixel.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the update card and its banner once the zoom-out animation has finished.
 */
public final class CardHideAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;
    public final CardView card;

    public CardHideAnimationListener(MainActivity mainActivity, CardView cardView) {
        this.activity = mainActivity;
        this.card = cardView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // isLoading is cleared first, so it is already false even if the missing-binding path
        // below throws.
        this.activity.isLoading = false;
        MainBinding mainBinding = this.activity.binding;
        if (mainBinding != null) {
            mainBinding.updateOverlay.setVisibility(8);
            this.card.setVisibility(8);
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
