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

/**
 * Failure listener for CompressActivity tasks. Mode 0 handles a failed document add. Every other
 * mode handles a failed upload.
 */
public final class CompressFailureCallback implements OnFailureListener {
    public final CompressActivity activity;
    public final int mode;

    public CompressFailureCallback(int mode, CompressActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Each branch tells the user something went wrong and logs an analytics event. The
        // exception message goes under "error", and the event name says which step failed.
        switch (this.mode) {
            case 0:
                CompressActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("PureStatus", "Error adding document", exception);
                // binding is read as a lateinit property, so it throws if it is not set yet. The
                // throw null after it is never reached.
                CompressActivityBinding compressActivityBinding = activity.binding;
                if (compressActivityBinding != null) {
                    compressActivityBinding.loadingOverlay.setVisibility(View.GONE);
                    String message = activity.getString(R.string.something_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_wrong)");
                    CompressActions.showMessage(activity, message);
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
                    Bundle bundle = new Bundle();
                    bundle.putString("error", exception.getMessage());
                    analytics.logEvent("doc_add_failure", bundle);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Case 1 and the default branch are identical, so any nonzero mode gives the
            // upload-failure handling.
            case 1:
                CompressActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(exception, "it");
                // Only a plain line goes to the log here. The exception text reaches analytics
                // alone.
                Log.d("PureStatus", "Upload Error");
                String message2 = activity2.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.something_wrong)");
                CompressActions.showMessage(activity2, message2);
                FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(activity2);
                Intrinsics.checkNotNullExpressionValue(analytics2, "getInstance(this)");
                Bundle bundle2 = new Bundle();
                bundle2.putString("error", exception.getMessage());
                analytics2.logEvent("upload_failure", bundle2);
                CompressActivityBinding compressActivityBinding2 = activity2.binding;
                if (compressActivityBinding2 != null) {
                    compressActivityBinding2.resultIcon.setVisibility(View.VISIBLE);
                    activity2.isCompressing = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                CompressActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(exception, "it");
                Log.d("PureStatus", "Upload Error");
                String message3 = activity3.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(message3, "getString(R.string.something_wrong)");
                CompressActions.showMessage(activity3, message3);
                FirebaseAnalytics analytics3 = FirebaseAnalytics.getInstance(activity3);
                Intrinsics.checkNotNullExpressionValue(analytics3, "getInstance(this)");
                Bundle bundle3 = new Bundle();
                bundle3.putString("error", exception.getMessage());
                analytics3.logEvent("upload_failure", bundle3);
                CompressActivityBinding compressActivityBinding3 = activity3.binding;
                if (compressActivityBinding3 != null) {
                    compressActivityBinding3.resultIcon.setVisibility(View.VISIBLE);
                    activity3.isCompressing = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
