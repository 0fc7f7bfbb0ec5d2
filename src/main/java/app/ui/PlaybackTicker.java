/*
 * Ticker that re-posts itself every 10 ms on one of the sheet's handlers until a trim boundary is
 * reached. It reads the trim range, the music offset and the musicPlaying flag, all shared with
 * TrimPlayerSheet and PlayerStateListener.
 */
package app.ui;

import android.widget.ImageView;

import app.ads.ui.PlayerLayout;

import com.welvilia.purepixel.R;

import kotlin.jvm.internal.Intrinsics;


// Type 0 keeps the music track in step with the trimmed video; any other type
// stops the video once it reaches the trim end.
public final class PlaybackTicker implements Runnable {
    public final int type;
    public final TrimPlayerSheet owner;

    public PlaybackTicker(TrimPlayerSheet owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        TrimPlayerSheet owner = this.owner;
        switch (type) {
            case 0: {
                // The flag makes sure the music is seeked and started only once per pass through
                // the trim range.
                boolean musicPlaying = owner.musicPlaying;
                int musicStart = owner.musicOffset;
                // Music starts only when the video is within 10 ms of trimStart, so it begins in
                // step with the start of the trim.
                if (!musicPlaying && owner.getExoPlayer().getCurrentPosition() < 10 + owner.trimStart) {
                    owner.musicPlaying = true;
                    // Maps the video position into the music track. For example, offset 5000,
                    // trimStart 2000 and video at 2005 gives a seek to 5005 ms.
                    owner.getMusicPlayer().seekTo((int) (owner.getExoPlayer().getCurrentPosition() + musicStart - owner.trimStart));
                    owner.getMusicPlayer().start();
                }
                // Stops the music after it has played the trim length past its offset. For
                // example, 5000 + 8000 - 2000 = 11000 ms.
                if (owner.getMusicPlayer().getCurrentPosition() >= musicStart + owner.trimEnd - owner.trimStart) {
                    owner.musicPlaying = false;
                    owner.getMusicPlayer().stop();
                    owner.getMusicHandler().removeCallbacks(this);
                } else {
                    owner.getMusicHandler().postDelayed(this, 10L);
                }
                return;
            }
            default:
                // trimEnd is in the same milliseconds as the player position, so playback pauses
                // at the trim end instead of the video's end.
                if (owner.getExoPlayer().getCurrentPosition() >= owner.trimEnd) {
                    PlayerLayout binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.getExoPlayImg().setImageResource(R.drawable.play);
                    owner.getExoPlayer().setPlayWhenReady(false);
                    owner.getVideoHandler().removeCallbacks(this);
                } else {
                    owner.getVideoHandler().postDelayed(this, 10L);
                }
                return;
        }
    }
}
