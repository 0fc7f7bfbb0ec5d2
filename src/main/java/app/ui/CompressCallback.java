/*
 * Receives FFmpegKit progress statistics and session completion for photo compression. Progress is
 * turned into progress-bar updates on the UI thread. A successful completion starts a coroutine on
 * the main dispatcher that carries on the compression work. Both callbacks read the shared
 * activity's compressedCount and progressBars, so the activity must be set up before the session
 * runs.
 */
package app.ui;

import android.util.Log;

import com.welvilia.purepixel.PhotoCompressActivity;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import progress.ProgressUpdate;

public final class CompressCallback implements StatisticsCallback, FFmpegSessionCompleteCallback {
    public final PhotoCompressActivity activity;

    public CompressCallback(PhotoCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(Statistics statistics) {
        PhotoCompressActivity activity = this.activity;

        int time = statistics.getTime();
        // Percent assumes a fixed total of 5000, and integer division truncates: time 2500 gives
        // 50, time 2599 gives 51, and time 6000 gives 120.
        int percent = time * 100 / 5000;
        Log.d("PureStatus", time + "/5000 pro: " + percent + " cc: " + activity.compressedCount);
        // Updates are posted only while compressedCount is below the number of progress bars, so
        // statistics that arrive after that are only logged.
        if (activity.compressedCount < activity.progressBars.size()) {
            activity.runOnUiThread(new ProgressUpdate(percent, activity));
        }
    }

    @Override
    public final void apply(FFmpegSession session) {
        PhotoCompressActivity activity = this.activity;
        ReturnCode returnCode = session.getReturnCode();
        // A null return code counts as failure along with any nonzero value; only code 0 launches
        // PhotoCompressionTask, and every other outcome is just logged.
        if (returnCode != null && returnCode.getValue() == 0) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoCompressionTask(activity, null));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Something went Wrong: ");
            sb.append(session.getReturnCode());
            Log.d("PureStatus", sb.toString());
        }
    }
}
