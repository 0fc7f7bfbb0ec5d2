/*
 * Robolectric tests of the main gallery over a fake MediaStore. A ContentProvider registered under
 * the MediaStore authority serves rows from two static lists, which setUp refills before each test
 * with empty files in the cache directory. open grants (or withholds) the media permissions,
 * builds MainActivity and polls the looper until the background load fills the grid. tap lays the
 * grid out at a fixed size so view holders exist, then clicks one. The tests cover album
 * filtering, duration text, the video length limit, multi-photo selection and its eight-photo cap,
 * permission denial and recovery, holder reuse after a file vanishes, and the remote-config update
 * card and alert dialog.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The main gallery, started from its intent, over media rows served by a MediaStore provider. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /** Rows of the phone's MediaStore: {path, album, duration ms}; images have no duration. */
    static final List<Object[]> videos = new ArrayList<>();
    /**
     * Static, because Robolectric creates the provider instance itself and this is how it reaches
     * the rows each test sets up.
     */
    static final List<Object[]> images = new ArrayList<>();

    /**
     * Queries with a URI containing "video" get the video rows; every other query gets the image
     * rows. Each row is matched to the columns only by position. Arrays.copyOf pads it with nulls
     * or cuts it to the projection length. For example, an image row {path, album} under a
     * three-column projection gets a null third column. The row order therefore has to match the
     * order of the columns the gallery asks for.
     */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : uri.toString().contains("video") ? videos : images) {
                cursor.addRow(Arrays.copyOf(row, projection.length));
            }
            return cursor;
        }
        /**
         * Writes are not served: insert returns null, and delete and update report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // External storage is reported as mounted, so media code that checks the storage state
        // goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the provider under MediaStore.AUTHORITY, so content resolver queries on
        // MediaStore URIs are answered by the static lists.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The lists are static and survive from one test to the next, so they are emptied before
        // being refilled.
        videos.clear();
        images.clear();
        // The durations were chosen for the checks below: 5 s is shown as ":05", 60 s as "1:00",
        // and 600 s as "10:00", which is long enough to be refused. Camera appears twice and
        // WhatsApp once, which gives the album list.
        videos.add(new Object[]{file("short.mp4"), "Camera", 60_000L});
        videos.add(new Object[]{file("long.mp4"), "Camera", 600_000L});
        videos.add(new Object[]{file("chat.mp4"), "WhatsApp", 5_000L});
        // Nine images, one more than the eight a photo selection may hold.
        for (int i = 0; i < 9; i++) {
            images.add(new Object[]{file("p" + i + ".jpg"), "Camera"});
        }
    }

    @After
    public void tearDown() {
        // The remote values are static. Clearing them stops a seeded versionCode or alert from
        // reaching the next test.
        FirebaseRemoteConfig.serverValues.clear();
    }

    /**
     * Creates a real empty file, so the path exists. Tests delete it later to stand for media
     * whose file is gone.
     */
    private String file(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        new FileOutputStream(f).close();
        return f.getPath();
    }

    /**
     * Up to 300 rounds of 10 ms sleeps and looper runs, about three seconds, let background loads
     * post their results. It does not fail on a timeout: after one last looper run, the caller's
     * own assertions decide.
     */
    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Permissions are granted before the activity is built, so its setup sees them. Without them,
     * nothing loads, and the activity is returned as soon as setup ends.
     */
    private MainActivity open(boolean granted) throws InterruptedException {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        if (granted) {
            waitUntil(() -> count(activity.binding.galleryView) > 0);
        }
        return activity;
    }

    private static int count(RecyclerView grid) {
        // 0 while the grid has no adapter yet, so polling can start before the first load.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    /**
     * RecyclerView only creates holders after it is measured and laid out. Without the 1080x1920
     * pass, findViewHolderForAdapterPosition returns null and the click throws. The looper runs
     * after the click so its handler completes.
     */
    private void tap(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> albums(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            names.add((String) spinner.getAdapter().getItem(i));
        }
        return names;
    }

    @Test
    public void grantedPermissionShowsTheVideosWithTheirAlbums() throws Exception {
        MainActivity activity = open(true);
        assertEquals(3, count(activity.binding.galleryView));
        assertEquals(View.VISIBLE, activity.binding.swipeRefreshLayout.getVisibility());
        // "Recents" comes first, then each album once, even though Camera has two rows.
        assertEquals(Arrays.asList("Recents", "Camera", "WhatsApp"), albums(activity.binding.albumSpinner));
        RecyclerView grid = activity.binding.galleryView;
        // Tapping position 2 also lays the grid out, so holders exist for reading all three
        // duration labels.
        tap(grid, 2);
        assertEquals(":05", ((TextView) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.durationText)).getText().toString());
        assertEquals("1:00", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.durationText)).getText().toString());
        assertEquals("10:00", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.durationText)).getText().toString());
    }

    @Test
    public void theAlbumSpinnerNarrowsTheGrid() throws Exception {
        MainActivity activity = open(true);
        // Index 2 is WhatsApp in the list checked above, which holds only chat.mp4.
        activity.binding.albumSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(activity.binding.galleryView));
    }

    @Test
    public void aShortVideoOpensTheCompressScreenAndALongOneIsRefused() throws Exception {
        MainActivity activity = open(true);
        // Position 1 is the 600-second video. It starts nothing and shows the video_limit toast.
        tap(activity.binding.galleryView, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.video_limit), ShadowToast.getTextOfLatestToast());
        // the overlay shown for the tap is gone again, so the next video can be tapped
        assertEquals(View.GONE, activity.binding.loading.getVisibility());

        // Position 0 is the 60-second video. Its path and its duration in milliseconds travel as
        // the "url" and "duration" extras.
        tap(activity.binding.galleryView, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(videos.get(0)[0], next.getStringExtra("url"));
        assertEquals(60_000L, next.getLongExtra("duration", 0));
    }

    @Test
    public void aHolderReusedForARowWhoseFileIsGoneKeepsNothingOfTheRowBefore() throws Exception {
        MainActivity activity = open(true);
        RecyclerView grid = activity.binding.galleryView;
        tap(grid, 2);
        // The holder that showed row 0 is bound to row 2 after row 2's file is deleted. It must
        // keep no click listener, duration text or thumbnail from row 0.
        RecyclerView.ViewHolder video = grid.findViewHolderForAdapterPosition(0);
        new File((String) videos.get(2)[0]).delete();
        grid.getAdapter().bindViewHolder(video, 2);
        assertFalse(video.itemView.hasOnClickListeners());
        assertEquals("", ((TextView) video.itemView.findViewById(R.id.durationText)).getText().toString());
        assertNull(((ImageView) video.itemView.findViewById(R.id.image)).getDrawable());

        // albumsTab switches to the photo grid, which loads on its own, hence the second wait.
        activity.binding.albumsTab.performClick();
        waitUntil(() -> count(activity.binding.galleryViewPhoto) > 0);
        RecyclerView photos = activity.binding.galleryViewPhoto;
        tap(photos, 0);
        RecyclerView.ViewHolder photo = photos.findViewHolderForAdapterPosition(0);
        new File((String) images.get(1)[0]).delete();
        photos.getAdapter().bindViewHolder(photo, 1);
        assertFalse(photo.itemView.hasOnClickListeners());
        assertNull(((ImageView) photo.itemView.findViewById(R.id.image)).getDrawable());
    }

    /**
     * Opens with access granted and switches to the photo grid, waiting until it has rows.
     */
    private MainActivity openPhotos() throws Exception {
        MainActivity activity = open(true);
        activity.binding.albumsTab.performClick();
        waitUntil(() -> count(activity.binding.galleryViewPhoto) > 0);
        return activity;
    }

    @Test
    public void selectedPhotosGoToThePhotoCompressScreen() throws Exception {
        MainActivity activity = openPhotos();
        tap(activity.binding.galleryViewPhoto, 0);
        // Two selected photos show the confirm bar. The "urls" extra lists them in tap order.
        tap(activity.binding.galleryViewPhoto, 2);
        assertEquals(View.VISIBLE, activity.binding.photoConfirm.getVisibility());
        activity.binding.photoConfirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCompressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(images.get(0)[0], images.get(2)[0]), next.getStringArrayListExtra("urls"));
    }

    @Test
    public void aNinthPhotoIsRefusedAndUnselectingAllHidesTheBar() throws Exception {
        MainActivity activity = openPhotos();
        // The ninth tap is refused with the photo_limit toast, leaving eight selected. Tapping
        // those eight again clears the selection and hides the bar.
        for (int i = 0; i < 9; i++) {
            tap(activity.binding.galleryViewPhoto, i);
        }
        assertEquals(8, activity.selectedPhotos.size());
        assertEquals(activity.getString(R.string.photo_limit), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 8; i++) {
            tap(activity.binding.galleryViewPhoto, i);
        }
        assertEquals(View.GONE, activity.binding.photoConfirm.getVisibility());
    }

    @Test
    public void theAlbumTabInPhotoModeShowsTheLoaderAndNotThePermissionPanel() throws Exception {
        MainActivity activity = openPhotos();
        // In photo mode, albumTab shows the loader and hides both the photo list and the
        // permission panel.
        activity.binding.albumTab.performClick();
        assertEquals(View.VISIBLE, activity.binding.loader.getVisibility());
        assertEquals(View.GONE, activity.binding.swipeRefreshLayoutPhoto.getVisibility());
        assertEquals(View.GONE, activity.binding.allowPhotos.getVisibility());
    }

    @Test
    public void deniedPermissionShowsTheAllowPanel() throws Exception {
        MainActivity activity = open(false);
        // Setup requests the media permissions with request code 200. The result is then sent by
        // hand under that code.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, activity.binding.allowPhotos.getVisibility());
        assertEquals(activity.getString(R.string.allow_settings), activity.binding.allowText.getText().toString());
    }

    @Test
    public void backDropsAPhotoSelectionBeforeLeaving() throws Exception {
        MainActivity activity = openPhotos();
        tap(activity.binding.galleryViewPhoto, 1);
        // The first back press only drops the selection and hides the bar. The second one finishes
        // the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, activity.selectedPhotos.size());
        assertEquals(View.GONE, activity.binding.photoConfirm.getVisibility());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePermissionCardOpensSettingsAndAGrantThereShowsTheVideosOnReturn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity activity = controller.get();
        // A denial is simulated directly, so the permission card is shown and can be tapped.
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, new int[]{PackageManager.PERMISSION_DENIED});
        activity.binding.permissionCard.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's details page through a "package:" URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Pausing and resuming stands for coming back from settings with access now granted. The
        // videos then load and the allow panel hides.
        controller.pause().resume();
        waitUntil(() -> count(activity.binding.galleryView) > 0);
        assertEquals(3, count(activity.binding.galleryView));
        assertEquals(View.GONE, activity.binding.allowPhotos.getVisibility());
    }

    @Test
    public void theAboutButtonOpensAbout() throws Exception {
        MainActivity activity = open(true);
        activity.binding.aboutButton.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerRemoteVersionShowsTheUpdateCard() throws Exception {
        // A remote versionCode is seeded before opening. The update card must then be inflated
        // into the layout and visible.
        FirebaseRemoteConfig.serverValues.put("versionCode", "44");
        MainActivity activity = open(true);
        View card = activity.findViewById(R.id.updateCard);
        assertNotNull(card);
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void anAlertOfANewVersionShowsItsDialogOnce() throws Exception {
        // Alert JSON with version 2. Its fields match what the gallery's alert handling reads.
        FirebaseRemoteConfig.serverValues.put("alertData", "{\"version\":2,\"title\":\"News\",\"message\":\"Hello\",\"btnText\":\"OK\","
                + "\"startsAt\":\"0\",\"endsAt\":\"1\",\"inf\":\"false\",\"msgTitle\":\"\",\"msgContent\":\"\"}");
        open(true);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        open(true);
        // ShadowDialog keeps every dialog shown in the test, so a count still at 1 means the
        // second open showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
