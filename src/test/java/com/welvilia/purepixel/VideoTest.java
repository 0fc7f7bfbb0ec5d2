/*
 * Drives the compress screen under Robolectric against a real 70-second clip encoded by the system
 * ffmpeg, then measures the parts it writes with ffprobe. Each test builds the screen through
 * screen(), which can store a number in the "data" preferences and passes the clip path and
 * duration as extras. click() and await() pump the main looper so that work the screen posts to
 * the main thread actually runs. Progress is read from the activity's clipIndex and clipCount
 * fields, and finished parts from outputPaths. Preferences written earlier in a test shape the
 * screens built after them, so the order of those writes matters.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ui.TrimResultCallback;
import app.ui.TrimData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The video screen: parts, quality, trim, caption, cancel, share, and the share-in start. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Set only by video() and reused afterwards, so the ffmpeg encode runs at most once while this
     * class stays loaded.
     */
    private static File video;

    /** 70 s, 160x120, black until 20 s and white after, with a tone. Made once. */
    private static synchronized String video() throws Exception {
        // Because video() is synchronized, two callers cannot both encode. A failed encode throws
        // inside run() before the field is set, so the next call tries again.
        if (video == null) {
            // Each encode gets a fresh temp directory, so the fixed name in.mp4 cannot clash with
            // an older file.
            File file = Files.createTempDirectory("videotest").resolve("in.mp4").toFile();
            // Two lavfi inputs: a black 160x120 source at 5 fps (350 frames in 70 s) and a 440 Hz
            // sine. The geq filter sets luma to 16, video black, while T < 20 s and to 235, video
            // white, from then on, with chroma at neutral 128. Any frame's brightness therefore
            // shows which side of 20 s it came from.
            run("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=black:s=160x120:r=5:d=70",
                    "-f", "lavfi", "-i", "sine=frequency=440:duration=70", "-vf", "geq=lum='if(lt(T,20),16,235)':cb=128:cr=128",
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "32k", file.getPath());
            video = file;
        }
        return video.getPath();
    }

    /**
     * Fails the test unless the command exits 0 and returns its trimmed stdout. Stderr is passed
     * through, so only stdout is piped, and it is read to the end before waitFor.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(0, process.waitFor());
        return out;
    }

    /**
     * With csv=p=0, ffprobe prints a bare number such as 29.9. Any other output throws
     * NumberFormatException.
     */
    private static double seconds(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }

    /**
     * With one video stream this prints a single integer such as 120. Several streams would print
     * several lines and fail the parse.
     */
    private static int height(String path) throws Exception {
        return Integer.parseInt(run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=height", "-of", "csv=p=0", path));
    }

    /** The video screen as the gallery opens it, with an activated WhatsApp number. */
    private static CompressActivity screen(boolean activated) throws Exception {
        // Only the activated case writes the number; otherwise the preference is left as it is.
        if (activated) {
            RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putString("whatsAppNumber", "+15550100").commit();
        }
        // The 70_000 ms duration matches the length of the generated clip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressActivity.class)
                .putExtra("url", video()).putExtra("duration", 70_000L);
        // setup() takes the screen through its lifecycle to resumed, so it is ready for clicks.
        return Robolectric.buildActivity(CompressActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Runs everything queued on the main looper, so the effects of the click are visible to
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until done is true or millis have passed, idling the main looper between checks. It
     * returns quietly on timeout and leaves the failure to the assertions that follow.
     */
    private static void await(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * True once clipIndex reaches clipCount, for example index 3 of 3 after three parts.
     */
    private static boolean allDone(CompressActivity activity) {
        return activity.clipIndex >= activity.clipCount;
    }

    /**
     * No SplitSeconds is stored here, and the expected lengths assume 30 s parts: 70 s splits as
     * 30 + 30 + 10. ffprobe measures about 29.9, 29.9 and 10.2 s, checked within 0.5 s.
     */
    @Test
    public void seventySecondsAtThirtySecondPartsGivesThreeParts() throws Exception {
        CompressActivity activity = screen(true);
        // The compress button opens the config card, and the compress card inside it starts the
        // run.
        click(activity.binding.compressButton);
        assertEquals(View.VISIBLE, activity.configCardBinding.configCard.getVisibility());
        click(activity.configCardBinding.compressCard);
        await(() -> allDone(activity), 60_000);

        assertEquals(3, activity.outputPaths.size());
        assertEquals(29.9, seconds(activity.outputPaths.get(0)), 0.5);
        assertEquals(29.9, seconds(activity.outputPaths.get(1)), 0.5);
        assertEquals(10.2, seconds(activity.outputPaths.get(2)), 0.5);
        // Every part's badge must be shown once all parts are done.
        for (View badge : activity.badgeViews) {
            assertEquals(View.VISIBLE, badge.getVisibility());
        }
    }

    @Test
    public void sdGivesSmallerFramesThanHd() throws Exception {
        // 120 s parts, as the settings screen stores them: one part each.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putInt("SplitSeconds", 120).commit();
        // No CompressQuality is stored yet, so this run uses the screen's default quality, which
        // keeps the source height of 120.
        CompressActivity hd = screen(true);
        click(hd.binding.compressButton);
        click(hd.configCardBinding.compressCard);
        await(() -> allDone(hd), 60_000);

        // This is stored before the second screen is built, so its config card opens with the SD
        // button checked.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putString("CompressQuality", "SD").commit();
        CompressActivity sd = screen(true);
        click(sd.binding.compressButton);
        assertEquals(R.id.sdBtn, sd.configCardBinding.videoQuality.getCheckedButtonId());
        click(sd.configCardBinding.compressCard);
        await(() -> allDone(sd), 60_000);

        assertEquals(1, sd.outputPaths.size());
        assertEquals(120, height(hd.outputPaths.get(0)));
        // SD halves the frame height, from 120 to 60.
        assertEquals(60, height(sd.outputPaths.get(0)));
    }
    @Test
    public void aTrimRangeCutsFromItsStart() throws Exception {
        CompressActivity activity = screen(true);
        // What the trim sheet hands back when it closes: 25 s to 35 s.
        new TrimResultCallback(activity, 0, video()).invoke(new TrimData(25_000, 35_000));
        // The trim range was set through the callback above, so only 25 s to 35 s is compressed.
        click(activity.binding.compressButton);
        click(activity.configCardBinding.compressCard);
        await(() -> allDone(activity), 60_000);

        assertEquals(1, activity.outputPaths.size());
        String part = activity.outputPaths.get(0);
        // The 10 s range fits in one part of about 10 s.
        assertEquals(10, seconds(part), 0.5);
        // The video turns white at 20 s, so a part cut from 25 s starts white.
        Process frame = new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-i", part, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        // The frame is read as 8-bit gray: one byte per pixel, 160 x 120 = 19200 bytes.
        byte[] pixels = frame.getInputStream().readAllBytes();
        assertEquals(0, frame.waitFor());
        long sum = 0;
        // Java bytes are signed; masking with 0xff turns them into 0 to 255.
        for (byte b : pixels) {
            sum += b & 0xff;
        }
        // A mean above 200 means a white frame. A frame from before 20 s would average near 16.
        assertTrue(sum / pixels.length > 200);
    }

    @Test
    public void theCaptionStopsAt255Characters() throws Exception {
        CompressActivity activity = screen(true);
        click(activity.binding.compressButton);
        // The field itself clips the 300 characters to 255, and that text becomes inputValue when
        // compression starts.
        activity.configCardBinding.inputText.setText("a".repeat(300));
        assertEquals(255, activity.configCardBinding.inputText.getText().length());

        click(activity.configCardBinding.compressCard);
        assertEquals(255, activity.inputValue.length());
        click(activity.binding.backButton);
    }

    @Test
    public void backCancelsFfmpegAndLeaves() throws Exception {
        CompressActivity activity = screen(true);
        click(activity.binding.compressButton);
        click(activity.configCardBinding.compressCard);
        // Back is pressed right after compression starts, before any part can finish.
        click(activity.binding.backButton);
        // A part takes well under a second here: had ffmpeg gone on, the first would be done.
        await(() -> false, 3_000);

        // clipIndex still at 0 and the first badge hidden show that no part completed after back.
        assertTrue(activity.isFinishing());
        assertEquals(0, activity.clipIndex);
        assertEquals(View.GONE, activity.badgeViews.get(0).getVisibility());
    }

    @Test
    public void shareOffersEveryPartOnceCompressionStarts() throws Exception {
        CompressActivity activity = screen(true);
        // The share card is hidden at first and shown as soon as compression starts, before any
        // part has finished.
        assertFalse(activity.binding.shareCard.isShown());
        click(activity.binding.compressButton);
        click(activity.configCardBinding.compressCard);
        assertTrue(activity.binding.shareCard.isShown());
        click(activity.binding.shareCard);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("video/*", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        for (int i = 0; i < 3; i++) {
            // Every URI uses the app's provider authority and ends with the matching part's file
            // name, in part order.
            assertEquals("com.welvilia.purepixel.provider", uris.get(i).getAuthority());
            assertTrue(uris.get(i).getPath().endsWith(new File(activity.outputPaths.get(i)).getName()));
        }
        click(activity.binding.backButton);
    }

    @Test
    public void withoutANumberCompressOpensActivation() throws Exception {
        // With no stored number, the compress button starts the activation screen instead of
        // opening the config card, so its binding is never made.
        CompressActivity activity = screen(false);
        click(activity.binding.compressButton);

        assertEquals(ActivateWhatsAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.configCardBinding == null);
    }

    @Test
    public void aSharedVideoOpensThisScreenWithItsCopy() throws Exception {
        // isRepeatLaunch is set first; the splash screen then starts the compress screen for the
        // shared video.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putBoolean("isRepeatLaunch", true).commit();
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(video())));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The started intent carries isDirect and a url at a different path with byte-identical
        // content, so the splash screen works on its own copy of the shared file.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CompressActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDirect", false));
        String copy = next.getStringExtra("url");
        assertFalse(copy.equals(video()));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(video()).toPath()), Files.readAllBytes(new File(copy).toPath())));

        // Built from that intent, the screen sets up its binding and starts with one entry in
        // outputPaths.
        CompressActivity activity = Robolectric.buildActivity(CompressActivity.class, next).setup().get();
        assertNotNull(activity.binding);
        assertEquals(1, activity.outputPaths.size());
    }
    @Test
    public void theSeventhCompressionAsksForAReviewAndYesOpensTheStore() throws Exception {
        // With compressCount at 6 this run is the seventh, and 120 s parts keep it to a single
        // part.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putInt("SplitSeconds", 120).putInt("compressCount", 6).commit();
        CompressActivity activity = screen(true);
        click(activity.binding.compressButton);
        click(activity.configCardBinding.compressCard);
        await(() -> allDone(activity), 60_000);

        // The dialog is read after the run ends. Its positive button shows the card container with
        // the rating card.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, activity.binding.cardContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.reviewCardBinding.card.getVisibility());
        // Yes stores reviewDone and opens the review_link string with ACTION_VIEW.
        click(activity.reviewCardBinding.yesButton);

        assertTrue(activity.sharedPref.getBoolean("reviewDone", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.review_link), store.getDataString());
    }

    @Test
    public void theConfigCardsCloseButtonZoomsItOut() throws Exception {
        CompressActivity activity = screen(true);
        click(activity.binding.compressButton);
        assertTrue(activity.configCardOpen);
        click(activity.configCardBinding.closeBtn);
        // Advances the looper by one second of clock time so the closing animation can end before
        // the visibility checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(activity.configCardOpen);
        assertEquals(View.GONE, activity.binding.cardContainer.getVisibility());
        assertEquals(View.GONE, activity.configCardBinding.configCard.getVisibility());
    }
}
