// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package com.google.android.gms.internal.measurement;

import rpc.CallStatus;
import rpc.Headers;

/** Receives the headers of a call, or the status that fails it. */
public abstract class m3_2 {
    public abstract void a(Headers headers);

    public abstract void f(CallStatus status);
}
