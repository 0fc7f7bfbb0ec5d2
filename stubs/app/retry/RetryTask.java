// Stand-in for Firebase's token refresher (merged into FailureCallback's default branch; no app job
// reaches it): its backoff state and scheduler.
package app.retry;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class RetryTask {
    public long delaySeconds = -1L;
    public ScheduledFuture<?> scheduledTask;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public void cancel() {
        if (scheduledTask != null) {
            scheduledTask.cancel(false);
        }
    }
}
