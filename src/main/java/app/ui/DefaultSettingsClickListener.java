/*
 * Handles clicks on DefaultSettingsActivity, with the branch fixed by the mode given at
 * construction. Mode 0 builds an AlertDialog titled with R.string.sure and showing
 * R.string.change_wa, then shows it and returns at once; what the dialog's buttons do is left to
 * the listeners attached to them. Every other mode plays the press animation on the binding's
 * close button and finishes the activity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.purepixel.DefaultSettingsActivity;
import com.welvilia.purepixel.R;

import app.ads.ui.DefaultSettingsBinding;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode 0 asks for confirmation before changing the WhatsApp number; any other mode acts as the
 * back button.
 */
public final class DefaultSettingsClickListener implements View.OnClickListener {
        /**
         * Read on every click: 0 picks the dialog branch, and any other value, including
         * negatives, picks the close branch.
         */
        public final int mode;
        public final DefaultSettingsActivity activity;

        /**
         * Takes the activity first and the mode second.
         */
        public DefaultSettingsClickListener(DefaultSettingsActivity activity, int mode) {
            this.mode = mode;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            switch (this.mode) {
                case 0: {
                    DefaultSettingsActivity activity = this.activity;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String message = activity.getString(R.string.change_wa);
                    builder.setMessage(message);
                    builder.setTitle(activity.getString(R.string.sure));
                    // The no label is paired with NoOpDialogClickListener(1), the yes label with
                    // DialogActions(activity, 3).
                    builder.setPositiveButton(activity.getString(R.string.no), new NoOpDialogClickListener(1));
                    String yesLabel = activity.getString(R.string.yes);
                    DialogActions dialogActions = new DialogActions(activity, 3);
                    // The yes label sits in the negative slot, so confirming runs whatever
                    // DialogActions does for value 3. This listener only shows the dialog.
                    builder.setNegativeButton(yesLabel, dialogActions);
                    Dialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                    // show() does not wait for a choice, so onClick returns while the dialog is
                    // still open.
                    dialog.show();
                    return;
                }
                default: {
                    DefaultSettingsActivity activity = this.activity;
                    // binding is read as a lateinit property. If it is null, the branch does not
                    // finish the activity but throws through Intrinsics below.
                    DefaultSettingsBinding binding = activity.binding;
                    if (binding != null) {
                        // The press animation is loaded again on each click.
                        binding.closeBtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                        // finish() follows the press animation at once; nothing waits for the
                        // animation to end.
                        activity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
