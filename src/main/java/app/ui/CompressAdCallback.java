/*
 * Resumes a pending compression once a full-screen ad is gone, either after the user dismisses it
 * or when it fails to show. The compression therefore runs in both cases; mode 0 compresses
 * everything, and any other mode compresses the selection.
 */
package app.ui;

import app.compress.CompressActions;
import com.welvilia.purepixel.CompressActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class CompressAdCallback extends FullScreenContentCallback {
    public final int mode;

    public final CompressActivity activity;

    public CompressAdCallback(int mode, CompressActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        switch (mode){

            case 0: CompressActions.compressAll(activity);break;
            default: CompressActions.compressSelected(activity);break;

        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError result) {

        // Mirrors the dismiss handler exactly, so a failed ad never blocks the compression the
        // user asked for.
        switch (mode){

            case 0: CompressActions.compressAll(activity);break;
            default: CompressActions.compressSelected(activity);break;

        }

    }
}
