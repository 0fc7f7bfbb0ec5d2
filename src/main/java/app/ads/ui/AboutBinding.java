/*
 * Holds the about screen's views as final fields. The one constructor only stores what it is given
 * and looks nothing up, so the caller must already have found every view. Most buttons are
 * CardViews. Two fields are ImageViews, one is a LinearLayout and the version line is a TextView.
 */
package app.ads.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_about: one field per view id. */
public final class AboutBinding {
    public final ConstraintLayout root;
    public final CardView bugBtn;
    public final ImageView closeBtn;
    public final CardView configBtn;
    public final CardView feedbackBtn;
    public final CardView insta;
    public final CardView introBtn;
    public final CardView langBtn;
    public final CardView moreBtn;
    public final ImageView pplogo;
    public final CardView premiumBtn;
    /**
     * premiumTab is a LinearLayout rather than a CardView like the buttons around it, so code that
     * treats every button alike must not assume CardView here.
     */
    public final LinearLayout premiumTab;
    public final CardView privacyBtn;
    public final CardView rateBtn;
    public final CardView restoreBtn;
    public final CardView shareBtn;
    public final TextView version;

    /**
     * Arguments are matched to fields only by position. Thirteen CardView parameters share one
     * type, so swapping two of them still compiles and quietly binds the wrong button. Callers
     * must keep this exact order.
     */
    public AboutBinding(ConstraintLayout root, CardView bugBtn, ImageView closeBtn, CardView configBtn,
            CardView feedbackBtn, CardView insta, CardView introBtn, CardView langBtn, CardView moreBtn,
            ImageView pplogo, CardView premiumBtn, LinearLayout premiumTab, CardView privacyBtn, CardView rateBtn,
            CardView restoreBtn, CardView shareBtn, TextView version) {
        this.root = root;
        this.bugBtn = bugBtn;
        this.closeBtn = closeBtn;
        this.configBtn = configBtn;
        this.feedbackBtn = feedbackBtn;
        this.insta = insta;
        this.introBtn = introBtn;
        this.langBtn = langBtn;
        this.moreBtn = moreBtn;
        this.pplogo = pplogo;
        this.premiumBtn = premiumBtn;
        this.premiumTab = premiumTab;
        this.privacyBtn = privacyBtn;
        this.rateBtn = rateBtn;
        this.restoreBtn = restoreBtn;
        this.shareBtn = shareBtn;
        this.version = version;
    }
}
