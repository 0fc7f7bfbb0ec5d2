package app.ui;

import android.content.Context;
import android.util.Log;

import adloading.LoadCallback;
import ads.AdLoadError;
import app.compress.CompressActions;
import globals.GlobalVariable;

import com.google.android.gms.internal.ads.RewardedAdImpl;

public final class RewardedLoadCallback extends LoadCallback {
    public final Context context;

    public RewardedLoadCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        // A failure passes the context on to CompressActions before the message is logged.
        CompressActions.onRewardedFailed(this.context);
        Log.d("Cool", "Ads Error " + ((String) error.message));
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded rewarded ad is kept in a global for other screens, and a later load
        // overwrites it.
        RewardedAdImpl rewardedAd = (RewardedAdImpl) obj;
        Log.d("Cool", "Ads Rewarded Loaded");
        GlobalVariable.rewardedAd = rewardedAd;
    }
}
