/*
 * Dispatches clicks for several screens through one View.OnClickListener, where the integer action
 * picks a branch and the target object is cast to the type that branch expects. Action 0 starts an
 * asynchronous Firestore add and passes the outcome to SuccessCallback and FailureCallback, which
 * work with the activity's isSubmitting flag to block double submission. Other actions close
 * activities, clear or refresh input views, forward to CompressClickListener, or toggle password
 * visibility. If the action and target do not match, the cast throws a ClassCastException when the
 * view is clicked.
 */
package app.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import app.common.GlobalVariable;
import app.handlers.SuccessHandler;
import app.input.InputField;
import app.input.PasswordToggle;
import app.input.ViewRefresher;
import databinding.IntroLanguageBinding;
import app.whatsapp.ActivateWhatsAppBinding;

import com.welvilia.purepixel.ActivateWhatsAppActivity;
import com.welvilia.purepixel.LanguageSelectActivity;
import com.welvilia.purepixel.R;
import com.welvilia.purepixel.SupportActivity;
import com.welvilia.purepixel.WebViewActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector, fixed at construction; target must be the type its branch casts to.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object object) {
        this.action = action;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object object = this.target;
        switch (action) {
            case 0: {
                ActivateWhatsAppActivity activity = (ActivateWhatsAppActivity) object;
                // Taps made while a submission is in flight are ignored; FailureCallback action 0
                // sets the flag back to false.
                if (!activity.isSubmitting) {
                    activity.isSubmitting = true;
                    ActivateWhatsAppBinding binding = activity.binding;
                    if (binding == null) {
                        // A null binding throws UninitializedPropertyAccessException here, so the
                        // throw that follows is never reached and the binding must be set before
                        // any click.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loadingOverlay.setVisibility(View.VISIBLE);
                    ActivateWhatsAppBinding bindingForButton = activity.binding;
                    if (bindingForButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bindingForButton.activateBtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    FirebaseFirestore firestore = GlobalVariable.getFirestore();
                    HashMap<String, String> map = MapsKt.hashMapOf(new Pair<>("whatsapp", ""));
                    // The target collection is chosen from GlobalVariable.useUsConfig as it
                    // stands at the moment of the tap.
                    Task<DocumentReference> task = firestore
                            .collection(GlobalVariable.useUsConfig ? "users" : "newUsers")
                            .add(map);
                    SuccessHandler handler = new SuccessHandler(1, activity);
                    SuccessCallback callback = new SuccessCallback(handler, 0);
                    // Success is delivered on the main thread through SuccessCallback action 0,
                    // which forwards the DocumentReference to SuccessHandler(1, activity).
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
                    // Registered without an executor, so the Tasks API also runs it on the main
                    // thread; it hides the overlay, clears isSubmitting and shows an error
                    // message.
                    task.addOnFailureListener(new FailureCallback(0, activity));
                }
                return;
            }
            case 1: {
                LanguageSelectActivity activity = (LanguageSelectActivity) object;
                IntroLanguageBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The press animation starts and the activity finishes in the same call, without
                // waiting for the animation to end.
                binding.firstChild.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                activity.finish();
                return;
            }
            case 2: {
                Activity activity = (SupportActivity) object;
                activity.finish();
                return;
            }
            case 3: {
                Activity activity = (WebViewActivity) object;
                activity.finish();
                return;
            }
            case 4: {
                // Nothing happens when the field has no EditText; otherwise the text is cleared
                // first, so updateState runs against the now empty content.
                InputField field = (InputField) object;
                EditText editText = field.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    field.updateState();
                }
                return;
            }
            case 5:
                ((ViewRefresher) object).refresh();
                return;
            case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                // A new CompressClickListener is built on every click with the same action number,
                // so its numbering for these seven values must match this range.
                new CompressClickListener(action, (com.welvilia.purepixel.CompressActivity) object).onClick(view);
                return;
            // Action 6 and every value outside 0 to 5 and 7 to 13 land here and require a
            // PasswordToggle target.
            default: {
                PasswordToggle toggle = (PasswordToggle) object;
                EditText passwordField = toggle.passwordField;
                if (passwordField != null) {
                    // Captured before the transformation changes so it can be restored afterwards;
                    // a negative value means no selection, and nothing is restored then.
                    int selectionEnd = passwordField.getSelectionEnd();
                    EditText current = toggle.passwordField;
                    // switch between hidden and visible text, keeping the cursor position
                    boolean hidden = current != null
                            && current.getTransformationMethod() instanceof PasswordTransformationMethod;
                    PasswordTransformationMethod method = hidden ? null : PasswordTransformationMethod.getInstance();
                    toggle.passwordField.setTransformationMethod(method);
                    if (selectionEnd >= 0) {
                        toggle.passwordField.setSelection(selectionEnd);
                    }
                    // Called last, after the field already shows its new mode.
                    toggle.update();
                }
                return;
            }
        }
    }
}
