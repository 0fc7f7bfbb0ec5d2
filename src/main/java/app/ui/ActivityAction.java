package app.ui;

import app.callback.ActionBase;
import app.compress.CompressActions;
import com.welvilia.purepixel.PhotoCompressActivity;
import support.ErrorInfo;

/**
 * Ad callback for PhotoCompressActivity. Mode 0 resumes after the first ad and every other mode
 * after the second.
 */
public final class ActivityAction extends ActionBase {

    public final int mode;
    public final PhotoCompressActivity activity;

    public ActivityAction(int i, PhotoCompressActivity photoCompressActivity) {
        this.mode = i;
        this.activity = photoCompressActivity;
    }

    @Override
    public final void onDismissed() {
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

    @Override
    public final void onFailed(ErrorInfo error) {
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
