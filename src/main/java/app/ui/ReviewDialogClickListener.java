/*
 * Drives the review and feedback prompts on the photo compression screen, with kind choosing the
 * action. Kind 0 opens a follow-up feedback question, 1 reveals the review card, and any other
 * kind opens an email chooser for feedback. The follow-up dialog wires its Yes button to a new
 * listener of kind 2, so the chain runs from the first prompt, through the feedback question, to a
 * mail app.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welvilia.purepixel.PhotoCompressActivity;
import com.welvilia.purepixel.R;

import app.photo.PhotoCompressBinding;
import app.review.ReviewCardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PhotoCompressActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PhotoCompressActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                String message = activity.getString(R.string.review_feedback);
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setTitle(activity.getString(R.string.help_improve));
                String notNow = activity.getString(R.string.not_now);
                // Not now gets a NoOpDialogClickListener, so it only closes the dialog; Yes chains
                // to kind 2, the email branch.
                NoOpDialogClickListener notNowListener = new NoOpDialogClickListener(3);
                alertDialogBuilder.setNegativeButton(notNow, notNowListener);
                alertDialogBuilder.setPositiveButton(activity.getString(R.string.yes), new ReviewDialogClickListener(2, activity));
                Dialog feedbackDialog = alertDialogBuilder.create();
                Intrinsics.checkNotNullExpressionValue(feedbackDialog, "builder.create()");
                feedbackDialog.show();
                return;
            }
            case 1: {
                // The card is inflated from its stub only on first use and kept in reviewCard,
                // because a ViewStub can be inflated only once; later clicks reuse the stored
                // binding.
                if (activity.reviewCard == null) {
                    PhotoCompressBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        activity.reviewCard = ReviewCardBinding.bind(mainBinding.reviewCardStub.inflate());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Marked as reviewCardOpen before the overlay and zoom-in animation start.
                activity.reviewCardOpen = true;
                PhotoCompressBinding overlayBinding = activity.binding;
                if (overlayBinding != null) {
                    // The overlay is shown first, then the card appears and plays the zoomin
                    // animation.
                    overlayBinding.reviewOverlay.setVisibility(View.VISIBLE);
                    ReviewCardBinding cardBinding = activity.reviewCard;
                    if (cardBinding != null) {
                        cardBinding.card.setVisibility(View.VISIBLE);
                        // reviewCard is read again before each use, and each read throws if it is
                        // null.
                        ReviewCardBinding zoomBinding = activity.reviewCard;
                        if (zoomBinding != null) {
                            zoomBinding.card.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                            ReviewCardBinding yesBinding = activity.reviewCard;
                            if (yesBinding != null) {
                                // The card's Yes and No buttons go to PhotoCompressClickListener
                                // kinds 7 and 8, and are set again on every open, replacing the
                                // previous listeners.
                                yesBinding.yesButton.setOnClickListener(new PhotoCompressClickListener(7, activity));
                                ReviewCardBinding noBinding = activity.reviewCard;
                                if (noBinding != null) {
                                    noBinding.noButton.setOnClickListener(new PhotoCompressClickListener(8, activity));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewCardBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            default: {
                Uri mailUri = Uri.fromParts("mailto", "feedback@mail.example", null);
                // SENDTO with a mailto uri limits the chooser to apps that handle email, and the
                // subject is filled in ahead of time.
                Intent intent = new Intent("android.intent.action.SENDTO", mailUri);
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback / Bug Report for PureStatus App [Android 2023]");
                // createChooser shows the app picker even when the user has set a default mail
                // app.
                Intent chooser = Intent.createChooser(intent, "Bug Report / Feedback");
                activity.startActivity(chooser);
                return;
            }
        }
    }

    /**
     * kind and activity are fixed when the listener is built.
     */
    public ReviewDialogClickListener(int kind, PhotoCompressActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
