package callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Reward listener of the ad shown when a compression starts: the reward needs no action. */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object owner;

    public RewardListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
