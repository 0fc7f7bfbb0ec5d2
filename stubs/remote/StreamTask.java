// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package remote;

import scheduling.SerialExecutor;

/** One stream, the queue its work runs on, and that work (queued once its call has started). */
public class StreamTask implements Runnable {
    public Object queue = new SerialExecutor();

    @Override
    public void run() {
    }
}
