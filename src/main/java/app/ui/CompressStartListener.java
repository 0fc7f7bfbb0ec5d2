package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.CompressActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import app.ads.ui.CompressActivityBinding;
import app.ads.ui.SignalsComponent;
import callbacks.ClickAction;
import app.common.GlobalVariable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts compression when the config card is tapped. It hides the card and the input views, shows
 * the progress card, and then offers an ad unless ads are blocked.
 */
public final class CompressStartListener implements View.OnClickListener {
    public final String videoId;
    public final String whatsAppNumber;
    public final CompressActivity activity;
    public final long timestamp;

    public CompressStartListener(CompressActivity activity, String videoId, long timestamp, String whatsAppNumber) {
        this.videoId = videoId;
        this.activity = activity;
        this.timestamp = timestamp;
        this.whatsAppNumber = whatsAppNumber;
    }

    @Override
    public void onClick(View view) {
        int defaultValue = CompressActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(whatsAppNumber, "$whatsapp");
        SignalsComponent configBinding = activity.configCardBinding;
        if (configBinding != null) {
            CardView cardView = (CardView) configBinding.configCard;
            Intrinsics.checkNotNullExpressionValue(cardView, "configCardBinding.configCard");
            activity.animateView(cardView, 2);
            SignalsComponent configBinding2 = activity.configCardBinding;
            if (configBinding2 != null) {
                // The text is read before anything else reads the card. String.valueOf turns a
                // null getText() result into the string "null".
                activity.statusText = String.valueOf(((TextInputEditText) configBinding2.inputField).getText());
                CompressActivityBinding compressActivityBinding = activity.binding;
                // Used as the duration unless trimInfo is set.
                long duration = timestamp;
                if (compressActivityBinding != null) {
                    ((FrameLayout) compressActivityBinding.progressContainer).setVisibility(8);
                    CompressActivityBinding compressActivityBinding2 = activity.binding;
                    if (compressActivityBinding2 != null) {
                        ((FrameLayout) compressActivityBinding2.inputContainer).setVisibility(8);
                        CompressActivityBinding compressActivityBinding3 = activity.binding;
                        if (compressActivityBinding3 != null) {
                            ((CardView) compressActivityBinding3.progressCard).setVisibility(0);
                            CompressActivityBinding compressActivityBinding4 = activity.binding;
                            if (compressActivityBinding4 != null) {
                                ((ImageView) compressActivityBinding4.closeImage).setVisibility(8);
                                CompressActivityBinding compressActivityBinding5 = activity.binding;
                                if (compressActivityBinding5 != null) {
                                    ((CardView) compressActivityBinding5.statusCard).setVisibility(8);
                                    // Clips are prepared again only when the split mode changed
                                    // since the last preparation and a video id is present.
                                    if (!(activity.lastSplitMode == activity.splitMode || videoId == null)) {
                                        activity.prepareClips(videoId, activity.trimInfo != null ? activity.trimInfo.endTime - activity.trimInfo.startTime : timestamp);
                                    }
                                    // isCompressing is set before compressClip is called.
                                    activity.isCompressing = true;
                                    TrimData progressRange = activity.trimInfo;
                                    if (progressRange != null) {
                                        // Trimmed length, for example end 12000 minus start 2000
                                        // gives 10000.
                                        duration = progressRange.endTime - progressRange.startTime;
                                    }

                                    for (LinearProgressIndicator progressView : activity.progressViews) {
                                        progressView.setVisibility(0);
                                    }

                                    // Compression starts before any ad, so the ad never delays it.
                                    activity.compressClip(duration, videoId, whatsAppNumber);
                                    if (!GlobalVariable.isPremium) {
                                        // A rewarded ad takes priority. adManager is used only
                                        // when no rewarded ad is loaded, and no ad is shown when
                                        // neither exists.
                                        RewardedAd rewardedAd = GlobalVariable.rewardedAd;
                                        if (rewardedAd != null) {
                                            rewardedAd.setFullScreenContentCallback(new CompressTask(1, activity));
                                            rewardedAd.show(activity, new ClickAction(1, activity));
                                            return;
                                        }
                                        InterstitialAd adManager = GlobalVariable.adManager;
                                        if (adManager != null) {
                                            if (adManager != null) {
                                                adManager.setFullScreenContentCallback(new CompressTask(0, activity));
                                            }
                                            InterstitialAd adManager2 = GlobalVariable.adManager;
                                            if (adManager2 != null) {
                                                adManager2.show(activity);
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
        throw null;
    }
}
