/*
 * Robolectric tests open CompressActivity on a real 10-second clip built by ffmpeg, open its
 * TrimPlayerSheet and drag the trim handles with synthetic touches. They then check the range
 * stored in trimInfo, the player's state and the compressed output, which ffprobe inspects. The
 * sheet's ExoPlayer prepares across threads, so the helpers advance the main looper in 10 ms steps
 * with short real sleeps until the player reports STATE_READY or a cap is hit. controller is kept
 * so a test can drive the activity lifecycle. The tests need ffmpeg at /usr/bin/ffmpeg and ffprobe
 * on the PATH.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.time.Duration;

import app.ads.ui.PlayerLayout;
import app.ui.TrimData;
import app.ui.TrimPlayerSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The video screen's trim button: the trim sheet, its handles, and the range it hands back. */
@RunWith(RobolectricTestRunner.class)
public class TrimTest {
    /**
     * The clip length in milliseconds. It is passed as the "duration" extra and must match the
     * generated clip.
     */
    private static final long DURATION = 10_000;
    /**
     * Set by videoScreen and used by the background test to pause, stop and resume the same
     * activity.
     */
    private ActivityController<CompressActivity> controller;

    /**
     * Starts the command with stderr passed to the test's own stderr, reads all of stdout, then
     * waits. Reading stdout before waitFor keeps a full pipe from blocking the child. The test
     * fails unless the exit code is 0, and the trimmed stdout is returned.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(0, process.waitFor());
        return out;
    }

    /** The video screen for a 10 s video, black until 2 s and white after, with a WhatsApp number set. */
    private CompressActivity videoScreen() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putString("whatsAppNumber", "+15550100").commit();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Generates a 64x36 clip at 5 fps for 10 s. geq sets luma by time with neutral chroma, and
        // the output is H.264 in yuv420p so the player and the compressor can decode it.
        run("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=black:s=64x36:r=5:d=10",
                "-vf", "geq=lum='if(lt(T,2),16,235)':cb=128:cr=128", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", video.getAbsolutePath());
        String path = video.getAbsolutePath();
        // Robolectric's MediaMetadataRetriever does not read files. The width, height and a frame
        // at time 0 are registered for this path so that metadata and thumbnail lookups get
        // answers.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "36");
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressActivity.class)
                .putExtra("url", path).putExtra("duration", DURATION);
        controller = Robolectric.buildActivity(CompressActivity.class, intent).setup();
        return controller.get();
    }

    /** Taps the trim button and runs the looper until the sheet's player is ready. */
    private TrimPlayerSheet openSheet(CompressActivity activity) throws Exception {
        activity.findViewById(R.id.trimButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by the tag the activity adds it under. A null here means the trim
        // button opened nothing.
        TrimPlayerSheet sheet = (TrimPlayerSheet) activity.getSupportFragmentManager().findFragmentByTag("VideoTrimBottomSheet");
        // Up to 500 rounds, each advancing the looper 10 ms and sleeping 2 ms, stopping once the
        // player exists and is ready.
        for (int i = 0; i < 500 && (sheet.exoPlayer == null || sheet.exoPlayer.getPlaybackState() != Player.STATE_READY); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        return sheet;
    }

    /**
     * Sends one gesture to the handle: down at its horizontal centre, a move dx pixels along, then
     * up. Coordinates are relative to the handle.
     */
    private static void drag(View handle, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = handle.getWidth() / 2f;
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, 1, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, 1, 0));
    }

    @Test
    public void trimButtonOpensTheSheetWithThePlayerPreparedAndTheFrameStrip() throws Exception {
        CompressActivity activity = videoScreen();
        TrimPlayerSheet sheet = openSheet(activity);

        assertTrue(sheet.getDialog().isShowing());
        assertEquals(Player.STATE_READY, sheet.exoPlayer.getPlaybackState());
        assertSame(sheet.exoPlayer, sheet.binding.getExoVideoPlayer().getPlayer());
        assertEquals(DURATION, sheet.trimEnd);
        // The frame strip's first child must hold at least one thumbnail view.
        assertTrue(((ViewGroup) sheet.binding.getExoTrimFrames().getChildAt(0)).getChildCount() > 0);
        // The video screen's loading overlay stays visible while the sheet is open.
        assertEquals(View.VISIBLE, activity.binding.loadingOverlay.getVisibility());
    }

    @Test
    public void draggingBothHandlesAndPressingBackStoresTheRangeOnTheVideoScreen() throws Exception {
        CompressActivity activity = videoScreen();
        TrimPlayerSheet sheet = openSheet(activity);
        PlayerLayout b = sheet.binding;
        // The width a handle can travel is the frame strip width minus the video bar width.
        // Positions along it map to times across DURATION.
        float track = b.getExoTrimFrames().getWidth() - b.getExoVideoBar().getWidth();

        // Subtracting the handle's current x turns the target into a drag distance. A quarter of
        // the track should give a start near 10000 / 4 = 2500 ms.
        drag(b.getExoSeekbarHandleLeft(), track / 4 - b.getExoSeekbarHandleLeft().getX());
        // The right handle sits after the left handle's width and the video bar, so its target
        // adds both to three quarters of the track. This gives an end near 7500 ms. Each end is
        // checked to within 10000 / 50 = 200 ms.
        float rightTarget = b.getExoSeekbarHandleLeft().getWidth() + b.getExoVideoBar().getWidth() + track * 3 / 4;
        drag(b.getExoSeekbarHandleRight(), rightTarget - b.getExoSeekbarHandleRight().getX());
        // Back hands the range to the video screen and closes the sheet, which also hides the
        // overlay.
        b.getExoBack().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TrimData range = activity.trimInfo;
        assertEquals(DURATION / 4, range.startTime, DURATION / 50);
        assertEquals(DURATION * 3 / 4, range.endTime, DURATION / 50);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoTrimBottomSheet"));
        assertEquals(View.GONE, activity.binding.loadingOverlay.getVisibility());

        // Compression then cuts from there: one part of half the video that starts white (after 2 s).
        activity.binding.compressButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.configCardBinding.compressCard.performClick();
        // Compression finishes when clipIndex reaches clipCount. The loop polls up to 3000 times
        // at 20 ms intervals.
        for (int i = 0; i < 3000 && activity.clipIndex < activity.clipCount; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, activity.outputPaths.size());
        String part = activity.outputPaths.get(0);
        // A 2500 to 7500 ms range gives one part of 10000 / 2000.0 = 5.0 s, allowed to differ by
        // 0.4 s.
        assertEquals(DURATION / 2000.0, Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", part)), 0.4);
        // "%+#1" makes ffprobe read only the first frame, and signalstats reports its mean luma
        // (YAVG). A value over 200 shows that the part starts in the white section, after 2 s.
        String firstLuma = run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=" + part + ",signalstats", "-read_intervals", "%+#1",
                "-show_entries", "frame_tags=lavfi.signalstats.YAVG", "-of", "csv=p=0");
        assertTrue(Double.parseDouble(firstLuma.split("\\s+")[0]) > 200);
    }

    @Test
    public void handlesKeepTwoSecondsApartAndPlayStopsAtTheEndAfterStartingAtTheStart() throws Exception {
        CompressActivity activity = videoScreen();
        TrimPlayerSheet sheet = openSheet(activity);
        PlayerLayout b = sheet.binding;
        // Pulling the right handle left by a quarter of the strip must bring the end below 10000 *
        // 4 / 5 = 8000 ms.
        drag(b.getExoSeekbarHandleRight(), -b.getExoTrimFrames().getWidth() / 4f);
        // Pushing the left handle 1000 px right would cross the right handle, but the sheet keeps
        // them at least 2000 ms apart.
        drag(b.getExoSeekbarHandleLeft(), 1_000);
        assertTrue(sheet.trimEnd - sheet.trimStart >= 2_000);
        assertTrue(sheet.trimEnd < DURATION * 4 / 5);

        b.getExoPlayBtn().performClick();
        // Play first seeks to trimStart; the position must be within 50 ms of it.
        assertEquals(sheet.trimStart, sheet.exoPlayer.getCurrentPosition(), 50);
        // Playback runs until the sheet clears playWhenReady, which should happen at trimEnd. The
        // icon then returns to the play drawable.
        for (int i = 0; i < 1000 && sheet.exoPlayer.getPlayWhenReady(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(1);
        }
        assertFalse(sheet.exoPlayer.getPlayWhenReady());
        assertEquals(sheet.trimEnd, sheet.exoPlayer.getCurrentPosition(), 100);
        assertEquals(R.drawable.play, shadowOf(b.getExoPlayImg().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void afterTheAppWasInTheBackgroundTheSheetPlaysAgain() throws Exception {
        CompressActivity activity = videoScreen();
        TrimPlayerSheet sheet = openSheet(activity);
        ExoPlayer released = sheet.exoPlayer;
        // Pausing, stopping, restarting and resuming simulates a trip to the background. The sheet
        // must replace its player with a new one that is attached to the view, ready and playing.
        controller.pause().stop().restart().resume();
        for (int i = 0; i < 500 && sheet.exoPlayer.getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        assertNotSame(released, sheet.exoPlayer);
        assertSame(sheet.exoPlayer, sheet.binding.getExoVideoPlayer().getPlayer());
        assertEquals(Player.STATE_READY, sheet.exoPlayer.getPlaybackState());
        assertTrue(sheet.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void cancelLeavesTheRangeAsItWas() throws Exception {
        CompressActivity activity = videoScreen();
        // A preset range before opening, so the test can show that cancelling leaves it alone.
        activity.trimInfo = new TrimData(1_000, 9_000);
        TrimPlayerSheet sheet = openSheet(activity);

        // A trimmed range: the first tap resets the handles, the second closes the sheet.
        sheet.binding.getExoDelete().performClick();
        assertEquals(0, sheet.trimStart);
        sheet.binding.getExoDelete().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // TrimData is compared by value. The range set before opening comes back unchanged, and
        // the sheet is gone.
        assertEquals(new TrimData(1_000, 9_000), activity.trimInfo);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoTrimBottomSheet"));
    }
}
