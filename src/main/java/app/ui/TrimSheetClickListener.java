/*
 * Handles the buttons of a trim player sheet, with kind choosing the action. Kind 0 resets the
 * trim range to the whole video, or closes the sheet if nothing was trimmed. Kind 1 marks the
 * sheet as dragged and closes it, and any other kind toggles playback. The reset repositions the
 * handles, wave background and side fills from view widths; each step reads X positions set by
 * earlier ones, so their order matters.
 */
package app.ui;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.ui.PlayerLayout;
import com.welvilia.purepixel.R;

import com.google.android.exoplayer2.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;



public final class TrimSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final TrimPlayerSheet owner;

    @Override
    public final void onClick(View view) {
        boolean isPlaying;
        TrimPlayerSheet playerSheet = this.owner;
        switch (this.kind) {
            case 0: {
                long trimStart = playerSheet.trimStart;
                long videoDuration = playerSheet.videoDuration;
                // An untrimmed range, with start 0 and end equal to the duration, has nothing to
                // reset, so the sheet just closes.
                if (trimStart == 0L && playerSheet.trimEnd == videoDuration) {
                    playerSheet.dismiss();
                } else {
                    // trimModified is raised only when a trim range exists.
                    if (playerSheet.trimRange != null) {
                        playerSheet.trimModified = true;
                    }
                    playerSheet.trimStart = 0L;
                    playerSheet.trimEnd = videoDuration;

                    PlayerLayout playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // binding is read again before every use, and each read throws if it is not
                    // initialized.
                    playerLayout.getThumbnail().setImageResource(R.drawable.cancel);
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int containerWidth = playerLayout.getExoTrimFrames().getWidth();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // width is the frame strip minus the progress bar; for example, frames 1000
                    // wide and a bar 10 wide give 990.
                    int width = containerWidth - playerLayout.getExoVideoBar().getWidth();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerLayout.getExoSeekbarHandleLeft().setX(0.0F);

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rightHandle = playerLayout.getExoSeekbarHandleRight();
                    // The right handle sits after the left handle, the free width and the bar;
                    // with a left handle 40 wide it lands at 40 + 990 + 10 = 1040.
                    int rightStart = playerLayout.getExoSeekbarHandleLeft().getWidth() + width;
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    rightHandle.setX(playerLayout.getExoVideoBar().getWidth() + rightStart);

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressMarker = playerLayout.getExoVideoBar();
                    float leftX = playerLayout.getExoSeekbarHandleLeft().getX();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The progress marker starts just right of the left handle, at 0 + 40 = 40 in
                    // the example.
                    progressMarker.setX(leftX + playerLayout.getExoSeekbarHandleLeft().getWidth());

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams rangeParams = playerLayout.getExoWavebg().getLayoutParams();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float rightX = playerLayout.getExoSeekbarHandleRight().getX();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float span = rightX - playerLayout.getExoSeekbarHandleLeft().getX();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The wave width is the handle gap plus one left-handle width, (1040 - 0) + 40
                    // = 1080 in the example, and the wave is then moved to the left handle's X.
                    rangeParams.width = (int) (span + playerLayout.getExoSeekbarHandleLeft().getWidth());
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerLayout.getExoWavebg().requestLayout();

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerLayout.getExoWavebg().setX(playerLayout.getExoSeekbarHandleLeft().getX());

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams leftFillParams = playerLayout.getExoDoneFillLeft().getLayoutParams();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The left fill covers the space before the left handle, which is width 0
                    // after the reset.
                    leftFillParams.width = (int) playerLayout.getExoSeekbarHandleLeft().getX();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerLayout.getExoDoneFillLeft().requestLayout();

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The right fill starts at the right handle. Its width is the frame width
                    // minus that X plus the right handle's width, for example 1000 - 1040 + 40 = 0
                    // with a right handle 40 wide.
                    playerLayout.getExoDoneFillRight().setX(playerLayout.getExoSeekbarHandleRight().getX());

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams rightFillParams = playerLayout.getExoDoneFillRight().getLayoutParams();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float fullWidth = playerLayout.getExoTrimFrames().getWidth();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float rightFillWidth = fullWidth - playerLayout.getExoSeekbarHandleRight().getX();

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    rightFillParams.width = (int) (rightFillWidth + playerLayout.getExoSeekbarHandleRight().getWidth());
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerLayout.getExoDoneFillRight().requestLayout();
                    ExoPlayer exoPlayer = playerSheet.getExoPlayer();
                    int itemIndex = playerSheet.getExoPlayer().getCurrentMediaItemIndex();
                    // Playback jumps back to position 0 of the current item to match the reset
                    // start.
                    exoPlayer.seekTo(itemIndex, 0L);
                }
                return;
            }
            case 1: {
                // trimDragged is raised before dismiss, so it is already true for anything the
                // dismissal triggers.
                playerSheet.trimDragged = true;
                playerSheet.dismiss();
                return;
            }
            default: {

                // getPlayWhenReady reports the requested play state rather than whether frames are
                // rendering, so a buffering player takes the pause path.
                isPlaying = playerSheet.getExoPlayer().getPlayWhenReady();
                PlaybackTicker playbackTicker = playerSheet.videoRunnable;
                if (isPlaying) {
                    playerSheet.getExoPlayer().setPlayWhenReady(false);
                    // Pausing removes the pending ticker so it stops repeating, and pauses the
                    // trim animator only if it exists and is running.
                    playerSheet.getVideoHandler().removeCallbacks(playbackTicker);

                    Animator objectAnimator = playerSheet.objectAnimator;
                    if (objectAnimator != null && objectAnimator.isRunning()) {
                        Animator animatorToPause = playerSheet.objectAnimator;
                        if (animatorToPause != null) {
                            animatorToPause.pause();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("objectAnimator");
                            throw null;
                        }
                    }
                } else {
                    playerSheet.getExoPlayer().setPlayWhenReady(true);
                    ExoPlayer exoPlayer = playerSheet.getExoPlayer();
                    int itemIndex = playerSheet.getExoPlayer().getCurrentMediaItemIndex();
                    // Resuming restarts from trimStart rather than the paused position, then
                    // starts the music, posts the ticker and restarts the trim animation.
                    long resumePosition = playerSheet.trimStart;
                    exoPlayer.seekTo(itemIndex, resumePosition);

                    playerSheet.playMusic();
                    playerSheet.getVideoHandler().post(playbackTicker);
                    playerSheet.startTrimAnimation();
                }
                return;
            }
        }
    }

    /**
     * The arguments are the owner, then kind.
     */
    public TrimSheetClickListener(TrimPlayerSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
