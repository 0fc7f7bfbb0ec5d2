package progress;

import com.welvilia.purepixel.PhotoCompressActivity;

/** Shows the percent done on the progress bar of the photo being compressed (run on the UI thread). */
public final class ProgressUpdate implements Runnable {
    public final int percent;
    public final PhotoCompressActivity activity;

    public ProgressUpdate(int percent, PhotoCompressActivity activity) {
        this.percent = percent;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBars.get(activity.compressedCount).setProgress(percent);
    }
}
