package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.welvilia.purepixel.PhotoCompressActivity;

/**
 * Back on the photo screen: an open review card is closed; otherwise back does what the close
 * button does (cancel the running ffmpeg, then leave).
 */
public final class PhotoBackCallback extends OnBackPressedCallback {
    public final PhotoCompressActivity activity;

    public PhotoBackCallback(PhotoCompressActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.reviewCardOpen) {
            activity.closeReviewCard();
        } else {
            new PhotoCompressClickListener(1, activity).onClick(activity.binding.doneButton);
        }
    }
}
