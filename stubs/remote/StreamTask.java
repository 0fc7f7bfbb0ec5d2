// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package remote;

import scheduling.SerialExecutor;

/** One stream and the queue its work runs on. */
public class StreamTask {
    public Object queue = new SerialExecutor();
}
