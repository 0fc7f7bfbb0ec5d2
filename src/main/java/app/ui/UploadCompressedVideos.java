package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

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

/**
 * Runs once per finished clip. It marks that clip's badge, then either compresses the next clip
 * or, after the last one, uploads every output path, swaps the config card for the progress card,
 * bumps the compression counter and logs analytics.
 */
public final class UploadCompressedVideos extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompressActivity activity;
    public final long durationMs;
    public final String name;
    public final String prefix;

    public UploadCompressedVideos(CompressActivity compressActivity, String str, long j, String str2, Continuation continuation) {
        super(2, continuation);
        this.activity = compressActivity;
        this.prefix = str;
        this.durationMs = j;
        this.name = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadCompressedVideos(this.activity, this.prefix, this.durationMs, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadCompressedVideos) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CompressActivity compressActivity = this.activity;
        int i2 = compressActivity.clipIndex;
        ArrayList arrayList2 = compressActivity.badgeViews;
        // The badge is shown only while clipIndex is inside badgeViews, so having more clips than
        // badges does not throw here.
        if (i2 < arrayList2.size()) {
            ((ImageView) arrayList2.get(compressActivity.clipIndex)).setVisibility(0);
        }
        int i3 = compressActivity.clipIndex + 1;
        compressActivity.clipIndex = i3;
        // isLoaded is cleared on every call, whether or not another clip follows.
        compressActivity.isLoaded = false;
        // clipIndex is incremented before the comparison. With clipCount 3, the calls at index 0
        // and 1 start the next clip and the call at index 2 uploads.
        if (i3 < compressActivity.clipCount) {
            compressActivity.compressClip(this.durationMs, this.prefix, this.name);
        } else {
            ArrayList mediaUri = compressActivity.outputPaths;
            String str = this.name;
            // Resolve the root reference of the default storage bucket
            StorageReference reference = FirebaseStorage.getInstance().getReference();
            // Each file goes to tmp/ plus its own last path segment, so two outputs with the same
            // file name target the same object.
            if (mediaUri.size() == 1) {
                File file = new File((String) mediaUri.get(0));
                Uri localUri = Uri.fromFile(file);
                UploadTask uploadTask = reference.child("tmp/" + localUri.getLastPathSegment()).putFile(localUri);
                FailureCallback2 taskListener = new FailureCallback2(1, compressActivity);
                uploadTask.addOnFailureListener(taskListener);
                SingleUploadCallback uploadCallback = new SingleUploadCallback(compressActivity, mediaUri, str, 1);
                SuccessCallback callbackAdapter = new SuccessCallback(uploadCallback, 2);
                uploadTask.addOnSuccessListener(callbackAdapter);
                SnapshotHandler progressCallback = new SnapshotHandler(1, compressActivity);
                UploadListener eventAdapter = new UploadListener(progressCallback, 0);
                uploadTask.addOnProgressListener(eventAdapter);
            } else if (mediaUri.size() > 1) {
                ArrayList arrayList3 = new ArrayList();
                Iterator it = mediaUri.iterator();
                int i6 = 0;
                while (it.hasNext()) {
                    int i7 = i6 + 1;
                    String str2 = (String) it.next();
                    // One 0 is appended to pendingClips per file before its task is made. This
                    // method only appends, so the list keeps entries from earlier batches.
                    compressActivity.pendingClips.add(0);
                    File file2 = new File(str2);
                    Uri localUri2 = Uri.fromFile(file2);
                    UploadTask uploadTask2 = reference.child("tmp/" + localUri2.getLastPathSegment()).putFile(localUri2);
                    FailureCallback2 taskListener2 = new FailureCallback2(2, compressActivity);
                    uploadTask2.addOnFailureListener(taskListener2);
                    SuccessCallback callbackAdapter2 = new SuccessCallback(new VideoUploadCallback(arrayList3, str2, mediaUri, compressActivity, str), 3);
                    uploadTask2.addOnSuccessListener(callbackAdapter2);
                    // i6 is the file's zero-based position in outputPaths. arrayList3 is one list
                    // shared by every callback of this batch.
                    ProgressCallback uploadTracker = new ProgressCallback(mediaUri, compressActivity, i6, arrayList3);
                    UploadListener eventAdapter2 = new UploadListener(uploadTracker, 1);
                    uploadTask2.addOnProgressListener(eventAdapter2);
                    i6 = i7;
                }
            }
            CompressActivityBinding compressActivityBinding = compressActivity.binding;
            // A null binding is not tolerated. This path ends in an exception instead of skipping
            // the card switch.
            if (compressActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CardView) compressActivityBinding.configCard).setVisibility(8);
            CompressActivityBinding compressActivityBinding2 = compressActivity.binding;
            if (compressActivityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CardView) compressActivityBinding2.progressCard).setVisibility(0);
            CompressActivityBinding compressActivityBinding3 = compressActivity.binding;
            if (compressActivityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearProgressIndicator) compressActivityBinding3.progressIndicator).setVisibility(0);
            // Only the overall bar stays visible; every per-clip bar is hidden.
            for (LinearProgressIndicator view : (ArrayList<LinearProgressIndicator>) compressActivity.progressViews) {
                view.setVisibility(8);
            }
            SharedPreferences sharedPreferences = compressActivity.sharedPref;
            if (sharedPreferences != null) {
                // The counter is incremented and written back before the check, so while
                // reviewDone stays false the dialog appears on counts 7, 14, 21 and so on.
                int i8 = sharedPreferences.getInt("compressCount", 0) + 1;
                SharedPreferences sharedPreferences2 = compressActivity.sharedPref;
                if (sharedPreferences2 != null) {
                    boolean reviewDone = sharedPreferences2.getBoolean("reviewDone", false);
                    SharedPreferences sharedPreferences3 = compressActivity.sharedPref;
                    if (sharedPreferences3 != null) {
                        sharedPreferences3.edit().putInt("compressCount", i8).apply();
                        // Ask for a review every seventh compression until one was given
                        if (!(i8 % 7 != 0 || reviewDone)) {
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
                        // Duration is logged in seconds, as a double and as its string form. For
                        // example, 90500 ms gives 90.5 and "90.5".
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
            // Each nested check re-reads sharedPref; a null value at any of them ends in an
            // exception with nothing logged.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
