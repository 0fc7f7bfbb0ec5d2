package app.ui;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.ui.PlayerLayout;
import bottomsheet.BottomSheetDialog;
import com.welvilia.purepixel.R;

import lang.Intrinsics;
import player.SeekablePlayer;
import player.VideoPlayer;
import player.VideoPlayerImpl;

/**
 * Click handler for the trim player sheet: kind 0 resets the trim or closes the sheet, 1 closes
 * after marking the trim as dragged, and any other value toggles playback.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final TrimPlayerSheet owner;

    @Override
    public final void onClick(View view) {
        boolean isPlaying;
        TrimPlayerSheet playerSheet = this.owner;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(playerSheet, "this$0");
                long j6 = playerSheet.trimStart;
                long j8 = playerSheet.videoDuration;
                // When the trim already spans the whole video (start 0, end equal to the
                // duration), the click closes the sheet instead of resetting.
                if (j6 == 0L && playerSheet.trimEnd == j8) {
                    Dialog dialog = playerSheet.dialog;
                    if (dialog instanceof BottomSheetDialog) {
                        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                        // The behavior is created on demand so reading it below cannot hit a null.
                        if (bottomSheetDialog.behavior == null) {
                            bottomSheetDialog.ensureContainerAndBehavior();
                        }
                        boolean hideable = bottomSheetDialog.behavior.hideable;
                    }
                    playerSheet.dismissSheet(false, false);
                } else {
                    // trimModified is raised only when a trim range exists. Resetting with no
                    // range leaves it as it was.
                    if (playerSheet.trimRange != null) {
                        playerSheet.trimModified = true;
                    }
                    playerSheet.trimStart = 0L;
                    playerSheet.trimEnd = j8;

                    // Every access re-reads binding and throws
                    // UninitializedPropertyAccessException if it is null. The view binding must
                    // exist for the whole reset.
                    PlayerLayout playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) playerLayout.actionIcon).setImageResource(R.drawable.cancel);
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int containerWidth = ((FrameLayout) playerLayout.trimContainer).getWidth();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Layout is rebuilt from the handle widths. Example: container 1000, marker
                    // 10, handles 40 each gives width 990, right handle x 1040, marker x 40 and
                    // selected range width 1080.
                    int width = containerWidth - ((ImageView) playerLayout.progressMarker).getWidth();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) playerLayout.leftHandle).setX(0.0F);

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rightHandle = (FrameLayout) playerLayout.rightHandle;
                    // Right handle x equals container width plus left handle width (1000 + 40 =
                    // 1040 in the example above).
                    int rightStart = ((FrameLayout) playerLayout.leftHandle).getWidth() + width;
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    rightHandle.setX(((ImageView) playerLayout.progressMarker).getWidth() + rightStart);

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressMarker = (ImageView) playerLayout.progressMarker;
                    float leftX = ((FrameLayout) playerLayout.leftHandle).getX();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The progress marker starts just after the left handle's right edge.
                    progressMarker.setX(leftX + ((FrameLayout) playerLayout.leftHandle).getWidth());

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams layoutParams = ((ImageView) playerLayout.selectedRange).getLayoutParams();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float rightX = ((FrameLayout) playerLayout.rightHandle).getX();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float span = rightX - ((FrameLayout) playerLayout.leftHandle).getX();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The selected range spans from the left handle's x to the right handle's x,
                    // plus one handle width.
                    layoutParams.width = (int) (span + ((FrameLayout) playerLayout.leftHandle).getWidth());
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) playerLayout.selectedRange).requestLayout();

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) playerLayout.selectedRange).setX(((FrameLayout) playerLayout.leftHandle).getX());

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams layoutParams2 = ((ImageView) playerLayout.leftShade).getLayoutParams();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The left shade covers everything left of the left handle. With the handle at
                    // 0 its width is 0.
                    layoutParams2.width = (int) ((FrameLayout) playerLayout.leftHandle).getX();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) playerLayout.leftShade).requestLayout();

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) playerLayout.rightShade).setX(((FrameLayout) playerLayout.rightHandle).getX());

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams layoutParams3 = ((ImageView) playerLayout.rightShade).getLayoutParams();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float fullWidth = ((FrameLayout) playerLayout.trimContainer).getWidth();
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The right shade runs from the right handle to the container end plus one
                    // handle width. In the example that is 1000 − 1040 + 40 = 0.
                    float width2 = fullWidth - ((FrameLayout) playerLayout.rightHandle).getX();

                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutParams3.width = (int) (width2 + ((FrameLayout) playerLayout.rightHandle).getWidth());
                    playerLayout = playerSheet.binding;
                    if (playerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) playerLayout.rightShade).requestLayout();
                    // After the reset, playback jumps to position 0 of the current item.
                    VideoPlayer exoPlayer = playerSheet.getExoPlayer();
                    int itemIndex = ((VideoPlayerImpl) playerSheet.getExoPlayer()).getCurrentItemIndex();
                    ((SeekablePlayer) exoPlayer).seekTo(itemIndex, 0L, false);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(playerSheet, "this$0");
                // Set before dismissing so the sheet's close path sees the trim as dragged.
                playerSheet.trimDragged = true;
                Dialog dialog2 = playerSheet.dialog;
                if (dialog2 instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) dialog2;
                    if (bottomSheetDialog2.behavior == null) {
                        bottomSheetDialog2.ensureContainerAndBehavior();
                    }
                    boolean hideable2 = bottomSheetDialog2.behavior.hideable;
                }
                playerSheet.dismissSheet(false, false);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(playerSheet, "this$0");

                isPlaying = ((VideoPlayerImpl) playerSheet.getExoPlayer()).getPlayWhenReady();
                PlaybackTicker playbackTicker = playerSheet.videoRunnable;
                // playWhenReady is the play/pause state being toggled.
                if (isPlaying) {
                    ((VideoPlayerImpl) playerSheet.getExoPlayer()).setPlayWhenReady(false);
                    // The ticker callback is removed and a running animator is paused so neither
                    // keeps advancing while paused.
                    playerSheet.getVideoHandler().removeCallbacks(playbackTicker);

                    Animator objectAnimator = playerSheet.objectAnimator;
                    if (objectAnimator != null && objectAnimator.isRunning()) {
                        Animator objectAnimator2 = playerSheet.objectAnimator;
                        if (objectAnimator2 != null) {
                            objectAnimator2.pause();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("objectAnimator");
                            throw null;
                        }
                    }
                } else {
                    ((VideoPlayerImpl) playerSheet.getExoPlayer()).setPlayWhenReady(true);
                    VideoPlayer exoPlayer3 = playerSheet.getExoPlayer();
                    int itemIndex2 = ((VideoPlayerImpl) playerSheet.getExoPlayer()).getCurrentItemIndex();
                    // Resuming always seeks back to trimStart rather than continuing from where
                    // playback stopped.
                    long j9 = playerSheet.trimStart;
                    ((SeekablePlayer) exoPlayer3).seekTo(itemIndex2, j9, false);

                    playerSheet.playMusic();
                    // Music, the ticker and the trim animation are restarted together so they stay
                    // in step with the video.
                    playerSheet.getVideoHandler().post(playbackTicker);
                    playerSheet.startTrimAnimation();
                }
                return;
            }
        }
    }

    public DialogClickListener(TrimPlayerSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
