package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.ui.CompressActivityBinding;
import app.compress.CompressActions;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener for compress tasks. kind 0 selects the first branch and any other value the
 * second. The two branches differ only in logging and in the order of the last UI updates.
 */
public final class CompressTaskListener implements OnCompleteListener {
	public final int kind;
	public final CompressActivity activity;

	@Override
	public final void onComplete(Task utask) {
		switch (CompressTaskListener.this.kind) {
			case 0: {
				CompressActivity activity = CompressTaskListener.this.activity;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(utask, "utask");
				Log.d("PureStatus", "Complete " + utask.isComplete() + " " + utask.isCanceled() + " " + utask.isSuccessful());
				CompressActivityBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ImageView) binding.resultIcon).setVisibility(0);
				activity.isCompressing = false;
				if (utask.isSuccessful()) {
					Log.d("PureStatus", "Function Success");
					SharedPreferences sharedPreferences = activity.sharedPref;
					if (sharedPreferences == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
						throw null;
					}
					// On success the HD compression count goes up by one (4 becomes 5) and the
					// time is stamped in milliseconds. Both values are written through one editor
					// and saved together by apply().
					int compressCount = sharedPreferences.getInt("HDCompressCount", 0);
					SharedPreferences sharedPreferences2 = activity.sharedPref;
					if (sharedPreferences2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
						throw null;
					}
					SharedPreferences.Editor edit = sharedPreferences2.edit();
					Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
					edit.putLong("lastHDCompress", System.currentTimeMillis());
					edit.putInt("HDCompressCount", compressCount + 1);
					edit.apply();
					// sourceHeight is set to 1 on success and to 2 on a FunctionsException
					// failure; other failures leave it unchanged.
					activity.sourceHeight = 1;
					CompressActivityBinding compressActivityBinding = activity.binding;
					if (compressActivityBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) compressActivityBinding.doneText).setVisibility(0);
					CompressActivityBinding compressActivityBinding2 = activity.binding;
					if (compressActivityBinding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) compressActivityBinding2.actionText).setText(activity.getString(R.string.open_whatsapp));
					CompressActivityBinding compressActivityBinding3 = activity.binding;
					if (compressActivityBinding3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((LinearProgressIndicator) compressActivityBinding3.progressIndicator).setVisibility(8);
					return;
				}
				Exception error = utask.getException();
				// Only a FunctionsException shows a message, builds the analytics bundle and
				// switches the action text to exit. Any other exception, or a cancellation, ends
				// silently after the icon update.
				if (error instanceof FirebaseFunctionsException) {
					FirebaseFunctionsException functionsError = (FirebaseFunctionsException) error;
					FirebaseFunctionsException.Code code = functionsError.getCode();
					Intrinsics.checkNotNullExpressionValue(code, "e.code");
					Log.d("PureStatus", "Function Failed code " + code + " details " + functionsError.details);
					String string = activity.getString(R.string.something_wrong);
					Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_wrong)");
					CompressActions.showMessage(activity, string);
					FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
					Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
					Bundle bundle = new Bundle();
					bundle.putString("error", functionsError.getMessage());
					firebaseAnalytics.logEvent("upload_task_failure", bundle);
					activity.sourceHeight = 2;
					CompressActivityBinding compressActivityBinding4 = activity.binding;
					if (compressActivityBinding4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) compressActivityBinding4.actionText).setText(activity.getString(R.string.exit));
					return;
				}
				return;
			}
			// Same outcomes as kind 0, but the log line includes the exception message, and
			// progress is hidden before the action text changes.
			default: {
				CompressActivity activity2 = CompressTaskListener.this.activity;
				Intrinsics.checkNotNullParameter(activity2, "this$0");
				Intrinsics.checkNotNullParameter(utask, "utask");
				StringBuilder builder = new StringBuilder("Complete ");
				builder.append(utask.isComplete());
				builder.append(' ');
				builder.append(utask.isCanceled());
				builder.append(' ');
				builder.append(utask.isSuccessful());
				builder.append(' ');
				Throwable lastError = utask.getException();
				// With no exception, the log line ends in "null".
				builder.append(lastError != null ? lastError.getMessage() : null);
				Log.d("PureStatus", builder.toString());
				CompressActivityBinding binding = activity2.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ImageView) binding.resultIcon).setVisibility(0);
				activity2.isCompressing = false;
				if (utask.isSuccessful()) {
					Log.d("PureStatus", "Function Success");
					SharedPreferences sharedPreferences3 = activity2.sharedPref;
					if (sharedPreferences3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
						throw null;
					}
					int compressCount = sharedPreferences3.getInt("HDCompressCount", 0);
					SharedPreferences sharedPreferences4 = activity2.sharedPref;
					if (sharedPreferences4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
						throw null;
					}
					SharedPreferences.Editor edit2 = sharedPreferences4.edit();
					Intrinsics.checkNotNullExpressionValue(edit2, "sharedPref.edit()");
					edit2.putLong("lastHDCompress", System.currentTimeMillis());
					edit2.putInt("HDCompressCount", compressCount + 1);
					edit2.apply();
					activity2.sourceHeight = 1;
					CompressActivityBinding compressActivityBinding5 = activity2.binding;
					if (compressActivityBinding5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) compressActivityBinding5.doneText).setVisibility(0);
					CompressActivityBinding compressActivityBinding6 = activity2.binding;
					if (compressActivityBinding6 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((LinearProgressIndicator) compressActivityBinding6.progressIndicator).setVisibility(8);
					CompressActivityBinding compressActivityBinding7 = activity2.binding;
					if (compressActivityBinding7 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) compressActivityBinding7.actionText).setText(activity2.getString(R.string.open_whatsapp));
					return;
				}
				Exception failure = utask.getException();
				if (failure instanceof FirebaseFunctionsException) {
					FirebaseFunctionsException functionsError = (FirebaseFunctionsException) failure;
					FirebaseFunctionsException.Code code = functionsError.getCode();
					Intrinsics.checkNotNullExpressionValue(code, "e.code");
					Log.d("PureStatus", "Function Failed code " + code + " details " + functionsError.details);
					String string2 = activity2.getString(R.string.something_wrong);
					Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.something_wrong)");
					CompressActions.showMessage(activity2, string2);
					FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(activity2);
					Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(this)");
					Bundle bundle2 = new Bundle();
					bundle2.putString("error", functionsError.getMessage());
					firebaseAnalytics2.logEvent("upload_task_failure", bundle2);
					activity2.sourceHeight = 2;
					CompressActivityBinding compressActivityBinding8 = activity2.binding;
					if (compressActivityBinding8 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((TextView) compressActivityBinding8.actionText).setText(activity2.getString(R.string.exit));
					return;
				}
				return;
			}
		}
	}

	public CompressTaskListener(int kind, CompressActivity compressActivity) {
		this.kind = kind;
		this.activity = compressActivity;
	}
}
