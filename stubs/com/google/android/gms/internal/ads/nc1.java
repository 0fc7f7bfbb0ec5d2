// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class nc1 extends qc1 {
    public static int c;

    public nc1(java.util.List<?> first, java.util.List<?> second) {
    }
}
