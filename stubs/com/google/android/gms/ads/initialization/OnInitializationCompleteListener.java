// Stand-in for Google Mobile Ads' initialization listener (ads are not served here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
