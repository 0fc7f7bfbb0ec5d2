/*
 * Player listener that sets the trim range the first time the video is ready or auto-advances, and
 * keeps the sheet's play icon, ticker and seekPending flag in line with playback state. It writes
 * trimStart and trimEnd on the sheet, which PlaybackTicker then reads.
 */
package app.ui;

import android.util.Log;
import android.widget.ImageView;

import app.ads.ui.PlayerLayout;

import com.welvilia.purepixel.R;

import com.google.android.exoplayer2.Player;
import kotlin.jvm.internal.Intrinsics;



// On ready, fixes the trim range (once) and starts or stops the video ticker
// depending on whether playback should run.
public final class PlayerStateListener implements Player.Listener {
    public final TrimPlayerSheet owner;

    public PlayerStateListener(TrimPlayerSheet trimPlayerSheet) {
        this.owner = trimPlayerSheet;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 3 is the player's STATE_READY.
        if (state == 3) {
            this.owner.mediaDuration = this.owner.videoDuration;
            // A trimEnd of 0 means the range is not set yet, so the saved range or the whole video
            // is applied only once.
            if (this.owner.trimEnd == 0L) {
                TrimData trimData = this.owner.trimRange;
                if (trimData != null) {
                    this.owner.trimStart = trimData.startTime;
                    this.owner.trimEnd = trimData.endTime;
                } else {
                    // With no saved range, the trim covers the whole video from trimStart up to
                    // its full duration.
                    this.owner.trimEnd = this.owner.videoDuration;
                }
                this.owner.startTrimAnimation();
            }
            boolean playWhenReady = this.owner.getExoPlayer().getPlayWhenReady();
            PlaybackTicker videoRunnable = this.owner.videoRunnable;
            // The ticker runs only while playing, which stops playback at trimEnd. Music is
            // started alongside it.
            if (playWhenReady) {
                this.owner.getVideoHandler().post(videoRunnable);
                this.owner.playMusic();
            } else {
                this.owner.getVideoHandler().removeCallbacks(videoRunnable);
            }
            this.owner.seekPending = true;
        }
        // 4 is STATE_ENDED. Playback is paused and the icon reset so the next tap can replay.
        if (state == 4) {
            Log.d("PureStatus", "ended");
            this.owner.getExoPlayer().setPlayWhenReady(false);
            PlayerLayout binding = this.owner.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.getExoPlayImg().setImageResource(R.drawable.play);
            this.owner.seekPending = true;
        }
        // 1 is STATE_IDLE and 2 below is STATE_BUFFERING. Each of the four handled states sets
        // seekPending.
        if (state == 1) {
            Log.d("PureStatus", "idle");
            this.owner.seekPending = true;
        }
        if (state == 2) {
            Log.d("PureStatus", "buffering");
            this.owner.seekPending = true;
        }
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // 0 is DISCONTINUITY_REASON_AUTO_TRANSITION. On that reason the same one-time trim setup
        // as the ready state is applied.
        if (reason == 0) {
            this.owner.mediaDuration = this.owner.videoDuration;
            if (this.owner.trimEnd == 0L) {
                if (this.owner.trimRange != null) {
                    TrimData trimData = this.owner.trimRange;
                    this.owner.trimStart = trimData.startTime;
                    TrimData rangeForEnd = this.owner.trimRange;
                    this.owner.trimEnd = rangeForEnd.endTime;
                } else {
                    this.owner.trimEnd = this.owner.videoDuration;
                }
                this.owner.startTrimAnimation();
            }
        }
    }
}
