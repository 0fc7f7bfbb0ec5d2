package app.common;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's process-wide state, read and written by every screen. */
public final class GlobalVariable {
    /** The "Premium" entitlement is active: no watermark, no ads, no banner. */
    public static boolean isPremium;
    /** Picks the US collection, WhatsApp number and cloud function. Nothing sets it. */
    public static boolean useUsConfig;
    /** Ads initialization has completed. */
    public static boolean ready;
    public static boolean showPspLogo;
    public static boolean isTurkey;
    /** The most photos one batch takes. */
    public static int photoLimit = 8;
    /** The loaded interstitial ad, or null: InterstitialLoadCallback fills it. */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /** The loaded rewarded ad, or null: RewardedLoadCallback fills it. */
    public static com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /** The callables that send the uploaded parts to WhatsApp. */
    public static FirebaseFunctions functions = FirebaseFunctions.getInstance();

    private GlobalVariable() {
    }

    public static FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public static boolean getPRO() {
        return isPremium;
    }

    /** Reads the current customer info and sets isPremium from its "Premium" entitlement. */
    public static void setPRO(Context context, Function1<? super Boolean, Unit> onResult, Function0<Unit> onError) {
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                EntitlementInfo premium = customerInfo.getEntitlements().get("Premium");
                isPremium = premium != null && premium.isActive();
                onResult.invoke(isPremium);
            }

            @Override
            public void onError(PurchasesError error) {
                onError.invoke();
            }
        });
    }
}
