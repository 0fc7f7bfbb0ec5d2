package app.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.welvilia.purepixel.PurePixelApp;
import com.welvilia.purepixel.R;

/**
 * Keeps the application instance passed at construction.
 * Once ads are initialized it loads the full-screen ads that the compress screens show.
 */
public final class AppHolder implements OnInitializationCompleteListener {
    public final PurePixelApp app;

    public AppHolder(PurePixelApp app) {
        this.app = app;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        InterstitialAd.load(app, app.getString(R.string.interstitial_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(app));
        RewardedAd.load(app, app.getString(R.string.rewarded_id), new AdRequest.Builder().build(), new RewardedLoadCallback(app));
    }
}
