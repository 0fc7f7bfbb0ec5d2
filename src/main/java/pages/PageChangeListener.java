package pages;

import androidx.viewpager2.widget.ViewPager2;

import com.welvilia.purepixel.IntroActivity;

/** Page-change callback of the intro pager (kind 1); the pager itself moves the dots. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final IntroActivity activity;

    public PageChangeListener(int kind, IntroActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
