/*
 * Handles a tap on the compress screen's trim button for one video. It animates the button, shows
 * the loading overlay and opens at most one TrimPlayerSheet. The sheet gets the captured url,
 * duration and height, the activity's trim data and source width, and a TrimResultCallback of kind
 * 0 for the same url.
 */
package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.ads.ui.CompressActivityBinding;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the trim bottom sheet for one video, passing its url, its duration and its height.
 */
public final class VideoTrimClickListener implements View.OnClickListener {
    public final CompressActivity activity;
    public final int videoHeight;
    public final long videoDuration;
    public final String url;

    @Override
    public final void onClick(View view) {
        long videoDuration = this.videoDuration;
        int videoHeight = this.videoHeight;
        CompressActivity compressActivity = this.activity;
        String url = this.url;
        // The activity's binding must be assigned before any tap, otherwise the Kotlin helper
        // throws UninitializedPropertyAccessException.
        CompressActivityBinding binding = compressActivity.binding;
        if (binding != null) {
            binding.trimButton.startAnimation(AnimationUtils.loadAnimation(compressActivity, R.anim.press));
            CompressActivityBinding currentBinding = compressActivity.binding;
            if (currentBinding != null) {
                // The overlay is shown on every tap, including taps that open nothing because a
                // sheet is already open.
                currentBinding.loadingOverlay.setVisibility(View.VISIBLE);
                // trimSheetOpen is set before the sheet is added, so later taps stay ignored until
                // something clears it, and only one sheet is opened.
                if (!compressActivity.trimSheetOpen) {
                    compressActivity.trimSheetOpen = true;
                    // A null url throws NullPointerException here, after trimSheetOpen has already
                    // been set to true.
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    // trimInfo and sourceWidth are read at tap time, so changes made after this
                    // listener was built are picked up.
                    TrimData trimInfo = compressActivity.trimInfo;
                    int sourceWidth = compressActivity.sourceWidth;
                    TrimPlayerSheet trimPlayerSheet = new TrimPlayerSheet(compressActivity, url, videoDuration, trimInfo, sourceWidth, videoHeight, new TrimResultCallback(compressActivity, 0, url));
                    trimPlayerSheet.show(compressActivity.getSupportFragmentManager(), "VideoTrimBottomSheet");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public VideoTrimClickListener(CompressActivity compressActivity, String url, long videoDuration, int videoHeight) {
        this.activity = compressActivity;
        this.url = url;
        this.videoDuration = videoDuration;
        this.videoHeight = videoHeight;
    }
}
