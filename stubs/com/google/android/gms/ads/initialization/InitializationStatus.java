// Stand-in for Google Mobile Ads' initialization status: no adapters behind it.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
