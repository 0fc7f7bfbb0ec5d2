// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class xk0 {
    public int D;
    public Object F;

    public String p() {
        return null;
    }

    public int j() {
        return 0;
    }

    public boolean r() {
        return false;
    }

    public boolean s() {
        return false;
    }

    public String q() {
        return null;
    }
}
