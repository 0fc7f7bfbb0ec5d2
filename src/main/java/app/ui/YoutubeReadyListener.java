/*
 * Listens to the YouTube player of a VideoViewHolder2 item. Errors are only logged. Once the
 * player is ready, the player view is tied to the host activity's lifecycle, when the adapter has
 * a listener, and a fixed video is loaded.
 */
package app.ui;

import android.util.Log;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class YoutubeReadyListener extends AbstractYouTubePlayerListener {
    public final IntroPagerAdapter host;
    public final VideoViewHolder2 viewHolder;

    public YoutubeReadyListener(IntroPagerAdapter host, VideoViewHolder2 viewHolder) {
        this.host = host;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Log.d("PureStatus", "Error " + error);
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Log.d("PureStatus", "Ready");
        IntroHolder playerConfig = this.host.listener;
        // Without host.listener the lifecycle step is skipped, but the video is still loaded.
        if (playerConfig != null) {
            YouTubePlayerView youTubePlayerView = this.viewHolder.youtubePlayerView;
            Intrinsics.checkNotNullParameter(youTubePlayerView, "youTubePlayerView");
            // Registering the player view as a lifecycle observer lets it receive the activity's
            // lifecycle events.
            playerConfig.activity.getLifecycle().addObserver(youTubePlayerView);
        }
        // The video starts at 0.0 seconds. The array only carries the id and the start time until
        // they are cast back for loadVideo.
        Object[] args = {"yuZggroCRNE", 0.0f};
        youTubePlayer.loadVideo((String) args[0], (Float) args[1]);
    }
}
