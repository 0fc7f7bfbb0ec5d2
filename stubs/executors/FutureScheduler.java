// Stand-in for a Firebase internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package executors;

public interface FutureScheduler {
    java.util.concurrent.ScheduledFuture schedule(com.google.android.gms.internal.ads.xd1 context);
}
