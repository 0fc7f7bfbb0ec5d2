/*
 * Builds the onboarding screen: it inflates the intro layout, checks that the dots indicator,
 * linear layout and pager exist, and wraps them in a shared binding. It then attaches a pager
 * adapter, a dots indicator, a slide transformer and a page-change callback to the same
 * ViewPager2. The adapter and binding are kept in fields because the permission-result handler
 * later uses both to move one page forward and refresh the pages. A missing view ends creation
 * with an exception that names it.
 */
package com.welvilia.purepixel;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import transform.SlidePageTransformer;

import androidx.appcompat.app.AppCompatActivity;


import databinding.IntroLanguageBinding;

import java.util.List;



import pages.PageChangeListener;

import app.ui.BackPressCallback;
import app.ui.IntroPagerAdapter;
import app.ui.IntroHolder;
import app.ui.IntroNextAction;

public final class IntroActivity extends AppCompatActivity {
    public static final int INITIAL_PAGE = 0;
    public IntroLanguageBinding binding;
    public IntroPagerAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // missingId is set just before each lookup, so when one returns null it already holds that
        // view's ID; e.g. with the indicator found but linearLayout absent, the exception names
        // linearLayout.
        int missingId = R.id.dotsIndicator;
        DotsIndicator indicator = view.findViewById(R.id.dotsIndicator);
        if (indicator != null) {
            missingId = R.id.linearLayout;
            LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
            if (linearLayout != null) {
                missingId = R.id.slides;
                ViewPager2 slides = view.findViewById(R.id.slides);
                if (slides != null) {
                    binding = new IntroLanguageBinding((ConstraintLayout) view, indicator, linearLayout, slides, 11);
                    // The binding class serves several layouts; 11 selects this one.
                    ConstraintLayout root;
                    switch (11) {
                        case 11:
                            root = (ConstraintLayout) binding.root;
                            break;
                        default:
                            root = (ConstraintLayout) binding.root;
                            break;
                    }
                    setContentView(root);

                    // Registered with the activity as lifecycle owner, so the dispatcher runs the
                    // callback only while this screen is started and drops it when the screen is
                    // destroyed.
                    getOnBackPressedDispatcher().addCallback(this, new BackPressCallback());

                    adapter = new IntroPagerAdapter(this, new IntroNextAction(this, 1), new IntroNextAction(this, 0));
                    ((ViewPager2) binding.thirdChild).setAdapter(adapter);
                    adapter.listener = new IntroHolder(this);

                    // firstChild and thirdChild are the indicator and the pager, in the order they
                    // were passed to the binding constructor.
                    DotsIndicator dots = (DotsIndicator) binding.firstChild;
                    ViewPager2 dotsPager = (ViewPager2) binding.thirdChild;
                    dots.setViewPager2(dotsPager);

                    ((ViewPager2) binding.thirdChild).setPageTransformer(new SlidePageTransformer());

                    // Adds the page-change callback straight to the pager's callback list.
                    ViewPager2 callbackPager = (ViewPager2) binding.thirdChild;
                    final var onPageChangeCallback = new PageChangeListener(1, this);
                    callbackPager.registerOnPageChangeCallback(onPageChangeCallback);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 200 advances the pager by one page whatever the grant results hold, e.g.
        // from page 2 to 3, and notifyDataSetChanged makes the adapter rebind its pages; other
        // codes only reach the superclass.
        if (requestCode == 200) {
            ViewPager2 slides = (ViewPager2) binding.thirdChild;
            slides.setCurrentItem(slides.getCurrentItem() + 1);
            adapter.notifyDataSetChanged();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
