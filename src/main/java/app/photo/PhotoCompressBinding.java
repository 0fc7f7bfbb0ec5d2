/*
 * Holds the photo screen's views as final fields, each set once from the constructor's 21
 * parameters, and getRoot returns the top layout. reviewCardStub is a placeholder: the review card
 * exists only after the stub is inflated. reviewOverlay is kept beside it as a FrameLayout.
 */
package app.photo;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_photo_compress, the photo screen. Fields keep the names the screen's
 * code reads them by.
 */
public final class PhotoCompressBinding {
    public final ConstraintLayout root;
    public final ImageView background;
    public final FrameLayout bannerAd;
    public final FrameLayout resultCard;
    public final LinearLayout clipBox;
    public final LinearLayout clipBox2;
    public final ImageView doneButton;
    public final CardView compress;
    public final TextView compressBtnText;
    public final FrameLayout reviewOverlay;
    /**
     * A ViewStub removes itself from the hierarchy once inflated. This field then no longer refers
     * to a view on screen, so the inflated card has to be held separately.
     */
    public final ViewStub reviewCardStub;
    public final LinearLayout footer;
    public final CardView shareBtn;
    public final CardView homeButton;
    /**
     * A CardView here, unlike the video screen's FrameLayout field of the same name, so code
     * shared between the two screens cannot treat them as one type.
     */
    public final CardView progressContainer;
    public final TextView tipCounter;
    public final FrameLayout tipLeft;
    public final FrameLayout tipRight;
    public final TextView tipText;
    public final ImageView trial;
    public final FrameLayout withoutWater;

    /**
     * Types repeat among the parameters: six FrameLayouts, four CardViews, and three each of
     * ImageView, TextView and LinearLayout. An out-of-order argument therefore compiles and binds
     * the wrong view, and only position keeps them straight.
     */
    public PhotoCompressBinding(ConstraintLayout root, ImageView background, FrameLayout bannerAd, FrameLayout resultCard,
                       LinearLayout clipBox, LinearLayout clipBox2, ImageView doneButton, CardView compress,
                       TextView compressBtnText, FrameLayout reviewOverlay, ViewStub reviewCardStub, LinearLayout footer,
                       CardView shareBtn, CardView homeButton, CardView progressContainer, TextView tipCounter, FrameLayout tipLeft,
                       FrameLayout tipRight, TextView tipText, ImageView trial, FrameLayout withoutWater) {
        this.root = root;
        this.background = background;
        this.bannerAd = bannerAd;
        this.resultCard = resultCard;
        this.clipBox = clipBox;
        this.clipBox2 = clipBox2;
        this.doneButton = doneButton;
        this.compress = compress;
        this.compressBtnText = compressBtnText;
        this.reviewOverlay = reviewOverlay;
        this.reviewCardStub = reviewCardStub;
        this.footer = footer;
        this.shareBtn = shareBtn;
        this.homeButton = homeButton;
        this.progressContainer = progressContainer;
        this.tipCounter = tipCounter;
        this.tipLeft = tipLeft;
        this.tipRight = tipRight;
        this.tipText = tipText;
        this.trial = trial;
        this.withoutWater = withoutWater;
    }

    /**
     * Returns the same object as the root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
