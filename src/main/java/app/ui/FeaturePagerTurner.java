package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.welvilia.purepixel.SubscribeActivity;

/** Moves the subscribe screen's feature pager on by one page, from the last back to the first. */
public final class FeaturePagerTurner implements Runnable {
    public final SubscribeActivity activity;

    public FeaturePagerTurner(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewPager2 pager = activity.binding.info;
        if (pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getItemCount());
        }
    }
}
