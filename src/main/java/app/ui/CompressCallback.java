package app.ui;

import android.util.Log;

import com.welvilia.purepixel.PhotoCompressActivity;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import progress.ProgressUpdate;

/**
 * Receives progress and the final result of a single photo compression for the owning activity.
 */
public final class CompressCallback implements StatisticsCallback, FFmpegSessionCompleteCallback {
    public final PhotoCompressActivity activity;

    public CompressCallback(PhotoCompressActivity photoCompressActivity) {
        this.activity = photoCompressActivity;
    }

    @Override
    public final void apply(Statistics progressEvent) {
        int i = PhotoCompressActivity.NONE;
        PhotoCompressActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        int totalWork = progressEvent.getTime();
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
    public final void apply(FFmpegSession resultEvent) {
        int i = PhotoCompressActivity.NONE;
        PhotoCompressActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ReturnCode errorInfo = resultEvent.getReturnCode();
        // Only a non-null return code equal to 0 starts the follow-up task. A null or non-zero
        // code is only logged.
        if (errorInfo != null && errorInfo.getValue() == 0) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoCompressionTask(this$0, null));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Something went Wrong: ");
            sb.append(resultEvent.getReturnCode());
            Log.d("PureStatus", sb.toString());
        }
    }
}
