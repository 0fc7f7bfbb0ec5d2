// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class kv {
    public z90 P0;
    public qc1 Q0, g1, h1, i1, j1, q1, r1, s1, t1, u1, v1, J0, o;
}
