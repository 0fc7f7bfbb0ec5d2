/*
 * Routes taps on the main screen to one of seven behaviours chosen by action, each acting on the
 * shared MainActivity. Actions 0 and 4 animate a button and start another activity. Action 1
 * leaves for the system app-details settings. Actions 2 and 3 switch between two media lists and
 * reload them. Action 5 and the default branch animate the update card away, and the default
 * branch first opens the review link. Hiding the card finishes in CardHideAnimationListener when
 * the zoomout animation ends.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ads.ui.MainBinding;
import views.UpdateCardBinding;

import com.welvilia.purepixel.AboutActivity;
import com.welvilia.purepixel.MainActivity;
import com.welvilia.purepixel.PhotoCompressActivity;
import com.welvilia.purepixel.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select their own branches; any other value, negative ones included, takes the
     * default review-link branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        switch (action) {
            case 0: {
                MainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The new activity starts in the same call as the press animation, without waiting
                // for the animation to end.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.press);
                binding.aboutButton.startAnimation(animation);
                activity.startActivity(new Intent(activity, AboutActivity.class));
                return;
            }
            case 1: {
                MainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The permission card is replaced by a progress indicator before leaving the app,
                // and permissionPending records that the settings screen was opened from here.
                binding.permissionCard.setVisibility(View.GONE);
                MainBinding progressBinding = activity.binding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressBinding.permissionProgress.setVisibility(View.VISIBLE);
                activity.permissionPending = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // For a package named a.b the data becomes package:a.b, which points the
                // app-details settings action at this app.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            }
            case 2: {
                // Acts only when the other list is showing: from mediaType 2, it resets the album
                // to Recents, sets mediaType to 1, highlights recentsTab, clears albumsTab, hides
                // photoConfirm and calls loadVideos. A tap while mediaType is already 1 does
                // nothing.
                if (activity.mediaType == 2) {
                    activity.selectedAlbum = "Recents";
                    activity.mediaType = 1;
                    MainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.recentsTab.setBackgroundResource(R.drawable.rounded_black_tr);
                    MainBinding albumsTabBinding = activity.binding;
                    if (albumsTabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Resource 0 removes the background, so only one tab shows the
                    // rounded_black_tr highlight.
                    albumsTabBinding.albumsTab.setBackgroundResource(0);
                    MainBinding confirmBinding = activity.binding;
                    if (confirmBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    confirmBinding.photoConfirm.setVisibility(View.GONE);
                    activity.loadVideos();
                }
                return;
            }
            case 3: {
                // Mirror of action 2, going from mediaType 1 to 2: it highlights albumsTab, calls
                // clearSelection and then loadPhotos, and leaves photoConfirm's visibility
                // unchanged.
                if (activity.mediaType == 1) {
                    activity.selectedAlbum = "Recents";
                    activity.mediaType = 2;
                    MainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.albumsTab.setBackgroundResource(R.drawable.rounded_black_tr);
                    MainBinding recentsTabBinding = activity.binding;
                    if (recentsTabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recentsTabBinding.recentsTab.setBackgroundResource(0);
                    activity.clearSelection();
                    activity.loadPhotos();
                }
                return;
            }
            case 4: {
                MainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.press);
                binding.photoConfirm.startAnimation(animation);
                Intent intent = new Intent(activity, PhotoCompressActivity.class);
                // Sends the current selectedPhotos under the key urls; this activity is not
                // finished, so it stays underneath.
                intent.putExtra("urls", activity.selectedPhotos);
                activity.startActivity(intent);
                return;
            }
            case 5: {
                UpdateCardBinding updateCardBinding = activity.updateCardBinding;
                if (updateCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
                    throw null;
                }
                // The binding's card view is cast to CardView, which CardHideAnimationListener
                // needs in order to hide it at the end.
                CardView card = (CardView) updateCardBinding.card;
                Intrinsics.checkNotNullExpressionValue(card, "updateCardBinding.updateCard");
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.zoomout);
                // Attached before startAnimation so the end event reaches it; that callback clears
                // isLoading and hides the overlay and the card.
                animation.setAnimationListener(new CardHideAnimationListener(activity, card));
                card.startAnimation(animation);
                return;
            }
            default: {
                // Opens the review link with ACTION_VIEW, then runs the same zoomout hide as
                // action 5.
                String reviewLink = activity.getString(R.string.review_link);
                Intrinsics.checkNotNullExpressionValue(reviewLink, "getString(R.string.review_link)");
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(reviewLink)));
                UpdateCardBinding updateCardBinding = activity.updateCardBinding;
                if (updateCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
                    throw null;
                }
                CardView card = (CardView) updateCardBinding.card;
                Intrinsics.checkNotNullExpressionValue(card, "updateCardBinding.updateCard");
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.zoomout);
                animation.setAnimationListener(new CardHideAnimationListener(activity, card));
                card.startAnimation(animation);
                return;
            }
        }
    }
}
