// Stand-in for Google Mobile Ads' mediation adapter factory: no adapters.
package com.google.android.gms.internal.ads;

public final class ek {
}
