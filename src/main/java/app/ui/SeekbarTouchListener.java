/*
 * Drives the scrub handle of a trim player sheet: touches on the seek bar move videoBar between
 * the left and right trim handles and map its position to a playback time. A press stops the
 * sheet's video and music runnables, pauses the player, ends a running animator with the play icon
 * restored, and arms seekPending. Moves clamp the handle, store the mapped time in the sheet's
 * savedPosition, and seek the player once, on the first move after the press. Every event is
 * reported as consumed.
 */
package app.ui;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.ui.PlayerLayout;
import com.welvilia.purepixel.R;
import kotlin.jvm.internal.Intrinsics;



public final class SeekbarTouchListener implements View.OnTouchListener {

    public final FrameLayout seekBar;
    public final FrameLayout leftSeekBar;
    public final FrameLayout rightSeekBar;
    public final ImageView videoBar;
    public final TrimPlayerSheet trimSheet;

    public SeekbarTouchListener(FrameLayout seekBar, FrameLayout leftSeekBar, FrameLayout rightSeekBar, ImageView videoBar, TrimPlayerSheet trimSheet) {
        this.seekBar = seekBar;
        this.leftSeekBar = leftSeekBar;
        this.rightSeekBar = rightSeekBar;
        this.videoBar = videoBar;
        this.trimSheet = trimSheet;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FrameLayout seekBar = this.seekBar;
        Intrinsics.checkNotNullParameter(seekBar, "$seekbar");
        FrameLayout leftSeekBar = this.leftSeekBar;
        Intrinsics.checkNotNullParameter(leftSeekBar, "$leftSeekbar");
        FrameLayout rightSeekBar = this.rightSeekBar;
        Intrinsics.checkNotNullParameter(rightSeekBar, "$rightSeekbar");
        ImageView videoBar = this.videoBar;
        Intrinsics.checkNotNullParameter(videoBar, "$videoBar");
        TrimPlayerSheet sheet = this.trimSheet;
        // The track length left for the handle is the bar width minus both trim handles and the
        // handle itself; example: 1000 - (50 + 50) - 10 = 890.
        int totalTrimLength = (seekBar.getWidth() - (leftSeekBar.getWidth() + rightSeekBar.getWidth())) - videoBar.getWidth();
        // The right edge of the left trim handle, which is the smallest x the handle may take.
        float leftBoundaryX = leftSeekBar.getX() + ((float) leftSeekBar.getWidth());
        int actionMasked = event.getActionMasked();
        // 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE; other actions such as
        // cancel do nothing here but are still consumed.
        if (actionMasked == 0) {
            sheet.getVideoHandler().removeCallbacks(sheet.videoRunnable);
            sheet.getMusicHandler().removeCallbacks(sheet.musicRunnable);
            sheet.getExoPlayer().setPlayWhenReady(false);
            // The animator is ended only when it is running, and the icon is reset to play because
            // playback has just been paused.
            if (sheet.objectAnimator != null) {
                Animator animator = sheet.objectAnimator;
                if (animator != null) {
                    if (animator.isRunning()) {
                        Animator runningAnimator = sheet.objectAnimator;
                        if (runningAnimator != null) {
                            runningAnimator.end();
                            PlayerLayout binding = sheet.binding;
                            if (binding != null) {
                                binding.getExoPlayImg().setImageResource(R.drawable.play);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("objectAnimator");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("objectAnimator");
                    throw null;
                }
            }
            // Arms one seek for the next move event.
            sheet.seekPending = true;
        } else if (actionMasked == 1) {
            // Because this listener consumes the touch, performClick on release keeps the view's
            // click handling and accessibility events working.
            view.performClick();
        } else if (actionMasked == 2) {
            // Clamps x between the left boundary and the right trim handle's x minus the handle
            // width; example: x 495 inside [50, 940] stays 495.
            videoBar.setX(Math.min(Math.max(event.getX(), leftBoundaryX), (rightSeekBar.getX() - ((float) videoBar.getWidth()))));
            // Maps the handle offset onto the media duration; example: with the left handle at x
            // 0, (495 - 50) * 60000 / 890 gives 30000, half the duration.
            sheet.savedPosition = (long) ((videoBar.getX() - ((float) leftSeekBar.getWidth())) * sheet.mediaDuration / totalTrimLength);
            // Only the first move after a press seeks; later moves update savedPosition without
            // seeking, because the flag is cleared here.
            if (sheet.seekPending) {
                sheet.getExoPlayer().seekTo(sheet.getExoPlayer().getCurrentMediaItemIndex(), sheet.savedPosition);
                sheet.seekPending = false;
            }
        }
        return true;
    }
}
