/*
 * Handles a failed Task in one of three ways, chosen by the callback number. Numbers 0 and 1 log
 * the exception and undo a form submission on their activity: they hide its overlay, clear
 * isSubmitting so the user can try again, and show a generic error. Any other number treats the
 * target as a RetryTask, cancels its current schedule and schedules a new RetryRunnable after a
 * growing delay.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.ads.ui.DefaultSettingsBinding;
import app.compress.CompressActions;
import app.retry.RetryRunnable;
import app.retry.RetryTask;
import app.whatsapp.ActivateWhatsAppBinding;

import com.welvilia.purepixel.ActivateWhatsAppActivity;
import com.welvilia.purepixel.DefaultSettingsActivity;
import com.welvilia.purepixel.R;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class FailureCallback implements OnFailureListener {
    public final int callback;
    public final Object target;

    public FailureCallback(int callback, Object target) {
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.callback) {
            // Undoes the setup done by ActionClickListener action 0, which showed the overlay and
            // set isSubmitting before the add.
            case 0: {
                ActivateWhatsAppActivity activity = (ActivateWhatsAppActivity) this.target;
                Intrinsics.checkNotNullParameter(exc, "e");
                Log.w("PureStatus", "Error adding document", exc);
                ActivateWhatsAppBinding activateWhatsAppBinding = activity.binding;
                if (activateWhatsAppBinding != null) {
                    activateWhatsAppBinding.loadingOverlay.setVisibility(View.GONE);
                    // Reset only after the overlay is hidden; if the binding is missing, the flag
                    // stays true and the method throws.
                    activity.isSubmitting = false;
                    String message = activity.getString(R.string.something_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_wrong)");
                    CompressActions.showMessage(activity, message);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                DefaultSettingsActivity activity = (DefaultSettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(exc, "e");
                Log.w("PureStatus", "Error adding document", exc);
                DefaultSettingsBinding defaultSettingsBinding = activity.binding;
                if (defaultSettingsBinding != null) {
                    defaultSettingsBinding.progressOverlay.setVisibility(View.GONE);
                    activity.isSubmitting = false;
                    String message = activity.getString(R.string.something_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_wrong)");
                    CompressActions.showMessage(activity, message);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                RetryTask task = (RetryTask) this.target;
                task.cancel();
                // exponential backoff: start at 30 seconds, double each time, capped at 960
                task.delaySeconds = task.delaySeconds == -1L
                        ? 30L
                        : task.delaySeconds * 2L < 960L ? task.delaySeconds * 2L : 960L;
                // The returned future is stored in scheduledTask; the delay is counted in seconds.
                task.scheduledTask = task.scheduler.schedule(new RetryRunnable(task, 1), task.delaySeconds, TimeUnit.SECONDS);
                return;
            }
        }
    }
}
