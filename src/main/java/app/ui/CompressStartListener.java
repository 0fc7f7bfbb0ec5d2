/*
 * Starts compression when the config card's compress area is tapped. It closes the card, copies
 * the text input into the activity, swaps the screen from the input controls to the progress card,
 * and calls the activity's clip preparation and compression with the duration, URL and number it
 * was built with. All state it changes lives on the CompressActivity; this listener only holds the
 * values fixed when CompressClickHandler attached it. For users who are not premium, one loaded
 * full-screen ad is shown after compression has been started.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.CompressActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import app.ads.ui.CompressActivityBinding;
import app.ads.ui.SignalsComponent;
import callbacks.RewardListener;
import app.common.GlobalVariable;
import kotlin.jvm.internal.Intrinsics;

public final class CompressStartListener implements View.OnClickListener {
    public final String videoUrl;
    public final String whatsAppNumber;
    public final CompressActivity activity;
    public final long durationMs;

    public CompressStartListener(CompressActivity activity, String videoUrl, long durationMs, String whatsAppNumber) {
        this.videoUrl = videoUrl;
        this.activity = activity;
        this.durationMs = durationMs;
        this.whatsAppNumber = whatsAppNumber;
    }

    @Override
    public void onClick(View view) {
        // A null number throws a NullPointerException before any view changes, so the card stays
        // open in that case.
        Intrinsics.checkNotNullParameter(whatsAppNumber, "$whatsapp");
        SignalsComponent configBinding = activity.configCardBinding;
        if (configBinding != null) {
            CardView configCard = (CardView) configBinding.configCard;
            Intrinsics.checkNotNullExpressionValue(configCard, "configCardBinding.configCard");
            // The card's animation is started before any other screen change.
            activity.animateView(configCard, 2);
            SignalsComponent configBindingForInput = activity.configCardBinding;
            if (configBindingForInput != null) {
                // String.valueOf turns a null Editable into the text "null", so inputValue is
                // never null. An empty field gives "".
                activity.inputValue = String.valueOf(((TextInputEditText) configBindingForInput.inputText).getText());
                CompressActivityBinding binding = activity.binding;
                // duration starts as the full durationMs and is replaced below by the trim length
                // when trimInfo is set.
                long duration = durationMs;
                if (binding != null) {
                    // The progress container, input area, close image and status card are hidden,
                    // and the progress card is shown. Each step first checks binding again.
                    binding.progressContainer.setVisibility(View.GONE);
                    CompressActivityBinding bindingForInput = activity.binding;
                    if (bindingForInput != null) {
                        bindingForInput.inputContainer.setVisibility(View.GONE);
                        CompressActivityBinding bindingForProgressCard = activity.binding;
                        if (bindingForProgressCard != null) {
                            bindingForProgressCard.progressCard.setVisibility(View.VISIBLE);
                            CompressActivityBinding bindingForCloseImage = activity.binding;
                            if (bindingForCloseImage != null) {
                                bindingForCloseImage.closeImage.setVisibility(View.GONE);
                                CompressActivityBinding bindingForStatusCard = activity.binding;
                                if (bindingForStatusCard != null) {
                                    bindingForStatusCard.statusCard.setVisibility(View.GONE);
                                    // Clips are prepared again only when the split mode has
                                    // changed since the last time and there is a URL; otherwise
                                    // prepareClips is not called. The length comes from the trim
                                    // range when one is present. For example, start 2000 and end
                                    // 12000 give 10000.
                                    if (!(activity.lastSplitMode == activity.splitMode || videoUrl == null)) {
                                        activity.prepareClips(videoUrl, activity.trimInfo != null ? activity.trimInfo.endTime - activity.trimInfo.startTime : durationMs);
                                    }
                                    // The flag is set before compressClip is called, so it is
                                    // already true when compression starts.
                                    activity.isCompressing = true;
                                    TrimData trimRange = activity.trimInfo;
                                    if (trimRange != null) {
                                        // This uses the same trim formula as the prepareClips
                                        // call, so both calls receive the same length.
                                        duration = trimRange.endTime - trimRange.startTime;
                                    }

                                    // Every indicator in progressViews is made visible before
                                    // compressClip is called.
                                    for (LinearProgressIndicator progressView : activity.progressViews) {
                                        progressView.setVisibility(View.VISIBLE);
                                    }

                                    // Compression is started whether or not an ad follows. The ad
                                    // is shown afterwards and does not gate the start.
                                    activity.compressClip(duration, videoUrl, whatsAppNumber);
                                    if (!GlobalVariable.isPremium) {
                                        // A rewarded ad takes priority. interstitialAd is used only
                                        // when no rewarded ad is loaded, and no ad is shown when
                                        // neither exists.
                                        RewardedAd rewardedAd = GlobalVariable.rewardedAd;
                                        if (rewardedAd != null) {
                                            rewardedAd.setFullScreenContentCallback(new CompressAdCallback(1, activity));
                                            rewardedAd.show(activity, new RewardListener(1, activity));
                                            return;
                                        }
                                        InterstitialAd interstitialAd = GlobalVariable.interstitialAd;
                                        if (interstitialAd != null) {
                                            if (interstitialAd != null) {
                                                interstitialAd.setFullScreenContentCallback(new CompressAdCallback(0, activity));
                                            }
                                            // The field is read again before show(), and show()
                                            // runs only if the ad is still set.
                                            InterstitialAd currentInterstitialAd = GlobalVariable.interstitialAd;
                                            if (currentInterstitialAd != null) {
                                                currentInterstitialAd.show(activity);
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
