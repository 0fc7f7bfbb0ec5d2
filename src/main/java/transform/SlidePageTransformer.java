package transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Intro slide transition: a page fades as it slides away from the centre. */
public final class SlidePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
