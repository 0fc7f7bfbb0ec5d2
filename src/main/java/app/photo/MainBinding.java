package app.photo;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_photo_compress, the photo screen (the gallery's own is
 * app.ads.ui.MainBinding). Fields are named after the layout's view ids.
 */
public final class MainBinding {
    public final ConstraintLayout root;
    public final ImageView background;
    public final FrameLayout bannerAd;
    public final FrameLayout cardView;
    public final LinearLayout clipBox;
    public final LinearLayout clipBox2;
    public final ImageView closeBtn;
    public final CardView compress;
    public final TextView compressBtnText;
    public final FrameLayout ratebg;
    public final ViewStub reviewCardStub;
    public final LinearLayout shareBar;
    public final CardView shareBtn;
    public final CardView stop;
    public final CardView tipCard;
    public final TextView tipCounter;
    public final FrameLayout tipLeft;
    public final FrameLayout tipRight;
    public final TextView tipText;
    public final ImageView trial;
    public final FrameLayout withoutWater;

    public MainBinding(ConstraintLayout root, ImageView background, FrameLayout bannerAd, FrameLayout cardView,
                       LinearLayout clipBox, LinearLayout clipBox2, ImageView closeBtn, CardView compress,
                       TextView compressBtnText, FrameLayout ratebg, ViewStub reviewCardStub, LinearLayout shareBar,
                       CardView shareBtn, CardView stop, CardView tipCard, TextView tipCounter, FrameLayout tipLeft,
                       FrameLayout tipRight, TextView tipText, ImageView trial, FrameLayout withoutWater) {
        this.root = root;
        this.background = background;
        this.bannerAd = bannerAd;
        this.cardView = cardView;
        this.clipBox = clipBox;
        this.clipBox2 = clipBox2;
        this.closeBtn = closeBtn;
        this.compress = compress;
        this.compressBtnText = compressBtnText;
        this.ratebg = ratebg;
        this.reviewCardStub = reviewCardStub;
        this.shareBar = shareBar;
        this.shareBtn = shareBtn;
        this.stop = stop;
        this.tipCard = tipCard;
        this.tipCounter = tipCounter;
        this.tipLeft = tipLeft;
        this.tipRight = tipRight;
        this.tipText = tipText;
        this.trial = trial;
        this.withoutWater = withoutWater;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
