// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package firestore;

import remote.StreamTask;
import rpc.ClientCall;

/** Listens to one call of a stream. */
public class StreamListener {
    public final CallProvider provider;
    public final StreamTask stream;
    public final ClientCall[] calls;

    public StreamListener(CallProvider provider, StreamTask stream, ClientCall[] calls) {
        this.provider = provider;
        this.stream = stream;
        this.calls = calls;
    }
}
