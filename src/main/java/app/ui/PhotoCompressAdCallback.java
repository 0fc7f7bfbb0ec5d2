/*
 * Resumes PhotoCompressActivity once a full-screen ad is finished. Dismissal and failure to show
 * run the same call, so the flow continues whether or not the ad appeared. The mode fixed at
 * construction picks resumeAfterAd or resumeAfterSecondAd in CompressActions.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.compress.CompressActions;
import com.welvilia.purepixel.PhotoCompressActivity;

/**
 * Ad callback for PhotoCompressActivity. Mode 0 resumes after the first ad and every other mode
 * after the second.
 */
public final class PhotoCompressAdCallback extends FullScreenContentCallback {

    /**
     * Only 0 picks resumeAfterAd. Any other value picks resumeAfterSecondAd.
     */
    public final int mode;
    public final PhotoCompressActivity activity;

    public PhotoCompressAdCallback(int mode, PhotoCompressActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int mode = this.mode;
        PhotoCompressActivity activity = this.activity;
        switch (mode) {
            case 0:
                CompressActions.resumeAfterAd(activity);
                return;
            default:
                CompressActions.resumeAfterSecondAd(activity);
                return;
        }
    }

    /**
     * This mirrors the dismissal path exactly, so an ad that fails to show still resumes the
     * activity. The AdError is not read.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        int mode = this.mode;
        PhotoCompressActivity activity = this.activity;
        switch (mode) {
            case 0:
                CompressActions.resumeAfterAd(activity);
                return;
            default:
                CompressActions.resumeAfterSecondAd(activity);
                return;
        }
    }
}
