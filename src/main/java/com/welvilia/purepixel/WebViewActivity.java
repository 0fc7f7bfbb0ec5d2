/*
 * Shows a titled web page described by intent extras. After checking and binding its views,
 * onCreate reads "title" and "url" from the extras. It shows the title and loads the url in the
 * WebView, with AdWebViewClient as the client. Without extras it shows only an error title.
 */
package com.welvilia.purepixel;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.WebViewBinding;

import app.ui.ActionClickListener;
import app.ui.AdWebViewClient;

import androidx.viewbinding.ViewBindings;

public final class WebViewActivity extends AppCompatActivity {

    public WebViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);

        // Each required view is looked up; a missing one is reported by its id.
        int id = R.id.closeBtn;
        // Any break skips to the throw after the block, with id holding the view that was not
        // found.
        missingId:
        {
            ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.closeBtn);
            if (closeBtn == null) break missingId;
            id = R.id.tncWebView;
            WebView tncWebView = (WebView) ViewBindings.findChildViewById(view, R.id.tncWebView);
            if (tncWebView == null) break missingId;
            id = R.id.webProgressBar;
            ProgressBar webProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.webProgressBar);
            if (webProgressBar == null) break missingId;
            id = R.id.webViewTitle;
            TextView webViewTitle = (TextView) ViewBindings.findChildViewById(view, R.id.webViewTitle);
            if (webViewTitle == null) break missingId;
            id = R.id.webViewTitleBar;
            LinearLayout webViewTitleBar = (LinearLayout) ViewBindings.findChildViewById(view,
                    R.id.webViewTitleBar);
            if (webViewTitleBar == null) break missingId;

            // The cast assumes the layout root is a ConstraintLayout.
            binding = new WebViewBinding((ConstraintLayout) view, closeBtn, tncWebView, webProgressBar,
                    webViewTitle, webViewTitleBar, 3);

            setContentView(binding.getRoot());

            Bundle bundle = getIntent().getExtras();
            // With no extras, nothing is loaded and the close button gets no listener.
            if (bundle != null) {
                // Either key may be absent from a non-null bundle; getString then returns null,
                // and setText(null) leaves the title empty.
                String title = bundle.getString("title");
                String url = bundle.getString("url");

                binding.webViewTitle.setText(title);

                binding.closeBtn.setOnClickListener(new ActionClickListener(3, this));

                // The client is set before loadUrl so that the first page load already goes
                // through it.
                binding.tncWebView.setWebViewClient(new AdWebViewClient(0, this));
                // String.valueOf hands loadUrl a non-null String even when the url extra is
                // absent.
                binding.tncWebView.loadUrl(String.valueOf(url));
            } else {
                binding.webViewTitle.setText(getString(R.string.error));
            }
            return;
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
