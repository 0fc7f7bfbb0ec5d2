/*
 * Reacts to Firestore snapshot events for a user document and updates one of three screens, chosen
 * by kind. On an error it logs, hides the screen's overlay and shows a generic message. On an
 * existing document with a WhatsApp value it stores that value with a timestamp in the "data"
 * preferences and shows a success message. Kinds 0 and 1 then close their screen, while the
 * default kind stays open and shows the number on its button. The target's binding, and for kind 1
 * its sharedPref, must be set before any event arrives, or the Kotlin uninitialized-property
 * exception is thrown.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welvilia.purepixel.ActivateWhatsAppActivity;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.DefaultSettingsActivity;
import com.welvilia.purepixel.R;
import com.welvilia.purepixel.UserData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.ads.ui.CompressActivityBinding;
import app.ads.ui.DefaultSettingsBinding;
import app.compress.CompressActions;
import app.whatsapp.ActivateWhatsAppBinding;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for one user document. kind selects the type target is cast to: 0
 * ActivateWhatsAppActivity, 1 CompressActivity, any other value DefaultSettingsActivity. A target
 * of another type throws ClassCastException on the first call.
 */
public final class UserDocumentListener implements EventListener<DocumentSnapshot> {
    /**
     * Fixed at construction; every event picks its branch from this value.
     */
    public final int kind;
    public final AppCompatActivity target;

