// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package com.google.android.gms.internal.ads;

public class vk0 {
    public vk0(rj wrapper, android.content.Context context, java.util.concurrent.ScheduledExecutorService scheduler, fr executor, int number, boolean first, boolean second) {
    }
}
