// Stand-in for a Google Mobile Ads SDK internal that AdWebViewClient's ad kinds (!= 0) compile against; no app job reaches it.
package app.ads.util;

import android.util.Log;

/** The SDK's log. */
public final class AdLog {
    private AdLog() {
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
