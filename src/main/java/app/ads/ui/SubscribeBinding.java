/*
 * Holds the subscribe screen's views as final fields set once by the constructor, and getRoot
 * returns the top layout. A ViewPager2 named info sits beside a DotsIndicator from the
 * dotsindicator library, and a RecyclerView is stored as packageList.
 */
package app.ads.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** View binding of activity_subscribe: one field per view the subscribe screen uses. */
public final class SubscribeBinding {
    public final ConstraintLayout root;
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 info;
    public final FrameLayout loadingView;
    public final TextView priceLine;
    public final TextView privacyBtn;
    public final TextView restoreBtn;
    public final TextView skipBtn;
    public final CardView subscribeBtn;
    public final TextView subscribeBtnText;
    public final RecyclerView packageList;
    public final TextView termsBtn;
    public final TextView termsLine;

    /**
     * Two parameters are renamed on the way in: loading becomes loadingView and subscribeItems
     * becomes packageList. Seven parameters are TextViews, so only their position decides which
     * field each one lands in. An out-of-order call still compiles.
     */
    public SubscribeBinding(ConstraintLayout root, DotsIndicator dotsIndicator, ViewPager2 info, FrameLayout loading,
            TextView priceLine, TextView privacyBtn, TextView restoreBtn, TextView skipBtn, CardView subscribeBtn,
            TextView subscribeBtnText, RecyclerView subscribeItems, TextView termsBtn, TextView termsLine) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.info = info;
        this.loadingView = loading;
        this.priceLine = priceLine;
        this.privacyBtn = privacyBtn;
        this.restoreBtn = restoreBtn;
        this.skipBtn = skipBtn;
        this.subscribeBtn = subscribeBtn;
        this.subscribeBtnText = subscribeBtnText;
        this.packageList = subscribeItems;
        this.termsBtn = termsBtn;
        this.termsLine = termsLine;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
