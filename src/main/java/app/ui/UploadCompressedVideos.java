/*
 * Coroutine body that runs after one clip finishes compressing. It marks that clip's badge,
 * advances the activity's clipIndex, and either starts compressing the next clip or, after the
 * last one, uploads every output file to the storage bucket's tmp folder and switches the screen
 * from the config card to the progress card. After the last clip it also raises a counter in
 * shared preferences, may offer a review dialog, and logs an analytics event with the clip
 * duration. All progress state lives in the activity's fields, so clipIndex, clipCount,
 * outputPaths and the bindings must be set before this runs.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import app.ads.ui.CompressActivityBinding;
import app.datastore.SingleUploadCallback;
import androidx.appcompat.app.AlertDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public final class UploadCompressedVideos extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompressActivity activity;
    public final long durationMs;
    public final String whatsAppNumber;
    public final String url;

    /**
     * Arity 2 matches the scope and continuation that invoke receives; the three values are passed
     * on to the next compressClip call.
     */
    public UploadCompressedVideos(CompressActivity activity, String url, long durationMs, String whatsAppNumber, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.url = url;
        this.durationMs = durationMs;
        this.whatsAppNumber = whatsAppNumber;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance with the same captured values and the new continuation; the
        // value argument is not used.
        return new UploadCompressedVideos(this.activity, this.url, this.durationMs, this.whatsAppNumber, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body contains no suspension point, so the new instance runs to completion within
        // this one call.
        return ((UploadCompressedVideos) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any activity state changes.
        ResultKt.throwOnFailure(result);
        CompressActivity compressActivity = this.activity;
        int currentIndex = compressActivity.clipIndex;
        ArrayList badgeViews = compressActivity.badgeViews;
        // The bounds check skips the badge when clipIndex is past the list, for example index 3
        // with three badges, instead of throwing.
        if (currentIndex < badgeViews.size()) {
            ((ImageView) badgeViews.get(compressActivity.clipIndex)).setVisibility(View.VISIBLE);
        }
        // For example, with clipCount 3 and clipIndex 1 the index becomes 2 and clip 2 is
        // compressed; from 2 it becomes 3 and the upload branch runs.
        int nextIndex = compressActivity.clipIndex + 1;
        compressActivity.clipIndex = nextIndex;
        // clipAdShown is cleared on every call, whether or not another clip follows.
        compressActivity.clipAdShown = false;
        if (nextIndex < compressActivity.clipCount) {
            compressActivity.compressClip(this.durationMs, this.url, this.whatsAppNumber);
        } else {
            ArrayList outputPaths = compressActivity.outputPaths;
            String whatsAppNumber = this.whatsAppNumber;
            // Resolve the root reference of the default storage bucket
            StorageReference reference = FirebaseStorage.getInstance().getReference();
            // A single output file uses callbacks built with mode 1, and two or more use the
            // per-file loop with mode 2; an empty list starts no upload but still switches the
            // cards below.
            if (outputPaths.size() == 1) {
                File file = new File((String) outputPaths.get(0));
                Uri localUri = Uri.fromFile(file);
                // The object name is tmp/ followed by the local file's last path segment.
                UploadTask uploadTask = reference.child("tmp/" + localUri.getLastPathSegment()).putFile(localUri);
                CompressFailureCallback taskListener = new CompressFailureCallback(1, compressActivity);
                uploadTask.addOnFailureListener(taskListener);
                SingleUploadCallback uploadCallback = new SingleUploadCallback(compressActivity, outputPaths, whatsAppNumber, 1);
                SuccessCallback callbackAdapter = new SuccessCallback(uploadCallback, 2);
                uploadTask.addOnSuccessListener(callbackAdapter);
                SnapshotHandler progressCallback = new SnapshotHandler(1, compressActivity);
                UploadListener eventAdapter = new UploadListener(progressCallback, 0);
                uploadTask.addOnProgressListener(eventAdapter);
            } else if (outputPaths.size() > 1) {
                ArrayList uploadedNames = new ArrayList();
                Iterator it = outputPaths.iterator();
                int fileIndex = 0;
                while (it.hasNext()) {
                    int nextFileIndex = fileIndex + 1;
                    String path = (String) it.next();
                    // One entry of 0 is appended to pendingClips for each file, before that file's
                    // upload is created.
                    compressActivity.pendingClips.add(0);
                    File file = new File(path);
                    Uri localUri = Uri.fromFile(file);
                    UploadTask uploadTask = reference.child("tmp/" + localUri.getLastPathSegment()).putFile(localUri);
                    CompressFailureCallback taskListener = new CompressFailureCallback(2, compressActivity);
                    uploadTask.addOnFailureListener(taskListener);
                    // Each success callback receives the shared uploadedNames list, its own path
                    // and the full list of paths.
                    SuccessCallback callbackAdapter = new SuccessCallback(new VideoUploadCallback(uploadedNames, path, outputPaths, compressActivity, whatsAppNumber), 3);
                    uploadTask.addOnSuccessListener(callbackAdapter);
                    // fileIndex is the file's zero-based position in outputPaths. uploadedNames is one list
                    // shared by every callback of this batch.
                    ProgressCallback uploadTracker = new ProgressCallback(outputPaths, compressActivity, fileIndex, uploadedNames);
                    UploadListener eventAdapter = new UploadListener(uploadTracker, 1);
                    uploadTask.addOnProgressListener(eventAdapter);
                    fileIndex = nextFileIndex;
                }
            }
            // Each binding read is null-checked on its own; a null binding throws here, after the
            // uploads above have already started.
            CompressActivityBinding configCardBinding = compressActivity.binding;
            if (configCardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            configCardBinding.configCard.setVisibility(View.GONE);
            CompressActivityBinding progressCardBinding = compressActivity.binding;
            if (progressCardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            progressCardBinding.progressCard.setVisibility(View.VISIBLE);
            CompressActivityBinding indicatorBinding = compressActivity.binding;
            if (indicatorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            indicatorBinding.progressIndicator.setVisibility(View.VISIBLE);
            // Every per-clip progress bar is hidden while the single progressIndicator is shown.
            for (LinearProgressIndicator view : (ArrayList<LinearProgressIndicator>) compressActivity.progressViews) {
                view.setVisibility(View.GONE);
            }
            // Each of the three sharedPref reads is null-checked; a null throws, so the review
            // prompt and the analytics event only follow a successful count write.
            SharedPreferences countPrefs = compressActivity.sharedPref;
            if (countPrefs != null) {
                // A missing key reads as 0, so the first completed compression stores 1.
                int compressCount = countPrefs.getInt("compressCount", 0) + 1;
                SharedPreferences reviewPrefs = compressActivity.sharedPref;
                if (reviewPrefs != null) {
                    boolean reviewDone = reviewPrefs.getBoolean("reviewDone", false);
                    SharedPreferences writePrefs = compressActivity.sharedPref;
                    if (writePrefs != null) {
                        // apply writes in the background; the new count is used directly below
                        // rather than read back.
                        writePrefs.edit().putInt("compressCount", compressCount).apply();
                        // Ask for a review every seventh compression until one was given
                        if (!(compressCount % 7 != 0 || reviewDone)) {
                            // For example, a stored count of 13 becomes 14, and 14 % 7 is 0, so
                            // with reviewDone false the dialog opens; at 15 it does not.
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(compressActivity);
                            alertDialogBuilder.setMessage(compressActivity.getString(R.string.like_pp));
                            alertDialogBuilder.setTitle(compressActivity.getString(R.string.love_pp));
                            alertDialogBuilder.setNegativeButton(compressActivity.getString(R.string.no_em), new DialogActions(compressActivity, 0));
                            alertDialogBuilder.setPositiveButton(compressActivity.getString(R.string.yes_em), new DialogActions(compressActivity, 1));
                            Dialog alertDialog = alertDialogBuilder.create();
                            Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
                            alertDialog.show();
                        }
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(compressActivity);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this@CompressActivity)");
                        Bundle bundle = new Bundle();
                        // The duration is stored in seconds, both as a double and as its string
                        // form; for example 90500 ms gives 90.5 and "90.5".
                        bundle.putDouble("length", ((double) this.durationMs) / 1000.0d);
                        bundle.putString("length_s", String.valueOf(((double) this.durationMs) / 1000.0d));
                        firebaseAnalytics.logEvent("new_video_compressed", bundle);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // Reached only when another clip was started above; the last-clip path has already
        // returned.
        return Unit.INSTANCE;
    }
}
