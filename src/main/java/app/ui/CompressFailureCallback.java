/*
 * Handles a failed Google Play services Task for CompressActivity, with the reaction chosen by the
 * mode fixed at construction. Mode 0 handles a failed document write: it hides the loading
 * overlay, shows a generic error message and logs a "doc_add_failure" analytics event that carries
 * the exception's message. Mode 1 and every other mode handle a failed upload with the same steps:
 * show the message, log "upload_failure", reveal the result icon and clear the activity's
 * isCompressing flag. The callback reads and writes the activity's binding and flags directly, so
 * it must run where touching views is allowed.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads.ui.CompressActivityBinding;
import app.compress.CompressActions;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class CompressFailureCallback implements OnFailureListener {
    public final CompressActivity activity;
    /**
     * Selects the branch in onFailure; any value other than 0 or 1 takes the same path as 1.
     */
    public final int mode;

    public CompressFailureCallback(int mode, CompressActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.mode) {
            case 0:
                CompressActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("PureStatus", "Error adding document", exception);
                CompressActivityBinding compressActivityBinding = activity.binding;
                // In mode 0 the binding is checked before anything is shown, so a null binding
                // raises UninitializedPropertyAccessException with no message and no analytics
                // event.
                if (compressActivityBinding != null) {
                    compressActivityBinding.loadingOverlay.setVisibility(View.GONE);
                    String message = activity.getString(R.string.something_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_wrong)");
                    CompressActions.showMessage(activity, message);
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
                    Bundle bundle = new Bundle();
                    // getMessage may return null, and the bundle then holds a null "error" value.
                    bundle.putString("error", exception.getMessage());
                    analytics.logEvent("doc_add_failure", bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                CompressActivity uploadActivity = this.activity;
                Intrinsics.checkNotNullParameter(exception, "it");
                Log.d("PureStatus", "Upload Error");
                // Unlike mode 0, the message and the analytics event come before the binding
                // check, so they still happen when the binding is null and the throw follows.
                String uploadErrorText = uploadActivity.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(uploadErrorText, "getString(R.string.something_wrong)");
                CompressActions.showMessage(uploadActivity, uploadErrorText);
                FirebaseAnalytics uploadAnalytics = FirebaseAnalytics.getInstance(uploadActivity);
                Intrinsics.checkNotNullExpressionValue(uploadAnalytics, "getInstance(this)");
                Bundle uploadErrorParams = new Bundle();
                uploadErrorParams.putString("error", exception.getMessage());
                uploadAnalytics.logEvent("upload_failure", uploadErrorParams);
                CompressActivityBinding uploadBinding = uploadActivity.binding;
                if (uploadBinding != null) {
                    uploadBinding.resultIcon.setVisibility(View.VISIBLE);
                    // The flag is cleared only when the binding exists; with no binding the
                    // exception is thrown and isCompressing stays as it was.
                    uploadActivity.isCompressing = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Repeats mode 1 step for step, including the "upload_failure" event name, so a change
            // to one branch must be copied to the other to keep them alike.
            default:
                CompressActivity batchActivity = this.activity;
                Intrinsics.checkNotNullParameter(exception, "it");
                Log.d("PureStatus", "Upload Error");
                String batchErrorText = batchActivity.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(batchErrorText, "getString(R.string.something_wrong)");
                CompressActions.showMessage(batchActivity, batchErrorText);
                FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(batchActivity);
                Intrinsics.checkNotNullExpressionValue(analytics3, "getInstance(this)");
                Bundle batchErrorParams = new Bundle();
                batchErrorParams.putString("error", exception.getMessage());
                analytics3.logEvent("upload_failure", batchErrorParams);
                CompressActivityBinding batchBinding = batchActivity.binding;
                if (batchBinding != null) {
                    batchBinding.resultIcon.setVisibility(View.VISIBLE);
                    batchActivity.isCompressing = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
