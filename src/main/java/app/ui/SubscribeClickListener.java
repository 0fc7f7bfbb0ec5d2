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

/**
 * One listener class covers several subscribe-screen buttons. Kind 0 restores, 1 closes, 2 opens
 * privacy, 3 and 4 open terms, and any other value purchases.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscribeActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SubscribeActivity subscribeActivity = this.activity;
        int defaultValue = SubscribeActivity.DEFAULT_VALUE;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                SubscribeBinding subscribeBinding3 = subscribeActivity.binding;
                if (subscribeBinding3 != null) {
                    // The press animation starts before the restore request, so feedback shows
                    // even if the request fails.
                    subscribeBinding3.restoreBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    Purchases sharedInstance2 = Purchases.Companion.getSharedInstance();
                    // Restore results go back to the activity through callbacks 1 and 2. This
                    // listener keeps no state of its own.
                    ListenerConversionsKt.restorePurchasesWith(sharedInstance2, new SubscribeResultCallback(subscribeActivity, 1), new SubscribeResultCallback(subscribeActivity, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                SubscribeBinding subscribeBinding7 = subscribeActivity.binding;
                if (subscribeBinding7 != null) {
                    subscribeBinding7.skipBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    // finish() runs right after the animation starts, so the animation may not
                    // finish playing.
                    subscribeActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                SubscribeBinding subscribeBinding4 = subscribeActivity.binding;
                if (subscribeBinding4 != null) {
                    subscribeBinding4.privacyBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    // WebViewActivity reads the "title" and "url" extras. Both come from string
                    // resources.
                    Intent intent = new Intent(subscribeActivity, WebViewActivity.class);
                    intent.putExtra("title", subscribeActivity.getString(R.string.privacy));
                    intent.putExtra("url", subscribeActivity.getString(R.string.privacy_url));
                    subscribeActivity.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                SubscribeBinding subscribeBinding5 = subscribeActivity.binding;
                if (subscribeBinding5 != null) {
                    subscribeBinding5.termsBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    Intent intent2 = new Intent(subscribeActivity, WebViewActivity.class);
                    intent2.putExtra("title", subscribeActivity.getString(R.string.terms));
                    intent2.putExtra("url", subscribeActivity.getString(R.string.terms_url));
                    subscribeActivity.startActivity(intent2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same target as kind 3. Only the button that plays the press animation differs.
            case 4:
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                SubscribeBinding subscribeBinding6 = subscribeActivity.binding;
                if (subscribeBinding6 != null) {
                    subscribeBinding6.termsLine.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    Intent intent3 = new Intent(subscribeActivity, WebViewActivity.class);
                    intent3.putExtra("title", subscribeActivity.getString(R.string.terms));
                    intent3.putExtra("url", subscribeActivity.getString(R.string.terms_url));
                    subscribeActivity.startActivity(intent3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Every kind outside 0 to 4 lands here, so an unexpected kind starts a purchase.
            default:
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                SubscribeBinding subscribeBinding = subscribeActivity.binding;
                if (subscribeBinding != null) {
                    subscribeBinding.subscribeBtn.startAnimation(AnimationUtils.loadAnimation(subscribeActivity, R.anim.press));
                    SubscribeBinding subscribeBinding2 = subscribeActivity.binding;
                    if (subscribeBinding2 != null) {
                        // 0 is View.VISIBLE. The overlay is shown before the package check.
                        subscribeBinding2.loadingView.setVisibility(0);
                        com.revenuecat.purchases.Package packageR = subscribeActivity.selectedPackage;
                        // When no package is selected, no purchase is started.
                        if (packageR != null) {
                            Purchases sharedInstance = Purchases.Companion.getSharedInstance();
                            // Purchase success and failure go back to the activity through
                            // PurchaseCallback kinds 0 and 1.
                            ListenerConversionsKt.purchasePackageWith(sharedInstance, subscribeActivity, packageR, new PurchaseCallback(0, subscribeActivity), new PurchaseCallback(1, subscribeActivity));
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

    public SubscribeClickListener(SubscribeActivity subscribeActivity, int i) {
        this.kind = i;
        this.activity = subscribeActivity;
    }
}
