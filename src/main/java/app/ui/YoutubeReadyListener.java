package app.ui;

import android.util.Log;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Player listener for VideoViewHolder2. It logs errors and starts the video once the player
 * reports ready.
 */
public final class YoutubeReadyListener extends cc.a_2 {
    public final PlayerController host;
    public final VideoViewHolder2 viewHolder;

    public YoutubeReadyListener(PlayerController host, VideoViewHolder2 viewHolder) {
        this.host = host;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void b(bc.e_2 youTubePlayer, bc.c_2 error) {
        zc.f_2.f(youTubePlayer, "youTubePlayer");
        Log.d("PureStatus", "Error " + error);
    }

    @Override
    public final void c(bc.e_2 youTubePlayer) {
        zc.f_2.f(youTubePlayer, "youTubePlayer");
        Log.d("PureStatus", "Ready");
        // When the host has no playerConfig, this step is skipped and the video still loads.
        PlayerConfig playerConfig = this.host.playerConfig;
        if (playerConfig != null) {
            YouTubePlayerView youTubePlayerView = this.viewHolder.youtubePlayerView;
            zc.f_2.f(youTubePlayerView, "youTubePlayerView");
            playerConfig.owner.G.a(youTubePlayerView);
        }
        fc.i_2 player = (fc.i_2) youTubePlayer;
        // The id string and the float are passed unchanged as the arguments of the "loadVideo"
        // call.
        Object[] args = {"yuZggroCRNE", 0.0f};
        player.b(player.a, "loadVideo", args);
    }
}
