// Stand-in for a Google Mobile Ads SDK internal that AdWebViewClient's ad kinds (!= 0) compile against; no app job reaches it.
package app.ads.loader;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.ads.client.AdListener;
import com.google.android.gms.internal.ads.m7_2;

/** An ad web view's loader: its context, listener, host view and click-url processor. */
public class AdLoader {
    public Context context;
    public AdListener listener;
    public View hostView;
    public UrlProcessor urlProcessor;

    /** URLs under this prefix load inside the ad web view. */
    public String adUrlPrefix() {
        return "";
    }

    public interface UrlProcessor {
        Uri a(Uri uri, Context context, View view, Object activity) throws m7_2;
    }
}