    /**
     * Both values are stored unchecked; a mismatch between kind and target type only shows up when
     * an event arrives.
     */
    public UserDocumentListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(DocumentSnapshot document, FirebaseFirestoreException error) {
        // Each branch handles the error first, then an existing snapshot, and returns without
        // doing anything when the snapshot is null or the document does not exist.
        switch (this.kind) {
            case 0: {
                ActivateWhatsAppActivity activity = (ActivateWhatsAppActivity) this.target;
                DocumentSnapshot snapshot = document;
                // On error the warning is logged, the progress overlay is hidden, isSubmitting is
                // cleared and the generic something_wrong message is shown.
                if (error != null) {
                    Log.w("PureStatus", "Listen failed.", error);
                    // A null binding means the activity's view binding was never assigned; instead
                    // of skipping, the branch ends in the uninitialized-property exception below.
                    ActivateWhatsAppBinding binding = activity.binding;
                    if (binding != null) {
                        binding.loadingOverlay.setVisibility(View.GONE);
                        activity.isSubmitting = false;
                        String errorText = activity.getString(R.string.something_wrong);
                        Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.something_wrong)");
                        CompressActions.showMessage(activity, errorText);
                        return;
                    }
                    // throwUninitializedPropertyAccessException never returns normally, so the
                    // following throw null is never reached; it only closes the branch for Java's
                    // flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (snapshot != null && snapshot.exists()) {
                    // toObject maps the document's fields onto UserData and can return null, which
                    // the check below treats like an empty number.
                    UserData user = snapshot.toObject(UserData.class);
                    // An empty WhatsApp value is ignored; only a non-empty one is saved.
                    if (user != null && !Intrinsics.areEqual(user.getWhatsapp(), "")) {
                        Log.d("PureStatus", "Current data: " + user.getWhatsapp());
                        // Mode 0 is MODE_PRIVATE. Kinds 0 and default write to the "data" file.
                        // Kind 1 writes the same keys through the activity's sharedPref.
                        SharedPreferences prefs = activity.getSharedPreferences("data", 0);
                        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"data\", 0)");
                        SharedPreferences.Editor editor = prefs.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
                        editor.putString("whatsAppNumber", user.getWhatsapp());
                        // lastHDCompress is set to the current time in milliseconds in the same
                        // apply() batch as the number.
                        editor.putLong("lastHDCompress", System.currentTimeMillis());
                        // apply() updates the in-memory preferences at once, writes to disk in the
                        // background and reports no failure.
                        editor.apply();
                        String successText = activity.getString(R.string.reg_success);
                        Intrinsics.checkNotNullExpressionValue(successText, "getString(R.string.reg_success)");
                        CompressActions.showMessage(activity, successText);
                        // The screen closes right after the success message; the overlay is not
                        // hidden first.
                        activity.finish();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                CompressActivity activity = (CompressActivity) this.target;
                DocumentSnapshot snapshot = document;
                // Besides the message, this kind logs a doc_list_failure analytics event carrying
                // error.getMessage(), which can be null. No isSubmitting flag is touched here.
                if (error != null) {
                    Log.w("PureStatus", "Listen failed.", error);
                    // This kind hides loadingOverlay, the same field name kind 0 uses; the default
                    // kind uses progressOverlay.
                    CompressActivityBinding binding = activity.binding;
                    if (binding != null) {
                        binding.loadingOverlay.setVisibility(View.GONE);
                        String errorText = activity.getString(R.string.something_wrong);
                        Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.something_wrong)");
                        CompressActions.showMessage(activity, errorText);
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
                        Bundle bundle = new Bundle();
                        // The event always carries the "error" key, even when its message is null.
                        bundle.putString("error", error.getMessage());
                        firebaseAnalytics.logEvent("doc_list_failure", bundle);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (snapshot != null && snapshot.exists()) {
                    UserData user = snapshot.toObject(UserData.class);
                    if (user != null && !Intrinsics.areEqual(user.getWhatsapp(), "")) {
                        Log.d("PureStatus", "Current data: " + user.getWhatsapp());
                        // A null sharedPref throws before anything is written, and no success
                        // message is shown.
                        SharedPreferences sharedPref = activity.sharedPref;
                        // CompressActivity.onCreate sets sharedPref to the "data" file in private
                        // mode, so all three kinds write to the same preferences file.
                        if (sharedPref != null) {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");
                            editor.putString("whatsAppNumber", user.getWhatsapp());
                            editor.putLong("lastHDCompress", System.currentTimeMillis());
                            editor.apply();
                            String successText = activity.getString(R.string.reg_success);
                            Intrinsics.checkNotNullExpressionValue(successText, "getString(R.string.reg_success)");
                            CompressActions.showMessage(activity, successText);
                            activity.finish();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    return;
                } else {
                    return;
                }
            }
            default: {
                DefaultSettingsActivity activity = (DefaultSettingsActivity) this.target;
                DocumentSnapshot snapshot = document;
                if (error != null) {
                    Log.w("PureStatus", "Listen failed.", error);
                    DefaultSettingsBinding binding = activity.binding;
                    if (binding != null) {
                        // The default screen's binding names its overlay progressOverlay, and its
                        // isSubmitting flag is cleared here as in kind 0.
                        binding.progressOverlay.setVisibility(View.GONE);
                        activity.isSubmitting = false;
                        String errorText = activity.getString(R.string.something_wrong);
                        Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.something_wrong)");
                        CompressActions.showMessage(activity, errorText);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (snapshot != null && snapshot.exists()) {
                    UserData user = snapshot.toObject(UserData.class);
                    if (user != null && !Intrinsics.areEqual(user.getWhatsapp(), "")) {
                        Log.d("PureStatus", "Current data: " + user.getWhatsapp());
                        SharedPreferences prefs = activity.getSharedPreferences("data", 0);
                        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"data\", 0)");
                        SharedPreferences.Editor editor = prefs.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
                        editor.putString("whatsAppNumber", user.getWhatsapp());
                        editor.putLong("lastHDCompress", System.currentTimeMillis());
                        editor.apply();
                        String successText = activity.getString(R.string.reg_success);
                        Intrinsics.checkNotNullExpressionValue(successText, "getString(R.string.reg_success)");
                        CompressActions.showMessage(activity, successText);
                        // This kind stays on screen instead of finishing. It hides the overlay and
                        // sets waNumBtn to "+" and what is left after removing "whatsapp:+" from
                        // the stored value.
                        DefaultSettingsBinding binding = activity.binding;
                        if (binding != null) {
                            binding.progressOverlay.setVisibility(View.GONE);
                            activity.isSubmitting = false;
                            // binding is read a second time and checked again on its own, so each
                            // read ends in the uninitialized-property exception if it is null.
                            DefaultSettingsBinding currentBinding = activity.binding;
                            if (currentBinding != null) {
                                // Example: a stored "whatsapp:+4912345" becomes "+4912345", and a
                                // stored "4912345" without the prefix also shows as "+4912345".
                                currentBinding.waNumBtn.setText("+".concat(user.getWhatsapp().replace("whatsapp:+", "")));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
