/*
 * Turns clicks on the photo-compress screen into actions on the PhotoCompressActivity it holds,
 * with the action chosen by the mode fixed at construction. Most branches read the activity's
 * lateinit fields (binding, tips) afresh before each use and throw
 * UninitializedPropertyAccessException naming the property if it is still null. Several branches
 * play the press animation on the tapped view. They then change screen state (tipIndex,
 * compressing, view visibility), start another screen or a share or view intent, or call back into
 * the activity (compressPhoto, closeReviewCard). Done and home both cancel CompressActions before
 * leaving, and starting compression may also show a full-screen ad.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import com.welvilia.purepixel.MainActivity;
import com.welvilia.purepixel.PhotoCompressActivity;
import com.welvilia.purepixel.R;
import com.welvilia.purepixel.SubscribeActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.io.File;
import java.util.ArrayList;

import app.common.GlobalVariable;
import app.compress.CompressActions;
import app.photo.PhotoCompressBinding;
import callbacks.RewardListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for the photo-compress screen buttons. mode picks the action: 0 subscribe, 1 done,
 * 2 next tip, 3 previous tip, 4 share, 5 start compression, 6 home, 7 review. Any other value
 * calls closeReviewCard().
 */
public final class PhotoCompressClickListener implements View.OnClickListener {
        /**
         * Fixed at construction; any value outside 0 to 7 takes the default branch.
         */
        public final int mode;
        /**
         * The screen whose fields this listener reads and writes; each branch copies it into a
         * local before use.
         */
        public final PhotoCompressActivity activity;

