package app.ui;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.CompressActivity;

import app.ads.ui.CompressActivityBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * When the animation ends, it clears one flag chosen by stateType, then hides the overlay and the
 * animated card.
 */
public final class AnimationEndHandler implements Animation.AnimationListener {
    public final CompressActivity activity;
    public final CardView view;
    public final int stateType;

    public AnimationEndHandler(CardView cardView, int i, CompressActivity compressActivity) {
        this.stateType = i;
        this.activity = compressActivity;
        this.view = cardView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.stateType;
        CompressActivity compressActivity = this.activity;
        // A result of 0 clears isCancelled and 1 clears isDone. A result of 2, or any other value,
        // leaves both flags unchanged before hiding.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2) {
                    int defaultValue = CompressActivity.defaultValue;
                    compressActivity.getClass();
                }
            } else {
                compressActivity.isDone = false;
            }
        } else {
            compressActivity.isCancelled = false;
        }
        CompressActivityBinding compressActivityBinding = compressActivity.binding;
        if (compressActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) compressActivityBinding.cardContainer).setVisibility(8);
        this.view.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
