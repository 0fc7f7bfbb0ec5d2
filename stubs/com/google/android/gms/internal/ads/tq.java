// Stand-in for a Google Mobile Ads SDK internal that AdWebViewClient's ad kinds (!= 0) compile against; no app job reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's display helper. */
public final class tq {
    /** dp to px for the context's display. */
    public static int k(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
