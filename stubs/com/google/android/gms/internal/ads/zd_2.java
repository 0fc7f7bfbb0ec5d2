// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class zd_2 {
    public zd_2(qc1 supplier, tu tracer, h90 provider, qc1 stages, int kind) {
    }

    public zd_2(qc1 a, qc1 b, qc1 c, qc1 d, int kind) {
    }
}
