package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.ads.client.AdClientRegistry;
import app.ads.client.AdListener;
import app.ads.error.AdErrors;
import app.ads.loader.AdLoader;
import app.ads.util.AdLog;
import app.binding.WebViewBinding;
import com.welvilia.purepixel.WebViewActivity;
import com.google.android.gms.internal.ads.m7_2;
import com.google.android.gms.internal.ads.tq;

public final class AdWebViewClient extends WebViewClient {
    public final int kind;
    public final Object owner;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        int kind = this.kind;
        // Returning true stops the WebView from loading the URL. Only URLs starting with the ad
        // prefix set this to false.
        boolean handled = true;
        switch (kind) {
            case 0:
                // With kind 0 a null URL is consumed without loading anything. Every other URL is
                // loaded in the same WebView.
                if (str == null) {
                    return true;
                }
                if (webView != null) {
                    webView.loadUrl(str);
                }
                return true;
            default:
                {
                    Object target;
                    Object sameTarget = target = this.owner;
                    AdLoader adLoader = (AdLoader) target;
                    // For non-zero kinds str is dereferenced here, so a null URL throws.
                    boolean startsWith = str.startsWith(adLoader.adUrlPrefix());
                    int height = 0;
                    if (startsWith) {
                        handled = false;
                    } else {
                        // Every path that leaves this labeled block reaches the height update
                        // below. Only the resize branch sets a non-zero height.
                        applyHeight: {
                            RemoteException e;
                            // No ad was available. Both listener calls use code 3, and the host
                            // view collapses to height 0.
                            if (str.startsWith("gmsg://noAdLoaded")) {
                                AdListener listener = adLoader.listener;
                                if (listener != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        listener.onError(AdErrors.create(3, null, null));
                                    } catch (RemoteException e1) {
                                        AdLog.logError("#007 Could not call remote method.", e1);
                                    }
                                }
                                AdListener listener2 = adLoader.listener;
                                if (listener2 != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        listener2.onErrorCode(3);
                                        // Leaving the labeled block skips the log call and goes
                                        // straight to the height update.
                                        break applyHeight;
                                    } catch (RemoteException e1) {
                                        e = e1;
                                    }
                                    AdLog.logError("#007 Could not call remote method.", e);
                                }
                            } else if (!str.startsWith("gmsg://scriptLoadFailed")) {
                                boolean isResize = str.startsWith("gmsg://adResized");
                                Context context = adLoader.context;
                                if (!isResize) {
                                    if (str.startsWith("gmsg://")) {
                                        return handled;
                                    }
                                    // Any non-gmsg URL counts as an ad click. Both click and
                                    // left-application are reported before the browser opens.
                                    AdListener listener = adLoader.listener;
                                    if (listener != null) {
                                        try {
                                            if (false) {
                                                throw (RemoteException) null;
                                            }
                                            listener.onAdClicked();
                                            ((AdLoader) sameTarget).listener.onAdLeftApplication();
                                        } catch (RemoteException e1) {
                                            AdLog.logError("#007 Could not call remote method.", e1);
                                        }
                                    }
                                    // If processing the URL fails, the unprocessed uri is still
                                    // opened.
                                    if (adLoader.urlProcessor != null) {
                                        Uri uri = Uri.parse(str);
                                        try {
                                            if (false) {
                                                throw (m7_2) null;
                                            }
                                            uri = adLoader.urlProcessor.a(uri, context, null, null);
                                        } catch (m7_2 m7Exception) {
                                            AdLog.logWarning("Unable to process ad data", m7Exception);
                                        }
                                        str = uri.toString();
                                    }
                                    // Opens the URL in an external app through ACTION_VIEW using
                                    // the loader's context.
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(str));
                                    context.startActivity(intent);
                                    return handled;
                                }
                                AdListener listener = adLoader.listener;
                                if (listener != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        listener.onAdResized();
                                    } catch (RemoteException e1) {
                                        AdLog.logError("#007 Could not call remote method.", e1);
                                    }
                                }
                                // A missing, empty or non-numeric height parameter leaves height
                                // at 0, so the host view collapses instead of resizing.
                                String queryParameter = Uri.parse(str).getQueryParameter("height");
                                if (!TextUtils.isEmpty(queryParameter)) {
                                    try {
                                        tq util = AdClientRegistry.instance.util;
                                        height = tq.k(context, Integer.parseInt(queryParameter));
                                    } catch (NumberFormatException e1) {}
                                }
                            } else {
                                // Script load failure reports error 1 to onError but code 0 to
                                // onErrorCode, as onReceivedError does below.
                                AdListener listener = adLoader.listener;
                                if (listener != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        listener.onError(AdErrors.create(1, null, null));
                                    } catch (RemoteException e1) {
                                        AdLog.logError("#007 Could not call remote method.", e1);
                                    }
                                }
                                AdListener listener2 = adLoader.listener;
                                if (listener2 != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        listener2.onErrorCode(0);
                                        break applyHeight;
                                    } catch (RemoteException e1) {
                                        e = e1;
                                    }
                                    AdLog.logError("#007 Could not call remote method.", e);
                                }
                            }
                        }
                        if (adLoader.hostView != null) {
                            // -1 is MATCH_PARENT, so only the height changes. For example, a
                            // resize with height=50 uses the value derived from 50, and a failure
                            // uses 0.
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, height);
                            adLoader.hostView.setLayoutParams(params);
                        }
                    }
                    return handled;
                }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0:
                // With kind 0 navigation stays in this WebView. For other kinds the default
                // handling applies.
                String valueOf = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                if (webView != null) {
                    webView.loadUrl(valueOf);
                }
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                WebViewBinding binding = ((WebViewActivity) this.owner).binding;
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(0);
                    super.onPageStarted(webView, str, bitmap);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                WebViewBinding binding = ((WebViewActivity) this.owner).binding;
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                    super.onPageFinished(webView, str);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.kind) {
            case 0:
                WebViewBinding binding = ((WebViewActivity) this.owner).binding;
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // A load error in the ad WebView reports error 1 to onError and code 0 to
                // onErrorCode. Each listener call is logged and skipped if it fails.
                AdLoader adLoader = (AdLoader) this.owner;
                AdListener listener = adLoader.listener;
                if (listener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.onError(AdErrors.create(1, null, null));
                    } catch (RemoteException remoteException) {
                        AdLog.logError("#007 Could not call remote method.", remoteException);
                    }
                }
                AdListener listener2 = adLoader.listener;
                if (listener2 != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener2.onErrorCode(0);
                        return;
                    } catch (RemoteException remoteException2) {
                        AdLog.logError("#007 Could not call remote method.", remoteException2);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Kind decides how owner is cast. 0 needs a WebViewActivity, any other value needs an
     * AdLoader, or the first callback throws ClassCastException.
     */
    public AdWebViewClient(int i, Object obj) {
        super();
        this.kind = i;
        this.owner = obj;
    }
}
