/*
 * Runs as a coroutine body that samples evenly spaced frames from a video file with
 * MediaMetadataRetriever. It scales each frame to the strip height while keeping the video's
 * aspect ratio, and lays the frames side by side in a horizontal LinearLayout. It reads the video
 * size, duration and context from the TrimPlayerSheet. Then it launches a FrameStripUpdater on the
 * main dispatcher to swap the strip into the sheet. Errors during extraction are logged, and
 * whatever frames were gathered before the error are still shown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;

import java.io.IOException;
import java.util.ArrayList;

// Extracts evenly spaced video frames and hands the built strip to the main thread.
public final class ExtractFramesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimPlayerSheet sheet;
    public final String videoPath;
    public final int width;
    public final int height;

    /**
     * Arity 2 matches Function2, so the coroutine machinery can call it as a (scope, continuation)
     * block.
     */
    public ExtractFramesTask(TrimPlayerSheet sheet, String videoPath, int width, int height, Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
        this.videoPath = videoPath;
        this.width = width;
        this.height = height;
    }

    /**
     * Each start makes a fresh copy bound to its own continuation, carrying the same sheet, path
     * and target size.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExtractFramesTask(this.sheet, this.videoPath, this.width, this.height, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExtractFramesTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(result);
        TrimPlayerSheet sheet = this.sheet;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int height = this.height;
        // Frame width that keeps the video's aspect ratio at the strip height. For example, a
        // 1920x1080 video at height 60 gives about 106.67 px.
        float frameWidth = (float) sheet.videoWidth / sheet.videoHeight * height;
        int width = this.width;
        // Index of the last frame, so enough frames to cover the strip width. For example, width
        // 1000 / 106.67 = 9.375, ceil gives 10, so indices 0 to 9. A width of 0 gives -1 and no
        // frames.
        int lastIndex = (int) (float) Math.ceil(width / frameWidth) - 1;
        ArrayList<Bitmap> frames = new ArrayList<>();
        String videoPath = this.videoPath;
        long duration = sheet.videoDuration;
        Log.d("PureStatus", videoPath + " " + duration + " " + frameWidth + " " + lastIndex);
        try {
            retriever.setDataSource(videoPath);
            // Duration is multiplied by 1000 because getFrameAtTime takes microseconds. The span
            // is split into lastIndex gaps so the last frame lands at the end. For example, 30000
            // ms and lastIndex 9 gives a step of 3333333 µs. max(…, 1) avoids dividing by zero
            // when only one frame fits.
            long step = duration * 1000 / Math.max(lastIndex, 1);
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    // index is widened to long before multiplying, so long videos do not overflow
                    // int.
                    long timeUs = index * step;
                    Log.d("PureStatus", "fae " + timeUs + " ");
                    Bitmap frame = retriever.getFrameAtTime(timeUs);
                    if (frame != null) {
                        // Scales to the floored frame width, for example 106 px, so the frames fit
                        // the strip without rounding up. A frame the retriever could not decode is
                        // skipped, leaving the strip shorter.
                        frames.add(Bitmap.createScaledBitmap(frame, (int) (float) Math.floor(frameWidth), height, false));
                    } else {
                        Log.e("PureStatus", "Bitmap Null");
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage != null) {
                Log.e("PureStatus", localizedMessage);
            }
        } finally {
            try {
                // Runs on every path so the native retriever is freed. release is declared to
                // throw IOException on newer platform versions, hence the catch.
                retriever.release();
            } catch (IOException e) {
                // nothing is left to free
            }
        }
        Context context = sheet.context;
        LinearLayout strip = new LinearLayout(context);
        // The strip takes exactly the requested size. Frames that overflow it are clipped, because
        // the frame count was rounded up.
        strip.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        strip.setOrientation(LinearLayout.HORIZONTAL);
        for (Bitmap bitmap : frames) {
            ImageView view = new ImageView(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // CENTER draws each bitmap at its own size, since it is already scaled to the target
            // height.
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageBitmap(bitmap);
            strip.addView(view);
        }
        // View-tree changes must happen on the main thread, so attaching the strip is handed to a
        // new coroutine on the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameStripUpdater(sheet, strip, null));
        return Unit.INSTANCE;
    }
}
