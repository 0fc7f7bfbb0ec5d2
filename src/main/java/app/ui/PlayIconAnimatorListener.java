/*
 * Resets the play icon in a TrimPlayerSheet's player layout to the play drawable when an animation
 * stops. Kind 0 acts only when the animation is cancelled and any other kind only when it ends
 * normally; every other callback only rejects a null animator. The sheet's binding must be
 * assigned before the reacting callback fires, otherwise UninitializedPropertyAccessException is
 * thrown.
 */
package app.ui;

import android.animation.Animator;
import android.widget.ImageView;

import app.ads.ui.PlayerLayout;
import com.welvilia.purepixel.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlayIconAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    /**
     * Supplies the PlayerLayout through its binding, which is read when the callback runs, not at
     * construction.
     */
    public final TrimPlayerSheet sheet;

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    /**
     * Only non-zero kinds react here, so a kind 0 listener leaves the icon unchanged when the
     * animation runs to its end.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                PlayerLayout playerLayout = this.sheet.binding;
                if (playerLayout != null) {
                    playerLayout.getExoPlayImg().setImageResource(R.drawable.play);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    /**
     * Mirror of onAnimationEnd: only kind 0 restores the play icon, and only on cancellation.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                PlayerLayout playerLayout = this.sheet.binding;
                if (playerLayout != null) {
                    playerLayout.getExoPlayImg().setImageResource(R.drawable.play);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    public PlayIconAnimatorListener(TrimPlayerSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }
}
