// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package rpc;

import firestore.StreamListener;

public abstract class ClientCall {
    public abstract void start(StreamListener listener, Headers headers);

    public abstract void request(int count);
}
