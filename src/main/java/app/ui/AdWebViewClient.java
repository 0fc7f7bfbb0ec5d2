package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
    /**
     * Chooses the role for every callback: 0 means the browser screen, any other value means the
     * ad loader; set once in the constructor.
     */
    public final int kind;
    /**
     * A WebViewActivity for kind 0 and an AdLoader otherwise; callbacks cast it unchecked, so a
     * mismatched pair fails with ClassCastException in the first callback that casts.
     */
    public final Object owner;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int kind = this.kind;
        boolean handled = true;
        switch (kind) {
            case 0:
                // A null URL is consumed without loading anything.
                if (url == null) {
                    return true;
                }
                if (webView != null) {
                    webView.loadUrl(url);
                }
                return true;
            default:
                {
                    Object target;
                    Object sameTarget = target = this.owner;
                    AdLoader adLoader = (AdLoader) target;
                    // For non-zero kinds url is dereferenced here, so a null URL throws.
                    boolean isAdUrl = url.startsWith(adLoader.adUrlPrefix());
                    // Stays 0 unless an adResized message carries a parseable height, so error
                    // messages and bad heights both collapse the host view to zero height.
                    int height = 0;
                    if (isAdUrl) {
                        handled = false;
                    } else {
                        applyHeight: {
                            RemoteException e;
                            // No-fill message: reported as error code 3 through both onError and
                            // onErrorCode, after which the host view shrinks to height 0.
                            if (url.startsWith("gmsg://noAdLoaded")) {
                                AdListener listener = adLoader.listener;
                                if (listener != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        listener.onError(AdErrors.create(3, null, null));
                                    } catch (RemoteException onErrorFailure) {
                                        AdLog.logError("#007 Could not call remote method.", onErrorFailure);
                                    }
                                }
                                // When onErrorCode succeeds, the break skips the log call; when it
                                // throws, the exception is kept in e and logged after the catch.
                                AdListener errorCodeListener = adLoader.listener;
                                if (errorCodeListener != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        errorCodeListener.onErrorCode(3);
                                        break applyHeight;
                                    } catch (RemoteException errorCodeFailure) {
                                        e = errorCodeFailure;
                                    }
                                    AdLog.logError("#007 Could not call remote method.", e);
                                }
                            } else if (!url.startsWith("gmsg://scriptLoadFailed")) {
                                boolean isResize = url.startsWith("gmsg://adResized");
                                Context context = adLoader.context;
                                if (!isResize) {
                                    if (url.startsWith("gmsg://")) {
                                        return handled;
                                    }
                                    // Outside link: the listener is told of a click and of leaving
                                    // the app before the viewer opens.
                                    AdListener listener = adLoader.listener;
                                    if (listener != null) {
                                        try {
                                            if (false) {
                                                throw (RemoteException) null;
                                            }
                                            listener.onAdClicked();
                                            ((AdLoader) sameTarget).listener.onAdLeftApplication();
                                        } catch (RemoteException clickReportFailure) {
                                            AdLog.logError("#007 Could not call remote method.", clickReportFailure);
                                        }
                                    }
                                    // With a URL processor present, the link is passed through
                                    // urlProcessor.a with the context; if that throws m7_2, a
                                    // warning is logged and the unmodified URI is kept.
                                    if (adLoader.urlProcessor != null) {
                                        Uri uri = Uri.parse(url);
                                        try {
                                            if (false) {
                                                throw (m7_2) null;
                                            }
                                            uri = adLoader.urlProcessor.a(uri, context, null, null);
                                        } catch (m7_2 m7Exception) {
                                            AdLog.logWarning("Unable to process ad data", m7Exception);
                                        }
                                        url = uri.toString();
                                    }
                                    // ACTION_VIEW lets the system pick an app for the link,
                                    // started from the loader's context.
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(url));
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
                                    } catch (RemoteException resizeReportFailure) {
                                        AdLog.logError("#007 Could not call remote method.", resizeReportFailure);
                                    }
                                }
                                String heightParam = Uri.parse(url).getQueryParameter("height");
                                if (!TextUtils.isEmpty(heightParam)) {
                                    try {
                                        tq util = AdClientRegistry.instance.util;
                                        height = tq.k(context, Integer.parseInt(heightParam));
                                    } catch (NumberFormatException badHeight) {}
                                }
                            } else {
                                // Script-load failure: error code 1 goes to onError and code 0 to
                                // onErrorCode, then the host view collapses as in the no-fill
                                // case.
                                AdListener listener = adLoader.listener;
                                if (listener != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        listener.onError(AdErrors.create(1, null, null));
                                    } catch (RemoteException onErrorFailure) {
                                        AdLog.logError("#007 Could not call remote method.", onErrorFailure);
                                    }
                                }
                                AdListener errorCodeListener = adLoader.listener;
                                if (errorCodeListener != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        errorCodeListener.onErrorCode(0);
                                        break applyHeight;
                                    } catch (RemoteException errorCodeFailure) {
                                        e = errorCodeFailure;
                                    }
                                    AdLog.logError("#007 Could not call remote method.", e);
                                }
                            }
                        }
                        if (adLoader.hostView != null) {
                            // -1 is MATCH_PARENT, so the width fills the parent and only the
                            // height changes; with no host view the message still returns true.
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, height);
                            adLoader.hostView.setLayoutParams(params);
                        }
                    }
                    return handled;
                }
        }
    }

    /**
     * For kind 0 the request's URL loads into the same WebView, and a null request becomes the
     * text "null" through String.valueOf. Other kinds use the platform default, which hands the
     * URL string to the overload above, so both overloads share the ad handling.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        switch (this.kind) {
            case 0:
                String url = String.valueOf(request != null ? request.getUrl() : null);
                if (webView != null) {
                    webView.loadUrl(url);
                }
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, request);
        }
    }

    /**
     * Kind 0 shows the owner's progress bar. The activity's binding must be assigned before the
     * first page starts, otherwise the Kotlin helper throws and the throw null after it is never
     * reached.
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                WebViewBinding binding = ((WebViewActivity) this.owner).binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(webView, url, bitmap);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    /**
     * Hides the progress bar once a page completes, with the same binding requirement as
     * onPageStarted.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        switch (this.kind) {
            case 0:
                WebViewBinding binding = ((WebViewActivity) this.owner).binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    super.onPageFinished(webView, url);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    /**
     * Kind 0 hides the progress bar on a load error. Ad kinds report the same codes as a
     * script-load failure, 1 to onError and 0 to onErrorCode, but leave the host view size alone.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        switch (this.kind) {
            case 0:
                WebViewBinding binding = ((WebViewActivity) this.owner).binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    super.onReceivedError(webView, request, error);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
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
                AdListener errorCodeListener = adLoader.listener;
                if (errorCodeListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        errorCodeListener.onErrorCode(0);
                        return;
                    } catch (RemoteException errorCodeFailure) {
                        AdLog.logError("#007 Could not call remote method.", errorCodeFailure);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    public AdWebViewClient(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
