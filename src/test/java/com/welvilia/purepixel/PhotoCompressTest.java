/*
 * Robolectric tests of the photo-to-video screen, running the real ffmpeg and ffprobe binaries
 * found on the host's PATH. photo writes solid-colour JPEGs, open passes their paths as the "urls"
 * extra, and compressAll taps compress and polls until the result card shows. The output files are
 * then checked with ffprobe for codec, duration and size, and with ffmpeg for sampled pixel
 * colours. Other tests cover stopping a running ffmpeg, the share chooser, tip paging, the
 * compress counter and review prompt, and a nine-image share through the splash screen.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.common.GlobalVariable;

/** The photo screen: photos in, 5-second MP4s out (Debian's ffmpeg really runs). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCompressTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The premium flag is static, so it is reset after every test.
        GlobalVariable.isPremium = false;
    }

    @Test
    public void twoPhotosBecomeTwoFiveSecondVideos() throws Exception {
        PhotoCompressActivity activity = open(photo("a", Color.BLUE), photo("b", Color.RED));
        compressAll(activity);

        assertEquals(View.VISIBLE, activity.binding.resultCard.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.footer.getVisibility());
        for (int i = 0; i < 2; i++) {
            // probe prints the codec, then the duration: H.264 and exactly five seconds for each
            // photo.
            assertEquals("h264\n5.000000", probe(activity.outputPaths.get(i)));
            // ffmpeg's last reported time is that of the last frame (4.88 s of 5 s)
            assertTrue(activity.progressBars.get(i).getProgress() >= 97);
            assertEquals(View.VISIBLE, activity.badgeViews.get(i).getVisibility());
        }
        // compressCount rises by one for a batch of two photos, so it counts batches, not files.
        assertEquals(1, context.getSharedPreferences("data", 0).getInt("compressCount", 0));
    }

    @Test
    public void watermarkOnlyWithoutPremium() throws Exception {
        // The same blue photo is compressed once free and once premium, so only the premium state
        // differs between the outputs.
        String free = compressOne(false);
        String premium = compressOne(true);
        // the watermark sits in the bottom-right corner; the top-left is the photo in both
        assertEquals(pixel(free, "0:0"), pixel(premium, "0:0"));
        // "iw-4:ih-4" places the 2x2 crop four pixels in from the right and bottom edges, inside
        // the watermark corner.
        assertNotEquals(pixel(free, "iw-4:ih-4"), pixel(premium, "iw-4:ih-4"));
    }

    @Test
    public void photoIsTurnedUprightByItsExifOrientation() throws Exception {
        File photo = photo("r", Color.BLUE);
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // EXIF orientation 6 means the stored image has to be turned 90 degrees clockwise to be
        // upright, so the 640x480 photo must come out as 480x640.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        PhotoCompressActivity activity = open(photo);
        compressAll(activity);
        // The csv=s=x:p=0 output format prints the size as "widthxheight".
        assertEquals("480x640", run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of",
                "csv=s=x:p=0", activity.outputPaths.get(0)).trim());
    }

    @Test
    public void tipsGoRoundBothWays() throws Exception {
        PhotoCompressActivity activity = open(photo("a", Color.BLUE));
        String[] tips = context.getResources().getStringArray(R.array.photo_tips);
        // From the first tip, left wraps to the last one. With five tips, the counter reads "5/5",
        // and right then wraps back to "1/5".
        activity.binding.tipLeft.performClick();
        assertEquals(tips[tips.length - 1], activity.binding.tipText.getText().toString());
        assertEquals(tips.length + "/" + tips.length, activity.binding.tipCounter.getText().toString());
        activity.binding.tipRight.performClick();
        assertEquals(tips[0], activity.binding.tipText.getText().toString());
        assertEquals("1/" + tips.length, activity.binding.tipCounter.getText().toString());
    }

    @Test
    public void stopEndsFfmpegAndLeaves() throws Exception {
        // A 1920x1440 photo keeps ffmpeg busy long enough for the test to see its process and stop
        // it.
        PhotoCompressActivity activity = open(photo("big", Color.GREEN, 1920, 1440));
        activity.binding.compress.performClick();
        // Waits until an ffmpeg child process exists, so the stop hits an encode that is running.
        waitFor(() -> ffmpegRunning() > 0);

        // The home button must end the ffmpeg process and finish the screen, leaving an output
        // that is not the full five-second video.
        activity.binding.homeButton.performClick();
        waitFor(() -> ffmpegRunning() == 0);
        assertTrue(activity.isFinishing());
        assertFalse("h264\n5.000000".equals(probe(activity.outputPaths.get(0))));
    }

    @Test
    public void shareOffersBothVideos() throws Exception {
        PhotoCompressActivity activity = open(photo("a", Color.BLUE), photo("b", Color.RED));
        compressAll(activity);
        activity.binding.shareBtn.performClick();

        // Sharing opens a chooser around an ACTION_SEND_MULTIPLE intent with one content URI per
        // output.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(2, uris.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("content", uris.get(i).getScheme());
            assertEquals("com.welvilia.purepixel.provider", uris.get(i).getAuthority());
            // Each URI goes through the app's file provider authority and ends with its output
            // file's name.
            assertTrue(uris.get(i).getPath().endsWith(new File(activity.outputPaths.get(i)).getName()));
        }
    }

    @Test
    public void nineSharedImagesOpenTheGalleryWithTheLimitMessage() throws Exception {
        // Marked as a repeat launch, so the splash screen is expected to go straight to the
        // gallery.
        context.getSharedPreferences("data", 0).edit().putBoolean("isRepeatLaunch", true).commit();
        ArrayList<Uri> uris = new ArrayList<>();
        // Nine images, one over the eight-photo limit.
        for (int i = 0; i < 9; i++) {
            uris.add(Uri.fromFile(photo("s" + i, Color.BLUE)));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The gallery is built from the exact intent the splash started, so the shared images
        // reach it. Running the looper then shows the limit toast.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.photo_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seventhBatchAsksForAReview() throws Exception {
        // A count of 6 makes this batch the seventh, which brings up the review prompt.
        context.getSharedPreferences("data", 0).edit().putInt("compressCount", 6).commit();
        PhotoCompressActivity activity = open(photo("a", Color.BLUE));
        compressAll(activity);

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt's positive button shows the review overlay. Its yes button then records
        // reviewDone and opens the review link.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.reviewOverlay.getVisibility());

        activity.reviewCard.yesButton.performClick();
        assertTrue(context.getSharedPreferences("data", 0).getBoolean("reviewDone", false));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(context.getString(R.string.review_link)), rate.getData());
    }

    /**
     * The premium flag is set before the activity is built, so the whole compression runs as that
     * kind of user.
     */
    private String compressOne(boolean premium) throws Exception {
        GlobalVariable.isPremium = premium;
        PhotoCompressActivity activity = open(photo("p", Color.BLUE));
        compressAll(activity);
        return activity.outputPaths.get(0);
    }

    /**
     * The screen reads its inputs only from the "urls" string list, given as absolute paths.
     */
    private PhotoCompressActivity open(File... photos) {
        ArrayList<String> urls = new ArrayList<>();
        for (File f : photos) {
            urls.add(f.getAbsolutePath());
        }
        Intent intent = new Intent(context, PhotoCompressActivity.class).putStringArrayListExtra("urls", urls);
        return Robolectric.buildActivity(PhotoCompressActivity.class, intent).setup().get();
    }

    /**
     * Waits up to waitFor's 60 seconds for the result card, which appears once all outputs are
     * done.
     */
    private static void compressAll(PhotoCompressActivity activity) throws Exception {
        activity.binding.compress.performClick();
        waitFor(() -> activity.binding.resultCard.getVisibility() == View.VISIBLE);
    }

    private File photo(String name, int color) throws Exception {
        return photo(name, color, 640, 480);
    }

    /**
     * A solid colour keeps the pixel checks steady, despite lossy JPEG at quality 90. The same
     * name overwrites the earlier file in the files directory.
     */
    private File photo(String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Fails the test after 60 seconds. Between polls, it sleeps 50 ms and runs the main looper, so
     * results posted from background work reach the views.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Counts every descendant process of this JVM whose command path ends in "ffmpeg". A process
     * with no known command counts as "" and is ignored.
     */
    private static long ffmpegRunning() {
        return ProcessHandle.current().descendants()
                .filter(p -> p.info().command().orElse("").endsWith("ffmpeg")).count();
    }

    /** Codec and duration of a video, as ffprobe reads them. */
    private static String probe(String path) throws Exception {
        // default=nw=1:nk=1 drops the section wrappers and key names, leaving bare values one per
        // line: the codec name, then the duration.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=codec_name:format=duration", "-of", "default=nw=1:nk=1", path).trim();
    }

    /** RGB of a 2x2 block of the first frame, coarsened. */
    private static String pixel(String path, String at) throws Exception {
        // Writes the first frame's 2x2 block as raw rgb24, 12 bytes. Each byte is divided by 16 to
        // absorb encoding noise, so 200 and 205 both give 12. The values are joined with commas.
        return run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-vf", "crop=2:2:" + at,
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").chars().mapToObj(c -> String.valueOf(c / 16))
                .reduce("", (a, b) -> a + b + ",");
    }

    private static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(false).start();
        byte[] out = p.getInputStream().readAllBytes();
        p.waitFor();
        // ISO-8859-1 turns each byte into one char of the same value from 0 to 255, which pixel
        // depends on. Only stdout is returned.
        return new String(out, java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
