package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Holder for the video item: next, language buttons, overlay and player view.
 */
public final class VideoViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final YouTubePlayerView youtubePlayerView;
    public final CardView nextButton;
    public final CardView engButton, hinButton, spaButton;
    public final FrameLayout overlay;

    public VideoViewHolder2(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.nextButton);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.nextButton)");
        nextButton = (CardView) findViewById;

        // The three language buttons get no zc.f_2.e call. If the layout lacks one of these ids,
        // findViewById returns null and the field stays null.
        findViewById = itemView.findViewById(R.id.engButton);
        engButton = (CardView) findViewById;

        findViewById = itemView.findViewById(R.id.hinButton);
        hinButton = (CardView) findViewById;

        findViewById = itemView.findViewById(R.id.spaButton);
        spaButton = (CardView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.overlay);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.overlay)");
        overlay = (FrameLayout) findViewById2;

        // Each cast fails with ClassCastException if the layout uses a different view type for
        // that id.
        View findViewById3 = itemView.findViewById(R.id.youtube_player_view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.youtube_player_view)");
        youtubePlayerView = (YouTubePlayerView) findViewById3;
    }
}
