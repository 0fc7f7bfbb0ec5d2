// Stand-in for a Google Mobile Ads SDK internal that AdWebViewClient's ad kinds (!= 0) compile against; no app job reaches it.
package app.ads.client;

import app.ads.error.AdErrors;

/** The ad web view's listener: each event is a plain call. */
public class AdListener {
    public void onError(AdErrors error) {
    }

    public void onErrorCode(int code) {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdResized() {
    }
}
