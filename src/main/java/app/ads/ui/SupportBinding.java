package app.ads.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of activity_support. The fields FeedbackClickListener reads keep the one-letter
 * names it reads them under; each one's view id is noted beside it.
 */
public final class SupportBinding {
    public final ConstraintLayout root;
    public final ImageView closeBtn;
    /** inputEmail */
    public final TextInputEditText F;
    /** inputMsg */
    public final TextInputEditText G;
    /** inputName */
    public final TextInputEditText H;
    /** inputSubject */
    public final TextInputEditText I;
    /** inputTopic */
    public final MaterialAutoCompleteTextView J;
    /** loading */
    public final FrameLayout K;
    /** submit */
    public final CardView L;
    public final LinearLayout titleBar;

    public SupportBinding(ConstraintLayout root, ImageView closeBtn, TextInputEditText inputEmail,
            TextInputEditText inputMsg, TextInputEditText inputName, TextInputEditText inputSubject,
            MaterialAutoCompleteTextView inputTopic, FrameLayout loading, CardView submit, LinearLayout titleBar) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.F = inputEmail;
        this.G = inputMsg;
        this.H = inputName;
        this.I = inputSubject;
        this.J = inputTopic;
        this.K = loading;
        this.L = submit;
        this.titleBar = titleBar;
    }
}
