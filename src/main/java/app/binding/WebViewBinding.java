/*
 * Holds the web screen's views as final fields set by the constructor, along with an int kind kept
 * beside them. getRoot returns the root field.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_web_view (progressBar is the view webProgressBar). */
public final class WebViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeBtn;
    public final WebView tncWebView;
    public final ProgressBar progressBar;
    public final TextView webViewTitle;
    public final LinearLayout webViewTitleBar;
    /** This layout's number in the merged binding the code was recovered from (3). */
    public final int kind;

    /**
     * Only stores its arguments. It checks neither kind nor any view for null, so a missing view
     * shows up later as a NullPointerException at its first use.
     */
    public WebViewBinding(ConstraintLayout root, ImageView closeBtn, WebView tncWebView, ProgressBar webProgressBar,
            TextView webViewTitle, LinearLayout webViewTitleBar, int kind) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.tncWebView = tncWebView;
        this.progressBar = webProgressBar;
        this.webViewTitle = webViewTitle;
        this.webViewTitleBar = webViewTitleBar;
        this.kind = kind;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
