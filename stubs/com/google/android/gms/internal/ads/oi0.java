// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class oi0 extends ok0 {
    public oi0(Object a, Object b, Object c, int kind) {
    }

    public oi0(Object a, Object b, Object c) {
    }
}
