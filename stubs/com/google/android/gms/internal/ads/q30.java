// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class q30 {
    public q30(int size) {
    }

    public void R(hp0 key, qc1 value) {
    }

    public Object k0() {
        return null;
    }
}
