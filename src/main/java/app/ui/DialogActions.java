/*
 * Serves as the click listener for several dialog buttons, with the mode fixed at construction and
 * host cast to the activity type that mode expects. Mode 0 opens a second dialog asking for
 * feedback, and its positive button is another DialogActions in mode 2, which opens an email
 * chooser. Mode 1 shows the review card in CompressActivity, inflating it on first use, and wires
 * its yes and no buttons. Any other mode, on DefaultSettingsActivity, starts a single Firestore
 * write behind a progress overlay, with isSubmitting guarding against repeated taps. The dialog
 * and which arguments are never read.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.ui.CompressActivityBinding;
import app.ads.ui.DefaultSettingsBinding;
import app.common.GlobalVariable;
import app.handlers.SuccessHandler;
import app.review.ReviewCardBinding;
import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.DefaultSettingsActivity;
import com.welvilia.purepixel.R;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActions implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Cast in onClick to CompressActivity for modes 0 to 2 and to DefaultSettingsActivity
     * otherwise; a host of the wrong type throws ClassCastException.
     */
    public final AppCompatActivity host;

    public DialogActions(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                CompressActivity activity = (CompressActivity) this.host;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.review_feedback));
                builder.setTitle(activity.getString(R.string.help_improve));
                // The negative button does nothing beyond the dialog's own dismissal, while the
                // positive one chains into mode 2 on the same activity.
                builder.setNegativeButton(activity.getString(R.string.not_now), new NoOpDialogClickListener(0));
                builder.setPositiveButton(activity.getString(R.string.yes), new DialogActions(activity, 2));
                Dialog feedbackDialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(feedbackDialog, "builder.create()");
                feedbackDialog.show();
                return;
            case 1:
                CompressActivity reviewActivity = (CompressActivity) this.host;
                // The stub is inflated only the first time; its binding is kept in
                // reviewCardBinding and reused on later clicks.
                if (reviewActivity.reviewCardBinding == null) {
                    CompressActivityBinding compressActivityBinding = reviewActivity.binding;
                    if (compressActivityBinding != null) {
                        reviewActivity.reviewCardBinding = ReviewCardBinding.bind(compressActivityBinding.reviewCardStub.inflate());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // reviewCardOpen is set as soon as the review card is shown.
                reviewActivity.reviewCardOpen = true;
                CompressActivityBinding containerBinding = reviewActivity.binding;
                if (containerBinding != null) {
                    containerBinding.cardContainer.setVisibility(View.VISIBLE);
                    // Each step reads reviewCardBinding again and throws
                    // UninitializedPropertyAccessException if it is null; after the inflate above
                    // it is set, so the chain runs through to wiring both buttons.
                    ReviewCardBinding cardForShow = reviewActivity.reviewCardBinding;
                    if (cardForShow != null) {
                        cardForShow.card.setVisibility(View.VISIBLE);
                        ReviewCardBinding cardForZoom = reviewActivity.reviewCardBinding;
                        if (cardForZoom != null) {
                            cardForZoom.card.startAnimation(AnimationUtils.loadAnimation(reviewActivity, R.anim.zoomin));
                            ReviewCardBinding yesBinding = reviewActivity.reviewCardBinding;
                            if (yesBinding != null) {
                                // Yes and no go to CompressClickListener modes 14 and 15 on the
                                // same activity.
                                yesBinding.yesButton.setOnClickListener(new CompressClickListener(14, reviewActivity));
                                ReviewCardBinding noBinding = reviewActivity.reviewCardBinding;
                                if (noBinding != null) {
                                    noBinding.noButton.setOnClickListener(new CompressClickListener(15, reviewActivity));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                CompressActivity mailActivity = (CompressActivity) this.host;
                // SENDTO with a mailto URI limits the chooser to apps that handle email; the
                // recipient, subject and chooser title are fixed strings.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.fromParts("mailto", "feedback@mail.example", null));
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback / Bug Report for PureStatus App [Android 2023]");
                mailActivity.startActivity(Intent.createChooser(intent, "Bug Report / Feedback"));
                return;
            default:
                DefaultSettingsActivity settingsActivity = (DefaultSettingsActivity) this.host;
                // A second tap while isSubmitting is true returns without another write; this
                // method only sets the flag and never clears it.
                if (!settingsActivity.isSubmitting) {
                    settingsActivity.isSubmitting = true;
                    DefaultSettingsBinding defaultSettingsBinding = settingsActivity.binding;
                    if (defaultSettingsBinding != null) {
                        // The overlay is shown before the write starts and is not hidden anywhere
                        // in this method.
                        defaultSettingsBinding.progressOverlay.setVisibility(View.VISIBLE);
                        // The collection depends on useUsConfig. The success callback runs on the
                        // main thread, and the failure listener has no executor, so the Tasks API
                        // also runs it there.
                        GlobalVariable.getFirestore().collection(GlobalVariable.useUsConfig ? "users" : "newUsers").add(MapsKt.hashMapOf(new Pair("whatsapp", ""))).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessCallback(new SuccessHandler(2, settingsActivity), 4)).addOnFailureListener(new FailureCallback(1, settingsActivity));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
