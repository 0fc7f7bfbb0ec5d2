// Stand-in for a Firebase internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package executors;

public class CallableTask implements java.util.concurrent.Callable<Object> {
    public CallableTask(ScheduledExecutor executor, java.util.concurrent.Callable<?> callable, com.google.android.gms.internal.ads.xd1 context) {
    }

    @Override
    public Object call() {
        return null;
    }
}
