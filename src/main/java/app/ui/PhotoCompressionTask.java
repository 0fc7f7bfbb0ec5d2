/*
 * Runs as the step after each photo compression in PhotoCompressActivity, written as a Kotlin
 * coroutine lambda with no suspension point. It shows the badge for the photo just finished,
 * advances compressedCount and calls compressPhoto again while inputs remain, so the photos are
 * handled one after another. After the last one it swaps the progress views for the result card
 * and footer, raises the stored compression counter, may ask for a review, and logs a
 * photo_compressed event with the number of inputs. All its state lives on the activity.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.photo.PhotoCompressBinding;
import com.welvilia.purepixel.PhotoCompressActivity;
import com.welvilia.purepixel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class PhotoCompressionTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PhotoCompressActivity activity;

    public PhotoCompressionTask(PhotoCompressActivity photoCompressActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoCompressActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create builds a fresh task for the same activity; the value argument is ignored.
        return new PhotoCompressionTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the new task at once with Unit as its input; since invokeSuspend never suspends,
        // the return value is always Unit.
        return ((PhotoCompressionTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resumed result before any view is touched.
        ResultKt.throwOnFailure(result);
        PhotoCompressActivity photoCompressActivity = this.activity;
        // The badge uses the index before the increment, so it marks the photo that just finished;
        // a count beyond the badge list is skipped instead of throwing.
        if (photoCompressActivity.compressedCount < photoCompressActivity.badgeViews.size()) {
            ((ImageView) photoCompressActivity.badgeViews.get(photoCompressActivity.compressedCount)).setVisibility(View.VISIBLE);
        }
        PhotoCompressActivity activityForCount = this.activity;
        activityForCount.compressedCount++;
        // Example: with three inputs, successive runs see counts 0, 1 and 2 and raise them to 1, 2
        // and 3; the first two call compressPhoto, and the third, at 3, goes to the finish branch.
        if (activityForCount.compressedCount < activityForCount.inputUrls.size()) {
            this.activity.compressPhoto();
        } else {
            PhotoCompressActivity activityForProgress = this.activity;
            PhotoCompressBinding progressBinding = activityForProgress.binding;
            if (progressBinding != null) {
                progressBinding.progressContainer.setVisibility(View.GONE);
                PhotoCompressActivity activityForResult = this.activity;
                PhotoCompressBinding resultBinding = activityForResult.binding;
                if (resultBinding != null) {
                    resultBinding.resultCard.setVisibility(View.VISIBLE);
                    PhotoCompressActivity activityForFooter = this.activity;
                    PhotoCompressBinding footerBinding = activityForFooter.binding;
                    if (footerBinding != null) {
                        footerBinding.footer.setVisibility(View.VISIBLE);
                        // compressing is cleared only after the result card and footer are shown;
                        // a null binding at any step throws first and leaves it set.
                        activityForFooter.compressing = false;
                        for (LinearProgressIndicator indicator : (ArrayList<LinearProgressIndicator>) activityForFooter.progressBars) {
                            indicator.setVisibility(View.GONE);
                        }
                        SharedPreferences countPrefs = activityForFooter.sharedPref;
                        if (countPrefs != null) {
                            // A missing key counts as 0, so the first finished batch stores 1.
                            int compressCount = countPrefs.getInt("compressCount", 0) + 1;
                            SharedPreferences reviewPrefs = activityForFooter.sharedPref;
                            if (reviewPrefs != null) {
                                boolean reviewDone = reviewPrefs.getBoolean("reviewDone", false);
                                SharedPreferences editPrefs = activityForFooter.sharedPref;
                                if (editPrefs != null) {
                                    // apply writes to disk in the background, but the new value is
                                    // already visible to the next read.
                                    editPrefs.edit().putInt("compressCount", compressCount).apply();
                                    // ask for a review on every seventh compression until one was given
                                    if (compressCount % 7 == 0 && !reviewDone) {
                                        // Example: a stored 13 becomes 14, and 14 % 7 is 0, so the
                                        // dialog appears unless reviewDone is true; 15 through 20
                                        // show nothing.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activityForFooter);
                                        builder.setMessage(activityForFooter.getString(R.string.like_pp));
                                        builder.setTitle(activityForFooter.getString(R.string.love_pp));
                                        // No and yes go to ReviewDialogClickListener modes 0 and 1
                                        // on this activity.
                                        builder.setNegativeButton(activityForFooter.getString(R.string.no_em), new ReviewDialogClickListener(0, activityForFooter));
                                        builder.setPositiveButton(activityForFooter.getString(R.string.yes_em), new ReviewDialogClickListener(1, activityForFooter));
                                        Dialog dialog = builder.create();
                                        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                                        dialog.show();
                                    }
                                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityForFooter);
                                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this@PhotoCompressActivity)");
                                    Bundle bundle = new Bundle();
                                    ArrayList inputUrls = activityForFooter.inputUrls;
                                    // The same input count is logged twice, once as an int and
                                    // once as its decimal string.
                                    bundle.putInt("count", inputUrls.size());
                                    bundle.putString("count_s", String.valueOf(inputUrls.size()));
                                    analytics.logEvent("photo_compressed", bundle);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
