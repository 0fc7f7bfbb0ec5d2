/*
 * Finds every view of the video screen's layout once, by id, and keeps it in a final field, so
 * screen code never repeats findViewById. inflate builds the layout with no parent and hands its
 * root to the constructor. The constructor can also take a root that is already inflated. The
 * three ViewStub fields are placeholders whose cards only exist after inflation.
 */
package app.ads.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welvilia.purepixel.R;

/** View binding of activity_compress (the video screen). */
public final class CompressActivityBinding {
    public final View root;
    /**
     * A ViewStub removes itself from the hierarchy when it is inflated. After that, these three
     * fields no longer point at anything on screen, so the inflated card must be kept in its own
     * reference.
     */
    public final ViewStub configCardStub;
    public final ViewStub reactCardStub;
    public final ViewStub reviewCardStub;
    public final FrameLayout cardContainer;
    public final FrameLayout loadingOverlay;
    public final CardView subscribeCard;
    public final TextView backButton;
    public final ImageView closeImage;
    public final CardView statusCard;
    public final ImageView preview;
    public final FrameLayout progressContainer;
    public final FrameLayout inputContainer;
    public final LinearLayout trimButton;
    public final CardView compressButton;
    public final CardView progressCard;
    public final LinearLayout clipList;
    public final LinearProgressIndicator progressIndicator;
    public final ImageView resultIcon;
    public final TextView doneText;
    public final CardView contactCard;
    public final TextView actionText;
    public final CardView configCard;
    public final CardView shareCard;
    public final CardView homeCard;
    public final CardView tipCard;
    public final TextView tipPrev;
    public final TextView tipNext;
    public final TextView tipText;
    public final TextView tipCounter;
    public final FrameLayout adContainer;

    /**
     * The fields are final and set only here. An id that the root does not contain leaves its
     * field null for the binding's whole life. findViewById's generic result is cast on
     * assignment, so a view of a different class fails with ClassCastException while the binding
     * is being built.
     */
    public CompressActivityBinding(View root) {
        this.root = root;
        configCardStub = root.findViewById(R.id.configCardStub);
        reactCardStub = root.findViewById(R.id.reactCardStub);
        reviewCardStub = root.findViewById(R.id.reviewCardStub);
        cardContainer = root.findViewById(R.id.cardContainer);
        loadingOverlay = root.findViewById(R.id.loadingOverlay);
        subscribeCard = root.findViewById(R.id.subscribeCard);
        backButton = root.findViewById(R.id.backButton);
        closeImage = root.findViewById(R.id.closeImage);
        statusCard = root.findViewById(R.id.statusCard);
        preview = root.findViewById(R.id.preview);
        progressContainer = root.findViewById(R.id.progressContainer);
        inputContainer = root.findViewById(R.id.inputContainer);
        trimButton = root.findViewById(R.id.trimButton);
        compressButton = root.findViewById(R.id.compressButton);
        progressCard = root.findViewById(R.id.progressCard);
        clipList = root.findViewById(R.id.clipList);
        progressIndicator = root.findViewById(R.id.progressIndicator);
        resultIcon = root.findViewById(R.id.resultIcon);
        doneText = root.findViewById(R.id.doneText);
        contactCard = root.findViewById(R.id.contactCard);
        actionText = root.findViewById(R.id.actionText);
        configCard = root.findViewById(R.id.configCard);
        shareCard = root.findViewById(R.id.shareCard);
        homeCard = root.findViewById(R.id.homeCard);
        tipCard = root.findViewById(R.id.tipCard);
        tipPrev = root.findViewById(R.id.tipPrev);
        tipNext = root.findViewById(R.id.tipNext);
        tipText = root.findViewById(R.id.tipText);
        tipCounter = root.findViewById(R.id.tipCounter);
        adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * A null parent with attachToRoot false means the root element's XML layout parameters are not
     * applied yet. The root is not attached anywhere, so the caller must attach binding.root
     * itself, for instance as the activity's content view.
     */
    public static CompressActivityBinding inflate(LayoutInflater inflater) {
        return new CompressActivityBinding(inflater.inflate(R.layout.activity_compress, null, false));
    }
}
