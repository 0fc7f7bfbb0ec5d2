// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class ik0 extends ok0 {
    public ik0(rj wrapper, android.content.Context context, nq client, java.util.concurrent.ScheduledExecutorService scheduler, fr executor, String label) {
    }
}
