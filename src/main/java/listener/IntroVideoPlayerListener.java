package listener;

import android.util.Log;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.welvilia.purepixel.VideoActivity;

/**
 * Player listener of the intro video screen (kind 2): once the player is ready it gets the
 * activity's lifecycle and cues the English video, the screen's first choice.
 */
public final class IntroVideoPlayerListener extends AbstractYouTubePlayerListener {
    public final VideoActivity activity;
    public final int kind;

    public IntroVideoPlayerListener(VideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        activity.getLifecycle().addObserver(activity.binding.youtubePlayerView);
        youTubePlayer.cueVideo("yuZggroCRNE", 0f);
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
        Log.d("PureStatus", "Error " + error);
    }
}
