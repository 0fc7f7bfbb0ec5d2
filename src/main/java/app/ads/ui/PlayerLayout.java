package app.ads.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvilia.purepixel.R;




/**
 * Holds either twenty views of one layout or, when built for an ad component, a provider graph.
 * Field names only fit the view form.
 */
public final class PlayerLayout {
    // Each field holds a view when built from a layout, or a dependency when built for an ad component.
    public final ConstraintLayout root;
    public final Object firstCard;
    public final Object firstImage;
    public final Object secondCard;
    public final Object secondImage;
    public final Object thirdImage;
    public final Object fourthImage;
    public final Object fifthImage;
    public final Object sixthImage;
    public final Object seventhImage;
    public final Object eighthImage;
    public final Object thirdCard;
    public final Object ninthImage;
    public final Object firstFrame;
    public final Object secondFrame;
    public final Object thirdFrame;
    public final Object fourthFrame;
    public final Object tenthImage;
    public final Object playerView;
    public final Object eleventhImage;

    public PlayerLayout(ConstraintLayout root, CardView firstCard, ImageView firstImage, CardView secondCard, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage, ImageView eighthImage, CardView thirdCard, ImageView ninthImage, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, FrameLayout fourthFrame, ImageView tenthImage, PlayerView playerView, ImageView eleventhImage) {
        this.root = root;
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.secondCard = secondCard;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.thirdCard = thirdCard;
        this.ninthImage = ninthImage;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.tenthImage = tenthImage;
        this.playerView = playerView;
        this.eleventhImage = eleventhImage;
    }

    public static PlayerLayout bind(android.view.View v) {
        return new PlayerLayout((ConstraintLayout) v, v.findViewById(R.id.exo_back), null, v.findViewById(R.id.exo_delete), v.findViewById(R.id.exo_delete_img), v.findViewById(R.id.exo_done_fill_left), v.findViewById(R.id.exo_done_fill_right), null, null, null, null, v.findViewById(R.id.exo_play_btn), v.findViewById(R.id.exo_play_img), v.findViewById(R.id.exo_seekbar), v.findViewById(R.id.exo_seekbar_handle_left), v.findViewById(R.id.exo_seekbar_handle_right), v.findViewById(R.id.exo_trim_frames), v.findViewById(R.id.exo_video_bar), v.findViewById(R.id.exo_video_player), v.findViewById(R.id.exo_wavebg));
    }

    public CardView getExoBack() { return (CardView) firstCard; }
    public CardView getExoDelete() { return (CardView) secondCard; }
    public ImageView getExoDeleteImg() { return (ImageView) secondImage; }
    public ImageView getExoDoneFillLeft() { return (ImageView) thirdImage; }
    public ImageView getExoDoneFillRight() { return (ImageView) fourthImage; }
    public CardView getExoPlayBtn() { return (CardView) thirdCard; }
    public ImageView getExoPlayImg() { return (ImageView) ninthImage; }
    public FrameLayout getExoSeekbar() { return (FrameLayout) firstFrame; }
    public FrameLayout getExoSeekbarHandleLeft() { return (FrameLayout) secondFrame; }
    public FrameLayout getExoSeekbarHandleRight() { return (FrameLayout) thirdFrame; }
    public FrameLayout getExoTrimFrames() { return (FrameLayout) fourthFrame; }
    public ImageView getExoVideoBar() { return (ImageView) tenthImage; }
    public PlayerView getExoVideoPlayer() { return (PlayerView) playerView; }
    public ImageView getExoWavebg() { return (ImageView) eleventhImage; }
}
