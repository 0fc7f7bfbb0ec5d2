/*
 * Holds the video screen's views in final fields set by the constructor. These include three
 * language CardViews, the languageBar layout and a YouTubePlayerView from the
 * android-youtube-player library.
 */
package app.ads.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** View binding of activity_video: one field per view id. */
public final class VideoBinding {
    public final ConstraintLayout root;
    public final ImageView closeBtn;
    public final CardView engButton;
    public final CardView hinButton;
    public final LinearLayout languageBar;
    public final CardView spaButton;
    public final LinearLayout titleBar;
    public final YouTubePlayerView youtubePlayerView;

    /**
     * engButton, hinButton and spaButton are all CardViews. Their order in the call alone decides
     * which language field each one fills.
     */
    public VideoBinding(ConstraintLayout root, ImageView closeBtn, CardView engButton, CardView hinButton,
            LinearLayout languageBar, CardView spaButton, LinearLayout titleBar, YouTubePlayerView youtubePlayerView) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.engButton = engButton;
        this.hinButton = hinButton;
        this.languageBar = languageBar;
        this.spaButton = spaButton;
        this.titleBar = titleBar;
        this.youtubePlayerView = youtubePlayerView;
    }
}
