// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class gz extends qc1 {
    public gz(qc1 a, qc1 b, qc1 c, qc1 d, qc1 e, qc1 f, qc1 g, qc1 h) {
    }
}
