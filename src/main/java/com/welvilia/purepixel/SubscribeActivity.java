/*
 * Shows the subscription paywall. onCreate inflates the layout, checks that every required view
 * exists, builds a SubscribeBinding from them, starts an asynchronous RevenueCat offerings fetch
 * and attaches click listeners to the six action views. A Timer then runs FeaturePagerTurner every
 * two seconds by posting it to the main thread, so the feature pager turns under its dots
 * indicator. buildPriceLabel turns selectedPackage into the billing text, using getPeriodLabel to
 * name the plan period.
 */
package com.welvilia.purepixel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import callback.Callbacks;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.ads.ui.SubscribeBinding;

import app.ui.FeaturePagerTurner;

import java.util.Timer;

import app.ui.FeatureTabAdapter;
import app.ui.HandlerTaskRunner;
import app.ui.SubscribeClickListener;
import app.ui.SubscribeResultCallback;

import androidx.viewbinding.ViewBindings;

public final class SubscribeActivity extends AppCompatActivity {


    /**
     * Assigned only after every required view has been found; onCreate throws before this
     * assignment when a view is missing.
     */
    public SubscribeBinding binding;
    /**
     * Read by buildPriceLabel; while it is null or has no product, the price text falls back to
     * the loading string.
     */
    public Package selectedPackage;
    public int offeringIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the root stays detached until it is
        // cast and passed whole to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_subscribe, null, false);