        public PhotoCompressClickListener(int mode, PhotoCompressActivity activity) {
            this.mode = mode;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Every branch ends in a return or a throw, so no case falls through into the next.
            switch (this.mode) {
                case 0: {
                    PhotoCompressActivity activity = this.activity;
                    PhotoCompressBinding binding = activity.binding;
                    if (binding != null) {
                        // The press animation starts on withoutWater and then SubscribeActivity
                        // opens; finish() is not called, so this screen stays below it in the back
                        // stack.
                        binding.withoutWater.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                        activity.startActivity(new Intent(activity, SubscribeActivity.class));
                        return;
                    }
                    // Reached only when binding is still null; this call throws
                    // UninitializedPropertyAccessException, so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                case 1: {
                    PhotoCompressActivity activity = this.activity;
                    PhotoCompressBinding binding = activity.binding;
                    if (binding != null) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.press);
                        binding.doneButton.startAnimation(anim);
                        // Cancels CompressActions first, before either of the two leaving paths
                        // runs.
                        CompressActions.cancel();
                        // In directMode MainActivity is started on top and this activity is not
                        // finished; otherwise finish() closes this screen and returns to the one
                        // that launched it.
                        if (activity.directMode) {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            activity.finish();
                        }
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                case 2: {
                    PhotoCompressActivity activity = this.activity;
                    PhotoCompressBinding binding = activity.binding;
                    if (binding != null) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.press);
                        binding.tipRight.startAnimation(anim);
                        // tipIndex is the zero-based position in tips, shared with the
                        // previous-tip branch.
                        int index = activity.tipIndex;
                        String[] tips = activity.tips;
                        if (tips != null) {
                            // Steps forward with wrap-around: with 5 tips, index 3 becomes 4 and
                            // index 4 wraps to 0. tips must be non-empty, because an empty array
                            // leaves tipIndex at 0 and tips[0] below throws
                            // ArrayIndexOutOfBoundsException.
                            if (index < tips.length - 1) {
                                activity.tipIndex = index + 1;
                            } else {
                                activity.tipIndex = 0;
                            }
                            // binding is read again from the activity before each use instead of
                            // reusing the local, and each read has its own null check.
                            PhotoCompressBinding textBinding = activity.binding;
                            if (textBinding != null) {
                                String tip = tips[activity.tipIndex];
                                textBinding.tipText.setText(tip);
                                PhotoCompressBinding counterBinding = activity.binding;
                                if (counterBinding != null) {
                                    // The counter is 1-based: tipIndex 4 with 5 tips passes (5, 5)
                                    // to the R.string.tip_counter format.
                                    Object[] counterArgs = new Object[2];
                                    counterArgs[0] = Integer.valueOf(activity.tipIndex + 1);
                                    String[] currentTips = activity.tips;
                                    if (currentTips != null) {
                                        counterArgs[1] = Integer.valueOf(currentTips.length);
                                        counterBinding.tipCounter.setText(activity.getString(R.string.tip_counter, counterArgs));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tips");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tips");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                case 3: {
                    PhotoCompressActivity activity = this.activity;
                    PhotoCompressBinding binding = activity.binding;
                    if (binding != null) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.press);
                        binding.tipLeft.startAnimation(anim);
                        int index = activity.tipIndex;
                        // Steps backward with wrap-around: with 5 tips, index 2 becomes 1 and
                        // index 0 wraps to 4. With an empty tips array, tipIndex becomes -1 and
                        // the tips[activity.tipIndex] read below throws.
                        if (index > 0) {
                            activity.tipIndex = index - 1;
                        } else {
                            String[] tips = activity.tips;
                            if (tips != null) {
                                activity.tipIndex = tips.length - 1;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tips");
                                throw null;
                            }
                        }
                        PhotoCompressBinding textBinding = activity.binding;
                        if (textBinding != null) {
                            String[] tips = activity.tips;
                            if (tips != null) {
                                // The text and counter are refreshed from the updated tipIndex in
                                // the same way as for the next-tip button.
                                textBinding.tipText.setText(tips[activity.tipIndex]);
                                PhotoCompressBinding counterBinding = activity.binding;
                                if (counterBinding != null) {
                                    Object[] counterArgs = new Object[2];
                                    counterArgs[0] = Integer.valueOf(activity.tipIndex + 1);
                                    String[] currentTips = activity.tips;
                                    if (currentTips != null) {
                                        counterArgs[1] = Integer.valueOf(currentTips.length);
                                        counterBinding.tipCounter.setText(activity.getString(R.string.tip_counter, counterArgs));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tips");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tips");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                case 4: {
                    PhotoCompressActivity activity = this.activity;
                    PhotoCompressBinding binding = activity.binding;
                    if (binding != null) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.press);
                        binding.shareBtn.startAnimation(anim);
                        // Builds a multi-item send intent whose STREAM extra is an ArrayList of
                        // content URIs, one for each entry of outputPaths, in list order.
                        Intent sendIntent = new Intent("android.intent.action.SEND_MULTIPLE");
                        sendIntent.setType("video/*");
                        ArrayList<Uri> photoUriList = new ArrayList<>();
                        // outputPaths is cast unchecked to ArrayList<String>, so an element of
                        // another type throws ClassCastException here. An empty list still opens
                        // the chooser, with no URIs.
                        for (String path : (ArrayList<String>) activity.outputPaths) {
                            // Each file path is turned into a content URI through FileProvider
                            // under the app's provider authority; a path outside the provider's
                            // configured roots makes getUriForFile throw IllegalArgumentException.
                            photoUriList.add(FileProvider.getUriForFile(activity, "com.welvilia.purepixel.provider", new File(path)));
                        }
                        sendIntent.putExtra("android.intent.extra.STREAM", photoUriList);
                        // The chooser asks the user to pick the target app on every share and is
                        // titled with a fixed English string.
                        activity.startActivity(Intent.createChooser(sendIntent, "Share Photo Story to"));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                case 5: {
                    PhotoCompressActivity activity = this.activity;
                    PhotoCompressBinding binding = activity.binding;
                    if (binding != null) {
                        // Switches the layout to the compressing state: the watermark and compress
                        // controls and the done button are hidden, and the home button is shown.
                        binding.withoutWater.setVisibility(View.GONE);
                        PhotoCompressBinding paneBinding = activity.binding;
                        if (paneBinding != null) {
                            paneBinding.compress.setVisibility(View.GONE);
                            PhotoCompressBinding homeBinding = activity.binding;
                            if (homeBinding != null) {
                                homeBinding.homeButton.setVisibility(View.VISIBLE);
                                PhotoCompressBinding doneBinding = activity.binding;
                                if (doneBinding != null) {
                                    doneBinding.doneButton.setVisibility(View.GONE);
                                    // compressing is set and every progress bar is made visible
                                    // before compressPhoto() runs, so the flag is already true and
                                    // the bars are showing during that call.
                                    activity.compressing = true;
                                    for (LinearProgressIndicator indicator : (ArrayList<LinearProgressIndicator>) activity.progressBars) {
                                        indicator.setVisibility(View.VISIBLE);
                                    }
                                    // compressPhoto() is called before any ad logic, so it runs
                                    // for premium and non-premium users alike.
                                    activity.compressPhoto();
                                    // Premium users get no ad. Otherwise the rewarded ad is
                                    // used when present, with PhotoCompressAdCallback(1, activity) and
                                    // RewardListener(2). interstitialAd is tried only when the rewardedAd
                                    // is null, with PhotoCompressAdCallback(0, activity). If neither is
                                    // set, nothing more happens.
                                    if (!GlobalVariable.isPremium) {
                                        RewardedAd rewardedAd = GlobalVariable.rewardedAd;
                                        if (rewardedAd != null) {
                                            PhotoCompressAdCallback activityAction = new PhotoCompressAdCallback(1, activity);
                                            // The content callback is attached before show(), so
                                            // the ad's full-screen events reach
                                            // PhotoCompressAdCallback from the start; mode 1 here
                                            // and mode 0 for the interstitial tell the two
                                            // callback uses apart.
                                            rewardedAd.setFullScreenContentCallback(activityAction);
                                            rewardedAd.show(activity, new RewardListener(2, activity));
                                            return;
                                        }
                                        InterstitialAd interstitialAd = GlobalVariable.interstitialAd;
                                        if (interstitialAd != null) {
                                            interstitialAd.setFullScreenContentCallback(new PhotoCompressAdCallback(0, activity));
                                            // interstitialAd is read again from GlobalVariable before
                                            // the second call, so a null there skips that call
                                            // without error.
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
                case 6: {
                    PhotoCompressActivity activity = this.activity;
                    PhotoCompressBinding binding = activity.binding;
                    if (binding != null) {
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.press);
                        // Same exit as the done button (mode 1); the only difference is which view
                        // gets the press animation.
                        binding.homeButton.startAnimation(anim);
                        CompressActions.cancel();
                        if (activity.directMode) {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            activity.finish();
                        }
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                case 7: {
                    PhotoCompressActivity activity = this.activity;
                    // The review URL comes from a string resource, and checkNotNullExpressionValue
                    // throws if getString returns null.
                    String url = activity.getString(R.string.review_link);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.review_link)");
                    // Mode 0 is Context.MODE_PRIVATE for the "data" preferences file.
                    SharedPreferences prefs = activity.getSharedPreferences("data", 0);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"data\", 0)");
                    SharedPreferences.Editor editor = prefs.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
                    // reviewDone is written before the VIEW intent starts, and apply() updates
                    // memory at once and queues the disk write. The flag is therefore set even if
                    // startActivity then throws ActivityNotFoundException because no app handles
                    // the URL.
                    editor.putBoolean("reviewDone", true);
                    editor.apply();
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return;
                }
                default: {
                    PhotoCompressActivity activity = this.activity;
                    // Every mode outside 0 to 7 lands here and only closes the review card, with
                    // no press animation.
                    activity.closeReviewCard();
                    return;
                }
            }
        }
    }
