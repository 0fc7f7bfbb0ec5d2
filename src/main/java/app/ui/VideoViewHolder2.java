/*
 * Caches the views of one video item in a RecyclerView, each found once in the constructor: the
 * YouTube player, a next button, three language buttons and an overlay. YoutubeReadyListener reads
 * youtubePlayerView from this holder.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final YouTubePlayerView youtubePlayerView;
    public final CardView nextButton;
    public final CardView engButton, hinButton, spaButton;
    public final FrameLayout overlay;

    public VideoViewHolder2(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.nextButton);
        // A missing nextButton fails here, at construction, instead of later on first use.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.nextButton)");
        nextButton = (CardView) view;

        // The three language buttons get no null check. If the layout lacks one of these ids,
        // findViewById returns null and the field stays null.
        view = itemView.findViewById(R.id.engButton);
        engButton = (CardView) view;

        view = itemView.findViewById(R.id.hinButton);
        hinButton = (CardView) view;

        view = itemView.findViewById(R.id.spaButton);
        spaButton = (CardView) view;

        View overlayView = itemView.findViewById(R.id.overlay);
        // The overlay and the player are checked the same way. A view of the wrong type instead
        // fails its cast with a ClassCastException.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(overlayView, "itemView.findViewById(R.id.overlay)");
        overlay = (FrameLayout) overlayView;

        View playerView = itemView.findViewById(R.id.youtube_player_view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playerView, "itemView.findViewById(R.id.youtube_player_view)");
        youtubePlayerView = (YouTubePlayerView) playerView;
    }
}
