package app.ui;

import android.util.Log;

import com.welvilia.purepixel.PhotoCompressActivity;

import app.compress.AppDispatchers;
import encoding.ErrorInfo;
import encoding.ProgressEvent;
import encoding.ProgressListener;
import encoding.ResultEvent;
import encoding.ResultListener;
import launch.CoroutineLauncher;
import lang.Intrinsics;
import progress.ProgressUpdate;
import scope.CoroutineScopes;

/**
 * Receives progress and the final result of a single photo compression for the owning activity.
 */
public final class CompressCallback implements ProgressListener, ResultListener {
    public final PhotoCompressActivity activity;

    public CompressCallback(PhotoCompressActivity photoCompressActivity) {
        this.activity = photoCompressActivity;
    }

    @Override
    public final void onProgress(ProgressEvent progressEvent) {
        int i = PhotoCompressActivity.NONE;
        PhotoCompressActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        int totalWork = progressEvent.progress;
        // Progress is on a 0–5000 scale, turned into a whole percent: 2500 gives 50, 4999 gives
        // 99.
        int max = totalWork * 100 / 5000;
        Log.d("PureStatus", totalWork + "/5000 pro: " + max + " cc: " + this$0.compressedCount);
        // UI updates are posted only while compressedCount still points at an existing progress
        // bar, so events after the last bar are only logged.
        if (this$0.compressedCount < this$0.progressBars.size()) {
            this$0.runOnUiThread(new ProgressUpdate(max, this$0));
        }
    }

    @Override
    public final void onResult(ResultEvent resultEvent) {
        int i = PhotoCompressActivity.NONE;
        PhotoCompressActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ErrorInfo errorInfo = resultEvent.returnCode;
        // Only a non-null return code equal to 0 starts the follow-up task. A null or non-zero
        // code is only logged.
        if (errorInfo != null && errorInfo.code == 0) {
            kotlinx.coroutines.scheduling.d_2 dispatcher = AppDispatchers.defaultScheduler;
            CoroutineLauncher.launch(CoroutineScopes.of(kotlinx.coroutines.internal.n_2.a), new PhotoCompressionTask(this$0, null));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Something went Wrong: ");
            sb.append(resultEvent.returnCode);
            Log.d("PureStatus", sb.toString());
        }
    }
}
