// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class b00 extends qc1 {
    public b00(qc1 a, qc1 b, qc1 c, qc1 d, qc1 e) {
    }
}
