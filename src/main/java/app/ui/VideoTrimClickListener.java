package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.ui.CompressActivityBinding;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the trim bottom sheet for one video, passing its url, start time and list position.
 */
public final class VideoTrimClickListener implements View.OnClickListener {
    public final CompressActivity activity;
    public final int position;
    public final long startTime;
    public final String url;

    @Override
    public final void onClick(View view) {
        long startTime = this.startTime;
        int position = this.position;
        CompressActivity compressActivity = this.activity;
        String str = this.url;
        int defaultValue = CompressActivity.defaultValue;
        Intrinsics.checkNotNullParameter(compressActivity, "this$0");
        CompressActivityBinding compressActivityBinding = compressActivity.binding;
        if (compressActivityBinding != null) {
            ((LinearLayout) compressActivityBinding.trimButton).startAnimation(AnimationUtils.loadAnimation(compressActivity, R.anim.press));
            CompressActivityBinding compressActivityBinding2 = compressActivity.binding;
            if (compressActivityBinding2 != null) {
                ((FrameLayout) compressActivityBinding2.loadingOverlay).setVisibility(0);
                // hasNetwork is set before the sheet is added, so later taps stay ignored until
                // something clears it, and only one sheet is opened.
                if (!compressActivity.hasNetwork) {
                    compressActivity.hasNetwork = true;
                    Intrinsics.checkNotNullExpressionValue(str, "url");
                    TrimData trimInfo = compressActivity.trimInfo;
                    int sourceWidth = compressActivity.sourceWidth;
                    // The sheet gets the activity's current trimInfo and sourceWidth at the moment
                    // of the tap. Later changes do not reach it.
                    TrimPlayerSheet trimPlayerSheet = new TrimPlayerSheet(compressActivity, str, startTime, trimInfo, sourceWidth, position, new ResultCallback2(compressActivity, 0, str));
                    // The sheet is added under the tag "VideoTrimBottomSheet", so it can be found
                    // again by that tag.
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

    public VideoTrimClickListener(CompressActivity compressActivity, String str, long startTime, int position) {
        this.activity = compressActivity;
        this.url = str;
        this.startTime = startTime;
        this.position = position;
    }
}
