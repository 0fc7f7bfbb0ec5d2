/*
 * YouTube player callback that cues one of three fixed video ids, chosen by index: 0 and 3 give
 * the first id, 1 and 4 the second, and 2 or any other value the third. Cueing loads the video
 * without starting playback.
 */
package app.ui;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCueAction implements YouTubePlayerCallback {
    public final int index;

    public VideoCueAction(int index) {
        this.index = index;
    }

    @Override
    public final void onYouTubePlayer(YouTubePlayer youtubePlayer) {
        switch (this.index) {
            case 0:
                // In every branch the player is null-checked before use, so a null player throws
                // before any call is made on it.
                Intrinsics.checkNotNullParameter(youtubePlayer, "youTubePlayer");
                // The second argument is the start position in seconds, so each video is cued from
                // its beginning.
                youtubePlayer.cueVideo("yuZggroCRNE", 0.0f);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(youtubePlayer, "youTubePlayer");
                youtubePlayer.cueVideo("amUCKqsZxy0", 0.0f);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(youtubePlayer, "youTubePlayer");
                youtubePlayer.cueVideo("3n-l3nxW0so", 0.0f);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(youtubePlayer, "youTubePlayer");
                youtubePlayer.cueVideo("yuZggroCRNE", 0.0f);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(youtubePlayer, "youTubePlayer");
                youtubePlayer.cueVideo("amUCKqsZxy0", 0.0f);
                return;
            default:
                Intrinsics.checkNotNullParameter(youtubePlayer, "youTubePlayer");
                youtubePlayer.cueVideo("3n-l3nxW0so", 0.0f);
                return;
        }
    }
}
