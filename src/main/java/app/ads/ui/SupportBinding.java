/*
 * Holds the support form's views as final fields set once by the constructor, which performs no
 * lookup. Text is entered through Material TextInputEditText fields plus a
 * MaterialAutoCompleteTextView for the topic. A FrameLayout named loading sits alongside the
 * submit CardView.
 */
package app.ads.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of activity_support.
 */
public final class SupportBinding {
    public final ConstraintLayout root;
    public final ImageView closeBtn;
    public final TextInputEditText inputEmail;
    public final TextInputEditText inputMsg;
    public final TextInputEditText inputName;
    public final TextInputEditText inputSubject;
    /**
     * Unlike the other inputs, this is an auto-complete view. Its text is read like an EditText's,
     * but its suggestions come only from an adapter it must be given.
     */
    public final MaterialAutoCompleteTextView inputTopic;
    public final FrameLayout loading;
    public final CardView submit;
    public final LinearLayout titleBar;

    /**
     * Four parameters share the TextInputEditText type. Swapping two at the call site compiles and
     * binds, for example, the email box to inputMsg, so keep this order.
     */
    public SupportBinding(ConstraintLayout root, ImageView closeBtn, TextInputEditText inputEmail,
            TextInputEditText inputMsg, TextInputEditText inputName, TextInputEditText inputSubject,
            MaterialAutoCompleteTextView inputTopic, FrameLayout loading, CardView submit, LinearLayout titleBar) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.inputEmail = inputEmail;
        this.inputMsg = inputMsg;
        this.inputName = inputName;
        this.inputSubject = inputSubject;
        this.inputTopic = inputTopic;
        this.loading = loading;
        this.submit = submit;
        this.titleBar = titleBar;
    }
}
