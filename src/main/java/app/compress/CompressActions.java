package app.compress;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

/** Small helpers the screens share. */
public final class CompressActions {
    private CompressActions() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** An interstitial load failed: no interstitial is at hand. */
    public static void onInterstitialFailed(Context context) {
        app.common.GlobalVariable.adManager = null;
    }

    /** A rewarded load failed: no rewarded ad is at hand. */
    public static void onRewardedFailed(Context context) {
        app.common.GlobalVariable.rewardedAd = null;
    }

    /** The photo screen's interstitial closed: it is spent, and compression runs on. */
    public static void resumeAfterAd(com.welvilia.purepixel.PhotoCompressActivity activity) {
        app.common.GlobalVariable.adManager = null;
    }

    /** The photo screen's rewarded ad closed: it is spent, and compression runs on. */
    public static void resumeAfterSecondAd(com.welvilia.purepixel.PhotoCompressActivity activity) {
        app.common.GlobalVariable.rewardedAd = null;
    }

    /** The video screen's interstitial closed while every clip compresses: it is spent. */
    public static void compressAll(com.welvilia.purepixel.CompressActivity activity) {
        app.common.GlobalVariable.adManager = null;
    }

    /** The video screen's interstitial closed while the chosen clips compress: it is spent. */
    public static void compressSelected(com.welvilia.purepixel.CompressActivity activity) {
        app.common.GlobalVariable.adManager = null;
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 0);
    }
}
