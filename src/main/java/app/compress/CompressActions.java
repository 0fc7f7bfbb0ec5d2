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

    /** Path of the watermark image that ffmpeg overlays on a photo video; copied into the cache once. */
    public static String getWatermarkPath(Context context) {
        java.io.File file = new java.io.File(context.getCacheDir(), "watermark.png");
        if (!file.exists()) {
            try (java.io.InputStream in = context.getResources().openRawResource(com.welvilia.purepixel.R.raw.watermark)) {
                java.nio.file.Files.copy(in, file.toPath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return file.getAbsolutePath();
    }

    /** An interstitial load failed: no interstitial is at hand. */
    public static void onInterstitialFailed(Context context) {
        app.common.GlobalVariable.interstitialAd = null;
    }

    /** A rewarded load failed: no rewarded ad is at hand. */
    public static void onRewardedFailed(Context context) {
        app.common.GlobalVariable.rewardedAd = null;
    }

    /** The photo screen's interstitial closed: it is spent, and compression runs on. */
    public static void resumeAfterAd(com.welvilia.purepixel.PhotoCompressActivity activity) {
        app.common.GlobalVariable.interstitialAd = null;
    }

    /** The photo screen's rewarded ad closed: it is spent, and compression runs on. */
    public static void resumeAfterSecondAd(com.welvilia.purepixel.PhotoCompressActivity activity) {
        app.common.GlobalVariable.rewardedAd = null;
    }

    /** The video screen's interstitial closed while every clip compresses: it is spent. */
    public static void compressAll(com.welvilia.purepixel.CompressActivity activity) {
        app.common.GlobalVariable.interstitialAd = null;
    }

    /** The video screen's interstitial closed while the chosen clips compress: it is spent. */
    public static void compressSelected(com.welvilia.purepixel.CompressActivity activity) {
        app.common.GlobalVariable.interstitialAd = null;
    }

    /** Stand-in for an ads SDK stage factory that SignalsComponent's ad kinds name; no job reaches it. */
    public static final Object PRE_PROCESS_FACTORY = new Object();

    /** Ends every running ffmpeg session (it completes with return code 255). */
    public static void cancel() {
        com.arthenica.ffmpegkit.FFmpegKit.cancel();
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
