/*
 * Receives the outcome of the interstitial ad load and records either the loaded ad or the
 * failure.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.compress.CompressActions;
import app.common.GlobalVariable;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Context context;

    public InterstitialLoadCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Failure handling is passed to CompressActions with this context. No retry is made here.
        CompressActions.onInterstitialFailed(this.context);
        Log.d("Cool", "Ads Error " + error.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Log.d("Cool", "Ads Inter Loaded");
        // Stored in a static field so any screen can show it later. A newer load replaces the
        // earlier ad.
        GlobalVariable.interstitialAd = ad;
    }
}
