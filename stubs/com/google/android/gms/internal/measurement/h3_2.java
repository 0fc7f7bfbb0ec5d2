// Stand-in for a Google Play services measurement internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.measurement;

public class h3_2 {
    public static void F(Object value) {
    }
}
