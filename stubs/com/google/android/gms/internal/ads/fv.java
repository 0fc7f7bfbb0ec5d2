// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class fv {
    public qu b;
    public qc1 f;
    public qc1 D;
    public qc1 J;
    public qc1 j0;
    public Object r;
    public tu d;
    public qc1 h;
}