        // Each required view is looked up; a missing one is reported by its id.
        int id = R.id.bottomBar;
        // The labeled block works as an early exit: any break jumps to the throw after the block,
        // and id still holds the view looked up last, so the message names the one that is
        // missing. If crown is absent, for example, id is R.id.crown when the break fires.
        missingId:
        {
            // bottomBar, crown, priceBar and title are only checked for presence and are not kept
            // in the binding.
            if (ViewBindings.findChildViewById(view, R.id.bottomBar) == null) break missingId;
            id = R.id.crown;
            if (ViewBindings.findChildViewById(view, R.id.crown) == null) break missingId;
            id = R.id.dotsIndicator;
            DotsIndicator indicator = (DotsIndicator) ViewBindings.findChildViewById(view, R.id.dotsIndicator);
            if (indicator == null) break missingId;
            id = R.id.info;
            ViewPager2 infoPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.info);
            if (infoPager == null) break missingId;
            id = R.id.loading;
            FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(view, R.id.loading);
            if (loading == null) break missingId;
            id = R.id.priceBar;
            if (ViewBindings.findChildViewById(view, R.id.priceBar) == null) break missingId;
            id = R.id.priceLine;
            TextView priceLine = (TextView) ViewBindings.findChildViewById(view, R.id.priceLine);
            if (priceLine == null) break missingId;
            id = R.id.privacyBtn;
            TextView privacyBtn = (TextView) ViewBindings.findChildViewById(view, R.id.privacyBtn);
            if (privacyBtn == null) break missingId;
            id = R.id.restoreBtn;
            TextView restoreBtn = (TextView) ViewBindings.findChildViewById(view, R.id.restoreBtn);
            if (restoreBtn == null) break missingId;
            id = R.id.skipBtn;
            TextView skipBtn = (TextView) ViewBindings.findChildViewById(view, R.id.skipBtn);
            if (skipBtn == null) break missingId;
            id = R.id.subscribeBtn;
            CardView subscribeBtn = (CardView) ViewBindings.findChildViewById(view, R.id.subscribeBtn);
            if (subscribeBtn == null) break missingId;
            id = R.id.subscribeBtnText;
            TextView subscribeBtnText = (TextView) ViewBindings.findChildViewById(view, R.id.subscribeBtnText);
            if (subscribeBtnText == null) break missingId;
            id = R.id.subscribeItems;
            RecyclerView subscribeItems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.subscribeItems);
            if (subscribeItems == null) break missingId;
            id = R.id.termsBtn;
            TextView termsBtn = (TextView) ViewBindings.findChildViewById(view, R.id.termsBtn);
            if (termsBtn == null) break missingId;
            id = R.id.terms_line;
            TextView termsLine = (TextView) ViewBindings.findChildViewById(view, R.id.terms_line);
            if (termsLine == null) break missingId;
            id = R.id.title;
            if (ViewBindings.findChildViewById(view, R.id.title) == null) break missingId;

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new SubscribeBinding(root, indicator, infoPager, loading, priceLine, privacyBtn,
                    restoreBtn, skipBtn, subscribeBtn, subscribeBtnText, subscribeItems, termsBtn, termsLine);

            setContentView(root);

            // The button shows the trial text from the start, before any offering has arrived.
            binding.subscribeBtnText.setText(getString(R.string.trial));

            FeatureTabAdapter infoAdapter = new FeatureTabAdapter(this);
            binding.info.setAdapter(infoAdapter);

            DotsIndicator dotsIndicator = binding.dotsIndicator;
            ViewPager2 featurePager = binding.info;
            // The adapter is set before this call because the indicator builds its dots from the
            // pager's adapter.
            dotsIndicator.setViewPager2(featurePager);

            // The fetch is asynchronous, so onCreate continues at once; a failure goes to
            // Callbacks.ON_ERROR and the result to SubscribeResultCallback, which holds this
            // activity.
            ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(),
                    Callbacks.ON_ERROR, new SubscribeResultCallback(this, 0));

            // Each SubscribeClickListener gets this activity and its own index: 0 through 5 in the
            // order restoreBtn, skipBtn, privacyBtn, termsBtn, termsLine, subscribeBtn.
            binding.restoreBtn.setOnClickListener(new SubscribeClickListener(this, 0));

            binding.skipBtn.setOnClickListener(new SubscribeClickListener(this, 1));

            binding.privacyBtn.setOnClickListener(new SubscribeClickListener(this, 2));

            binding.termsBtn.setOnClickListener(new SubscribeClickListener(this, 3));

            binding.termsLine.setOnClickListener(new SubscribeClickListener(this, 4));

            binding.subscribeBtn.setOnClickListener(new SubscribeClickListener(this, 5));

            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);

            // A Timer runs its tasks on its own background thread, which is why the main-looper
            // Handler is built first; the delay of 0 makes the first turn immediate.
            Timer timer = new Timer();

            // Repeats every two seconds through the main-thread handler.
            timer.schedule(new HandlerTaskRunner(handler, new FeaturePagerTurner(this)), 0, 2_000);
            // Returning here skips the throw, so only a break can reach it.
            return;
        }
        // getResourceName turns the numeric id into its resource name, so a missing title view
        // gives a message ending in id/title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Maps a product id to its period label, or an empty string.
    public final String getPeriodLabel(String id) {
        // Logged before the null check, so a null id is logged as well.
        Log.d("PureStatus", "Id: " + id);
        if (id == null) return "";
        // The ids are compared with string resources. An id equal to the sub_monthly string
        // returns the monthly label, and an id that matches none of the three returns the empty
        // string.
        if (id.equals(getString(R.string.sub_weekly))) {
            return getString(R.string.weekly);
        } else if (id.equals(getString(R.string.sub_monthly))) {
            return getString(R.string.monthly);
        } else if (id.equals(getString(R.string.sub_yearly))) {
            return getString(R.string.yearly);
        } else {
            return "";
        }
    }

    // Billing line for the selected package, with the trial note for the monthly plan.
    public static final String buildPriceLabel(SubscribeActivity subscribeActivity) {
        // Every step checks selectedPackage and its product again, so a missing package leaves
        // price null and the method returns the loading text.
        String price = null;
        if (subscribeActivity.selectedPackage != null && subscribeActivity.selectedPackage.getProduct() != null) price = subscribeActivity.selectedPackage.getProduct().getPrice();

        String title = null;
        // title stays null when there is no package, product or sku.
        if (subscribeActivity.selectedPackage != null && subscribeActivity.selectedPackage.getProduct() != null
                && subscribeActivity.selectedPackage.getProduct().getSku() != null) title = subscribeActivity.getPeriodLabel(subscribeActivity.selectedPackage.getProduct().getSku());

        // The trial note is added only for the monthly sku, and only when the product reports a
        // free-trial period. For example, a price of 4.99 becomes the trial7 text, a space, and
        // then 4.99.
        if (subscribeActivity.selectedPackage != null && subscribeActivity.selectedPackage.getProduct() != null
                && subscribeActivity.selectedPackage.getProduct().getSku() != null
                && subscribeActivity.selectedPackage.getProduct().getSku().equals(subscribeActivity.getString(R.string.sub_monthly))) {
            if (subscribeActivity.selectedPackage.getProduct().getFreeTrialPeriod() != null) price = subscribeActivity.getString(R.string.trial7) + " " + price;
        }

        // The billed resource is formatted with the price as its first argument and the period
        // label as its second.
        return price != null ? subscribeActivity.getString(R.string.billed, price, title)
                : subscribeActivity.getString(R.string.loading);
    }

}
