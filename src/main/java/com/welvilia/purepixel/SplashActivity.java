/*
 * Routes the app's launch. A first launch, judged by the isRepeatLaunch preference, opens
 * IntroActivity after one second; a repeat launch either opens MainActivity after one second or
 * handles content shared into the app. A single shared video or image goes through
 * handleSharedMedia, which copies it into the cache's Input folder and opens CompressActivity or
 * PhotoCompressActivity, while several shared images are copied the same way and passed on as a
 * list. Each copy reads the content URI in 8 KB chunks into a UUID-named file, and missing data or
 * a failed copy falls back to MainActivity. Checked exceptions escape onCreate through rethrow.
 */
package com.welvilia.purepixel;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.io.CloseableKt;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;



import app.ui.StartActivityRunnable;

public final class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);

            final var prefs = getSharedPreferences("data", MODE_PRIVATE);
            // A missing key reads as false, so a fresh install is routed to the intro.
            final var isRepeatLaunch = prefs.getBoolean("isRepeatLaunch", false);

            if (isRepeatLaunch) {
                // A null intent counts as having no action, so it falls through to the plain
                // launch branch.
                if (Objects.equals(getIntent() != null ? getIntent().getAction() : null, Intent.ACTION_SEND)) {
                    // A single share whose type is neither video nor image starts no activity from
                    // here.
                    if ((getIntent().getType() != null && getIntent().getType().startsWith("video/"))){
                        handleSharedMedia(getIntent(), 1);
                    }else if ((getIntent().getType() != null && getIntent().getType().startsWith("image/"))){
                        handleSharedMedia(getIntent(), 2);
                    }
                } else if (Objects.equals(getIntent() != null ? getIntent().getAction() : null, Intent.ACTION_SEND_MULTIPLE) && (getIntent().getType() != null && getIntent().getType().startsWith("image/"))){
                    final var sharedIntent = getIntent();
                    Log.d("PureStatus","Image Links Received " + sharedIntent.getData());
                    // API 33 and up read the list through the typed overload; older versions use the untyped
                    // extra.
                    Log.d("PureStatus","Image Link Received " + (Build.VERSION.SDK_INT >= 33 ? sharedIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Parcelable.class) : sharedIntent.getParcelableArrayListExtra("android.intent.extra.STREAM")));
                    ArrayList uris;
                    // The list is fetched again with the same version split, this time to keep it.
                    if (Build.VERSION.SDK_INT >= 33) {
                        uris = sharedIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Parcelable.class);
                    } else {
                        uris = sharedIntent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    }
                    // A null list, e.g. from a missing stream extra, starts nothing.
                    if (uris != null) {
                        Intent intent = null;

                        // At most 8 images are accepted: 9 open MainActivity with
                        // showMaxPhotoError set, while 8 are all copied.
                        if(uris.size() > 8){
                            intent = new Intent(this, MainActivity.class);
                            intent.putExtra("showMaxPhotoError", true);
                        }else{
                            final var uriStrings = new ArrayList<String>();
                            boolean filePreparationFailed = false;

                            for (Parcelable item : (ArrayList<Parcelable>) uris) {
                                // A non-Uri item marks the batch as failed, but the loop still
                                // copies the rest.
                                final var imageUri = item instanceof Uri ? (Uri) item : null;
                                if (imageUri != null) {

                                    final var contentResolver = getApplicationContext().getContentResolver();
                                    final var mimeTypeMap = MimeTypeMap.getSingleton();
                                    // If the MIME type has no known extension, ext is null and
                                    // string concatenation makes the file name end in ".null".
                                    String ext=mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(imageUri));
                                    // This open happens outside the try blocks, so an unreadable
                                    // URI throws out of onCreate through the outer catch.
                                    final var inputStream = contentResolver.openInputStream(imageUri);
                                    try {
                                        final var inputDir = new File(getCacheDir(), "Input");
                                        //noinspection ResultOfMethodCallIgnored
                                        inputDir.mkdirs();
                                        // A random UUID name keeps files from the same or earlier
                                        // shares from overwriting each other.
                                        var fileUrl = getCacheDir().getAbsolutePath() + "/Input/" + UUID.randomUUID() + "." + ext;
                                        try {
                                            final var outFile = new File(fileUrl);
                                            final var fos = new FileOutputStream(outFile);
                                            final var buffer = new byte[8192];
                                            int read;
                                            try {
                                                if (inputStream != null) {
                                                    // read returns -1 at end of stream, which ends the
                                                    // loop; a null stream leaves an empty file whose
                                                    // path is still added.
                                                    while ((read = inputStream.read(buffer)) > 0) {
                                                        fos.write(buffer, 0, read);
                                                    }
                                                }
                                            } finally {
                                                // The output stream is closed in finally, so a
                                                // failed read does not leave it open.
                                                fos.close();
                                            }
                                            if (inputStream != null) {
                                                inputStream.close();
                                            }
                                            Log.d("PureStatus", "out file " + fileUrl + " size " + outFile.length());
                                            uriStrings.add(fileUrl);
                                        } catch (Exception e) {
                                            filePreparationFailed = true;
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } finally {
                                            CloseableKt.closeFinally(inputStream, th);
                                        }
                                    }

                                    CloseableKt.closeFinally(inputStream, (Throwable)null);
                                }else{
                                    filePreparationFailed = true;
                                }
                            }

                            // Any failure sends the whole share to MainActivity; e.g. with 3
                            // images and one failed copy, the two written files are not passed on.
                            if (filePreparationFailed || uriStrings.isEmpty()) {
                                intent = new Intent(this, MainActivity.class);
                            } else  {
                                intent = new Intent(this, PhotoCompressActivity.class);
                                // The copied paths go as an ArrayList<String> under urls, with
                                // isDirect set to true.
                                intent.putExtra("urls", uriStrings);
                                intent.putExtra("isDirect", true);
                            }
                        }
                        // Unlike the other routes, this starts at once, with no one-second delay.
                        startActivity(intent);
                    }
                }else{
                    Log.d("PureStatus","Normal Open");
                    final var nextScreen = new Intent(this, MainActivity.class);
                    // The runnable is posted to the main looper with a 1000 ms delay, so the
                    // splash layout stays up for a second.
                    new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(this, nextScreen, 0), 1000);
                }
            } else {
                final var nextScreen = new Intent(this, IntroActivity.class);
                new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(this, nextScreen, 1), 1000);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as FileNotFoundException leave onCreate
            // unchanged, since onCreate cannot declare them.
            throw rethrow(thrown);
        }
    }

    /**
     * Copies the one shared stream into the cache and opens the next screen by type: 1 reads the
     * video's duration for CompressActivity, and any other value sends the file to
     * PhotoCompressActivity; a missing URI or a failed copy opens MainActivity.
     */
    public final void handleSharedMedia(Intent intent, int type) throws FileNotFoundException {
        Uri uri = null;
        // TIRAMISU is API 33, where the typed getParcelableExtra overload is available; both paths
        // keep only a Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Object parcelable = intent.getParcelableExtra(Intent.EXTRA_STREAM, Parcelable.class);
            if (parcelable instanceof Uri) {
                uri = (Uri) parcelable;
            } else {
                uri = null;
            }
        } else {
            Object parcelableExtra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (parcelableExtra instanceof Uri) {
                uri = (Uri) parcelableExtra;
            } else {
                uri = null;
            }
        }
        if (uri != null) {
            final var contentResolver = getApplicationContext().getContentResolver();
            final var mimeTypeMap = MimeTypeMap.getSingleton();
            String ext=mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
            // Opening stays outside the try blocks, so FileNotFoundException leaves this method to
            // the caller, as declared.
            final var inputStream = contentResolver.openInputStream(uri);
            try {
                final var inputDir = new File(getCacheDir(), "Input");
                //noinspection ResultOfMethodCallIgnored
                inputDir.mkdirs();
                var fileUrl = getCacheDir().getAbsolutePath() + "/Input/" + UUID.randomUUID() + "." + ext;
                try {
                    final var outFile = new File(fileUrl);
                    final var fos = new FileOutputStream(outFile);
                    final var buffer = new byte[8192];
                    int read;
                    try {
                        if (inputStream != null) {
                            while ((read = inputStream.read(buffer)) > 0) {
                                fos.write(buffer, 0, read);
                            }
                        }
                    } finally {
                        fos.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (type == 1) {
                        final var retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(this, uri);
                            final var durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // A missing duration gives null; a non-numeric one makes parseLong
                            // throw, which the catch below turns into opening MainActivity.
                            final var duration = durationStr!=null?Long.parseLong(durationStr):null;
                            Log.d("PureStatus", "out file " + fileUrl + " size: " + duration);

                            final var nextIntent = new Intent(this, CompressActivity.class);
                            nextIntent.putExtra("url", fileUrl);
                            nextIntent.putExtra("duration", duration);
                            nextIntent.putExtra("isDirect", true);
                            startActivity(nextIntent);
                        } finally {
                            // release runs in finally, so the retriever is freed even when reading
                            // metadata or starting the activity fails.
                            retriever.release();
                        }
                    } else {
                        Log.d("PureStatus", "out file " + fileUrl + " size " + outFile.length());

                        final var nextIntent = new Intent(this, PhotoCompressActivity.class);
                        // The single path is wrapped in a list so PhotoCompressActivity receives
                        // urls in the same shape as a multi-image share.
                        final var singleList = CollectionsKt.arrayListOf(fileUrl);
                        nextIntent.putExtra("urls", singleList);
                        nextIntent.putExtra("isDirect", true);
                        startActivity(nextIntent);
                    }
                } catch (Exception e) {
                    Log.d("PureStatus","error " + e.getLocalizedMessage());
                    startActivity(new Intent(this, MainActivity.class));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(inputStream, th);
                }
            }

            CloseableKt.closeFinally(inputStream, (Throwable)null);
        }else{
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    // Passes checked exceptions on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so the
        // original throwable is thrown as is, and the declared return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
