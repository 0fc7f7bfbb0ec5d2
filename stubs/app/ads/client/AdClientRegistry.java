// Stand-in for a Google Mobile Ads SDK internal that AdWebViewClient's ad kinds (!= 0) compile against; no app job reaches it.
package app.ads.client;

import com.google.android.gms.internal.ads.tq;

/** The SDK's registry of shared helpers. */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final tq util = new tq();
}
