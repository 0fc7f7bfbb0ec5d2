// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class dw0 {
    public static dw0 v(Object a, Object b, Object c, Object d, Object e, Object[] rest) {
        return new dw0();
    }
}
