package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.PhotoCompressActivity;
import com.welvilia.purepixel.R;

import app.ads.ui.MainBinding;
import dialog.AlertDialogBuilder;
import dialog.AlertParams;
import lang.Intrinsics;
import review.ReactCardBinding;

/**
 * Dialog button handler: kind 0 asks for feedback, 1 shows the review card, and any other value
 * opens an e-mail chooser.
 */
public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PhotoCompressActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhotoCompressActivity activity = this.activity;
        int i3 = PhotoCompressActivity.NONE;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                String message = activity.getString(R.string.review_feedback);
                AlertParams alertParams = alertDialogBuilder.params;
                alertParams.message = message;
                alertDialogBuilder.setTitle(activity.getString(R.string.help_improve));
                String notNow = activity.getString(R.string.not_now);
                // The positive button reuses this class with kind 2, so accepting opens the mail
                // chooser. The negative button gets its own listener.
                DialogClickListener2 dialogClickListener2 = new DialogClickListener2(3);
                alertParams.negativeText = notNow;
                alertParams.negativeListener = dialogClickListener2;
                alertDialogBuilder.setPositiveButton(activity.getString(R.string.yes), new ReviewDialogClickListener(2, activity));
                Dialog create = alertDialogBuilder.create();
                Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
                create.show();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The card is inflated from its stub only once and reused after that. A ViewStub
                // cannot be inflated a second time.
                if (activity.reviewCard == null) {
                    MainBinding mainBinding = activity.binding;
                    if (mainBinding != null) {
                        activity.reviewCard = ReactCardBinding.bind(mainBinding.reviewCardStub.inflate());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Marked as animating before the overlay and zoom-in animation start.
                activity.animating = true;
                MainBinding mainBinding2 = activity.binding;
                if (mainBinding2 != null) {
                    ((FrameLayout) mainBinding2.reviewOverlay).setVisibility(0);
                    ReactCardBinding reactCardBinding = activity.reviewCard;
                    if (reactCardBinding != null) {
                        ((CardView) reactCardBinding.card).setVisibility(0);
                        ReactCardBinding reactCardBinding2 = activity.reviewCard;
                        if (reactCardBinding2 != null) {
                            ((CardView) reactCardBinding2.card).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                            ReactCardBinding reactCardBinding3 = activity.reviewCard;
                            if (reactCardBinding3 != null) {
                                ((CardView) reactCardBinding3.primaryButton).setOnClickListener(new PhotoCompressClickListener(7, activity));
                                ReactCardBinding reactCardBinding4 = activity.reviewCard;
                                if (reactCardBinding4 != null) {
                                    ((CardView) reactCardBinding4.secondaryButton).setOnClickListener(new PhotoCompressClickListener(8, activity));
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri parse = Uri.fromParts("mailto", "feedback@mail.example", null);
                // SENDTO with a mailto URI offers only apps that handle e-mail. The chooser lets
                // the user pick one each time.
                Intent intent = new Intent("android.intent.action.SENDTO", parse);
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback / Bug Report for PureStatus App [Android 2023]");
                Intent createChooser = Intent.createChooser(intent, "Bug Report / Feedback");
                activity.startActivity(createChooser);
                return;
            }
        }
    }

    public ReviewDialogClickListener(int kind, PhotoCompressActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
