// Stand-in for Google Mobile Ads' background-initialization switches: both off.
package com.google.android.gms.internal.ads;

public final class me {
    public static final me a = new me();
    public static final me b = new me();

    public Object k() {
        return Boolean.FALSE;
    }
}
