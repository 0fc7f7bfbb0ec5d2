/*
 * Receives the outcome of the rewarded ad load and records either the loaded ad or the failure.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import app.compress.CompressActions;
import app.common.GlobalVariable;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Context context;

    public RewardedLoadCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Failure handling is passed to CompressActions with this context. No retry is made from
        // this callback.
        CompressActions.onRewardedFailed(this.context);
        Log.d("Cool", "Ads Error " + error.getMessage());
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        RewardedAd rewardedAd = ad;
        Log.d("Cool", "Ads Rewarded Loaded");
        // Kept in a static field for later display. A newer successful load overwrites an earlier
        // ad.
        GlobalVariable.rewardedAd = rewardedAd;
    }
}
