package app.ui;

import android.content.Context;
import android.util.Log;

import adloading.AdManager;
import adloading.LoadCallback;
import ads.AdLoadError;
import app.compress.CompressActions;
import globals.GlobalVariable;

public final class InterstitialLoadCallback extends LoadCallback {
    public final Context context;

    public InterstitialLoadCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        // A failure passes the context on to CompressActions before logging the error message.
        CompressActions.onInterstitialFailed(this.context);
        Log.d("Cool", "Ads Error " + ((String) error.message));
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded ad is kept in a global so other screens can reach it. A later load replaces
        // it.
        AdManager interstitialAd = (AdManager) obj;
        Log.d("Cool", "Ads Inter Loaded");
        GlobalVariable.interstitialAd = interstitialAd;
    }
}
