package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.welvilia.purepixel.PhotoCompressActivity;
import com.welvilia.purepixel.R;

import app.photo.MainBinding;
import app.review.ReviewCardBinding;
import kotlin.jvm.internal.Intrinsics;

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
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                String message = activity.getString(R.string.review_feedback);
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setTitle(activity.getString(R.string.help_improve));
                String notNow = activity.getString(R.string.not_now);
                // The positive button reuses this class with kind 2, so accepting opens the mail
                // chooser. The negative button gets its own listener.
                DialogClickListener2 dialogClickListener2 = new DialogClickListener2(3);
                alertDialogBuilder.setNegativeButton(notNow, dialogClickListener2);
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
                        activity.reviewCard = ReviewCardBinding.bind(mainBinding.reviewCardStub.inflate());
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
                    ReviewCardBinding reactCardBinding = activity.reviewCard;
                    if (reactCardBinding != null) {
                        ((CardView) reactCardBinding.card).setVisibility(0);
                        ReviewCardBinding reactCardBinding2 = activity.reviewCard;
                        if (reactCardBinding2 != null) {
                            ((CardView) reactCardBinding2.card).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                            ReviewCardBinding reactCardBinding3 = activity.reviewCard;
                            if (reactCardBinding3 != null) {
                                ((CardView) reactCardBinding3.yesButton).setOnClickListener(new PhotoCompressClickListener(7, activity));
                                ReviewCardBinding reactCardBinding4 = activity.reviewCard;
                                if (reactCardBinding4 != null) {
                                    ((CardView) reactCardBinding4.noButton).setOnClickListener(new PhotoCompressClickListener(8, activity));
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
