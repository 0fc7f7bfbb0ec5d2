/*
 * Reacts when a Task finishes on the compress screen by updating CompressActivity's views, flags
 * and SharedPreferences. The kind field picks one of two near-identical branches; the default
 * branch also logs the task's exception message and updates the success-path views in a different
 * order. Both branches first reveal resultIcon and clear isCompressing, then split on the outcome.
 * On success they raise the HD compress counter, store a timestamp and relabel the action text; on
 * a FirebaseFunctionsException they show an error and log an analytics event; any other failure
 * stops there. The listener reads and writes the activity's binding, sharedPref, isCompressing and
 * sendResult.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ads.ui.CompressActivityBinding;
import app.compress.CompressActions;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are fixed at construction, so one instance runs the same branch against the same
 * activity on every completion.
 */
public final class CompressTaskListener implements OnCompleteListener {
	/**
	 * Only 0 selects the first branch; any other value, such as 1 or 7, takes the default branch.
	 */
	public final int kind;
	public final CompressActivity activity;

	@Override
	public final void onComplete(Task utask) {
		switch (CompressTaskListener.this.kind) {
			case 0: {
				CompressActivity activity = CompressTaskListener.this.activity;
				// A null task throws NullPointerException naming utask before any view or
				// preference is touched.
				Intrinsics.checkNotNullParameter(utask, "utask");
				Log.d("PureStatus", "Complete " + utask.isComplete() + " " + utask.isCanceled() + " " + utask.isSuccessful());
				CompressActivityBinding binding = activity.binding;
				// binding and sharedPref are read again from the activity before each use; a null
				// value throws UninitializedPropertyAccessException naming the property, so the
				// activity must assign both before any task completes.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// These two steps run before the outcome is checked, so they happen on success, on
				// a function error and on any other failure alike.
				binding.resultIcon.setVisibility(View.VISIBLE);
				activity.isCompressing = false;
				if (utask.isSuccessful()) {
					Log.d("PureStatus", "Function Success");
					SharedPreferences prefs = activity.sharedPref;
					if (prefs == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
						throw null;
					}
					// A missing key reads as 0, so the first success stores 1, and a stored 4
					// becomes 5.
					int compressCount = prefs.getInt("HDCompressCount", 0);
					SharedPreferences prefsForEdit = activity.sharedPref;
					if (prefsForEdit == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
						throw null;
					}
					SharedPreferences.Editor editor = prefsForEdit.edit();
					Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");
					editor.putLong("lastHDCompress", System.currentTimeMillis());
					editor.putInt("HDCompressCount", compressCount + 1);
					// apply() updates the in-memory preferences at once and writes to disk in the
					// background, so a read right after this already sees the new count.
					editor.apply();
					// sendResult is set to 1 on success and to 2 on a FunctionsException
					// failure; other failures leave it unchanged.
					activity.sendResult = 1;
					CompressActivityBinding bindingForDoneText = activity.binding;
					if (bindingForDoneText == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					bindingForDoneText.doneText.setVisibility(View.VISIBLE);
					CompressActivityBinding bindingForActionText = activity.binding;
					if (bindingForActionText == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) bindingForActionText.actionText).setText(activity.getString(R.string.open_whatsapp));
					CompressActivityBinding bindingForProgress = activity.binding;
					if (bindingForProgress == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// Only the success path hides progressIndicator; the failure paths leave it as
					// it was.
					bindingForProgress.progressIndicator.setVisibility(View.GONE);
					return;
				}
				// Only a FirebaseFunctionsException cause gets handling; any other cause returns
				// after the two shared steps above, with sendResult unchanged.
				Exception error = utask.getException();
				if (error instanceof FirebaseFunctionsException) {
					FirebaseFunctionsException functionsError = (FirebaseFunctionsException) error;
					FirebaseFunctionsException.Code code = functionsError.getCode();
					Intrinsics.checkNotNullExpressionValue(code, "e.code");
					// The user sees only the generic something_wrong string; the error code and
					// details go to the debug log.
					Log.d("PureStatus", "Function Failed code " + code + " details " + functionsError.details);
					String message = activity.getString(R.string.something_wrong);
					Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_wrong)");
					CompressActions.showMessage(activity, message);
					FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
					Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
					Bundle bundle = new Bundle();
					bundle.putString("error", functionsError.getMessage());
					// The function's message is recorded only in the upload_task_failure analytics
					// event, under the "error" key.
					analytics.logEvent("upload_task_failure", bundle);
					activity.sendResult = 2;
					CompressActivityBinding bindingForActionText = activity.binding;
					if (bindingForActionText == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) bindingForActionText.actionText).setText(activity.getString(R.string.exit));
					return;
				}
				return;
			}
			// Same flow as case 0; on success progressIndicator is hidden before actionText is
			// set, the reverse of case 0, with the same end state.
			default: {
				CompressActivity activity = CompressTaskListener.this.activity;
				Intrinsics.checkNotNullParameter(utask, "utask");
				StringBuilder builder = new StringBuilder("Complete ");
				builder.append(utask.isComplete());
				builder.append(' ');
				builder.append(utask.isCanceled());
				builder.append(' ');
				builder.append(utask.isSuccessful());
				builder.append(' ');
				Throwable lastError = utask.getException();
				// A successful task has no exception, so the debug line then ends with the text
				// "null".
				builder.append(lastError != null ? lastError.getMessage() : null);
				Log.d("PureStatus", builder.toString());
				CompressActivityBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.resultIcon.setVisibility(View.VISIBLE);
				activity.isCompressing = false;
				if (utask.isSuccessful()) {
					Log.d("PureStatus", "Function Success");
					SharedPreferences prefs = activity.sharedPref;
					if (prefs == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
						throw null;
					}
					int compressCount = prefs.getInt("HDCompressCount", 0);
					SharedPreferences prefsForEdit = activity.sharedPref;
					if (prefsForEdit == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
						throw null;
					}
					SharedPreferences.Editor editor = prefsForEdit.edit();
					Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");
					editor.putLong("lastHDCompress", System.currentTimeMillis());
					editor.putInt("HDCompressCount", compressCount + 1);
					editor.apply();
					activity.sendResult = 1;
					CompressActivityBinding bindingForDoneText = activity.binding;
					if (bindingForDoneText == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					bindingForDoneText.doneText.setVisibility(View.VISIBLE);
					CompressActivityBinding bindingForProgress = activity.binding;
					if (bindingForProgress == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					bindingForProgress.progressIndicator.setVisibility(View.GONE);
					CompressActivityBinding bindingForActionText = activity.binding;
					if (bindingForActionText == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) bindingForActionText.actionText).setText(activity.getString(R.string.open_whatsapp));
					return;
				}
				Exception error = utask.getException();
				if (error instanceof FirebaseFunctionsException) {
					FirebaseFunctionsException functionsError = (FirebaseFunctionsException) error;
					FirebaseFunctionsException.Code code = functionsError.getCode();
					Intrinsics.checkNotNullExpressionValue(code, "e.code");
					Log.d("PureStatus", "Function Failed code " + code + " details " + functionsError.details);
					String message = activity.getString(R.string.something_wrong);
					Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_wrong)");
					CompressActions.showMessage(activity, message);
					FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
					Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
					Bundle bundle = new Bundle();
					bundle.putString("error", functionsError.getMessage());
					analytics.logEvent("upload_task_failure", bundle);
					activity.sendResult = 2;
					CompressActivityBinding bindingForActionText = activity.binding;
					if (bindingForActionText == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) bindingForActionText.actionText).setText(activity.getString(R.string.exit));
					return;
				}
				return;
			}
		}
	}

	public CompressTaskListener(int kind, CompressActivity activity) {
		this.kind = kind;
		this.activity = activity;
	}
}
