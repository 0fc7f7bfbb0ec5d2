// Stand-in for a Firebase internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package executors;

public class RunnableTask implements Runnable {
    public RunnableTask(ScheduledExecutor executor, Runnable runnable, com.google.android.gms.internal.ads.xd1 context, int kind) {
    }

    @Override
    public void run() {
    }
}
