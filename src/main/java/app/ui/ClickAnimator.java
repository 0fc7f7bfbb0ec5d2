/*
 * Handles taps on the intro pager's buttons. Each of the four types expects a different
 * view-holder class and casts holder to it. Every type starts the press animation on that holder's
 * nextButton, then either advances, requests permission, or skips through the adapter's callbacks.
 * The callback runs right away and does not wait for the animation to finish.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvilia.purepixel.R;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

// Plays the press animation on the holder's button, then runs the matching
// callback; type 2 first asks for media read permission if it is missing.
public final class ClickAnimator implements View.OnClickListener {
    /**
     * Must be the holder class that matches type, or the cast in onClick throws
     * ClassCastException.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * Supplies the activity used to load animations and request permissions, plus the onNext and
     * onSkip callbacks.
     */
    public final IntroPagerAdapter owner;
    public final int type;

    public ClickAnimator(RecyclerView.ViewHolder holder, IntroPagerAdapter owner, int type) {
        this.type = type;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        IntroPagerAdapter pagerAdapter = this.owner;
        RecyclerView.ViewHolder anyHolder = this.holder;
        switch (type) {
            case 0: {
                NextButtonHolder buttonHolder = (NextButtonHolder) anyHolder;
                Animation animation = AnimationUtils.loadAnimation(pagerAdapter.activity, R.anim.press);
                buttonHolder.nextButton.startAnimation(animation);
                pagerAdapter.onNext.invoke();
                return;
            }
            case 1: {
                NextButtonViewHolder buttonHolder = (NextButtonViewHolder) anyHolder;
                Animation animation = AnimationUtils.loadAnimation(pagerAdapter.activity, R.anim.press);
                buttonHolder.nextButton.startAnimation(animation);
                pagerAdapter.onNext.invoke();
                return;
            }
            case 2: {
                NextViewHolder buttonHolder = (NextViewHolder) anyHolder;
                Activity activity = pagerAdapter.activity;
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.press);
                buttonHolder.nextButton.startAnimation(animation);
                // Without permission, onNext is not called here; moving forward depends on the
                // activity's permission-result handling for request code 200.
                if (!pagerAdapter.hasStoragePermission()) {
                    // API 33 split storage access into per-media permissions, so images and video
                    // are asked for separately. Older versions use the single external-storage
                    // read permission.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_IMAGES"}, 200);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 200);
                    }
                } else {
                    pagerAdapter.onNext.invoke();
                }
                return;
            }
            // Any type other than 0 to 2 is treated as the skip button and calls onSkip instead of
            // onNext.
            default: {
                VideoViewHolder2 buttonHolder = (VideoViewHolder2) anyHolder;
                Animation animation = AnimationUtils.loadAnimation(pagerAdapter.activity, R.anim.press);
                buttonHolder.nextButton.startAnimation(animation);
                pagerAdapter.onSkip.invoke();
                return;
            }
        }
    }
}
