// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs queued work one item at a time, in order. */
public class SerialExecutor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        worker.execute(task);
    }
}
