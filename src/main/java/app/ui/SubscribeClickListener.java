/*
 * Handles clicks for the subscription screen's buttons, with kind choosing the action. Kind 0
 * restores purchases, kind 1 closes the screen, kind 2 opens the privacy page, kinds 3 and 4 open
 * the terms page in WebViewActivity, and any other kind buys the selected package. Each action
 * first plays the press animation on its own view and needs the activity's binding assigned,
 * otherwise the Kotlin helper throws UninitializedPropertyAccessException. Restore and purchase
 * results go to callback objects bound to the same activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.ads.ui.SubscribeBinding;
import com.welvilia.purepixel.R;
import com.welvilia.purepixel.SubscribeActivity;
import com.welvilia.purepixel.WebViewActivity;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscribeActivity activity;
    /**
     * 0 restore, 1 skip, 2 privacy, 3 terms button, 4 terms line, any other value subscribe.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SubscribeActivity subscribeActivity = this.activity;
        switch (kind) {
            case 0:
                SubscribeBinding restoreBinding = subscribeActivity.binding;
                if (restoreBinding != null) {
                    restoreBinding.restoreBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    Purchases restorePurchases = Purchases.Companion.getSharedInstance();
                    // restorePurchasesWith takes the error handler before the success handler, so
                    // SubscribeResultCallback kind 1 receives failures and kind 2 receives the
                    // restored customer info.
                    ListenerConversionsKt.restorePurchasesWith(restorePurchases, new SubscribeResultCallback(subscribeActivity, 1), new SubscribeResultCallback(subscribeActivity, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                SubscribeBinding skipBinding = subscribeActivity.binding;
                if (skipBinding != null) {
                    skipBinding.skipBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    // Closes the screen right after starting the animation, without waiting for it
                    // to finish.
                    subscribeActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                SubscribeBinding privacyBinding = subscribeActivity.binding;
                if (privacyBinding != null) {
                    privacyBinding.privacyBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    Intent privacyIntent = new Intent(subscribeActivity, WebViewActivity.class);
                    // The "title" and "url" extras carry string resources into WebViewActivity;
                    // cases 3 and 4 send the same extras and differ only in which view is
                    // animated.
                    privacyIntent.putExtra("title", subscribeActivity.getString(R.string.privacy));
                    privacyIntent.putExtra("url", subscribeActivity.getString(R.string.privacy_url));
                    subscribeActivity.startActivity(privacyIntent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                SubscribeBinding termsBinding = subscribeActivity.binding;
                if (termsBinding != null) {
                    termsBinding.termsBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    Intent termsIntent = new Intent(subscribeActivity, WebViewActivity.class);
                    termsIntent.putExtra("title", subscribeActivity.getString(R.string.terms));
                    termsIntent.putExtra("url", subscribeActivity.getString(R.string.terms_url));
                    subscribeActivity.startActivity(termsIntent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                SubscribeBinding termsLineBinding = subscribeActivity.binding;
                if (termsLineBinding != null) {
                    termsLineBinding.termsLine.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    Intent termsLineIntent = new Intent(subscribeActivity, WebViewActivity.class);
                    termsLineIntent.putExtra("title", subscribeActivity.getString(R.string.terms));
                    termsLineIntent.putExtra("url", subscribeActivity.getString(R.string.terms_url));
                    subscribeActivity.startActivity(termsLineIntent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                SubscribeBinding purchaseBinding = subscribeActivity.binding;
                if (purchaseBinding != null) {
                    purchaseBinding.subscribeBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    SubscribeBinding overlayBinding = subscribeActivity.binding;
                    if (overlayBinding != null) {
                        // The loading view is shown before the package check; with no selected
                        // package nothing is bought and the view stays visible as set here.
                        overlayBinding.loadingView.setVisibility(View.VISIBLE);
                        com.revenuecat.purchases.Package selectedPackage = subscribeActivity.selectedPackage;
                        if (selectedPackage != null) {
                            Purchases purchases = Purchases.Companion.getSharedInstance();
                            // The error handler comes first, so PurchaseCallback kind 0 handles
                            // failure or cancellation and kind 1 a completed purchase; both keep
                            // the activity for their updates.
                            ListenerConversionsKt.purchasePackageWith(purchases, subscribeActivity, selectedPackage, new PurchaseCallback(0, subscribeActivity), new PurchaseCallback(1, subscribeActivity));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    public SubscribeClickListener(SubscribeActivity subscribeActivity, int kind) {
        this.kind = kind;
        this.activity = subscribeActivity;
    }
}
