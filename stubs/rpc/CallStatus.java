// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package rpc;

/** The status a call ends with, and its cause. */
public final class CallStatus {
    public static final CallStatus UNAUTHENTICATED = new CallStatus("UNAUTHENTICATED", null);
    public final String code;
    public final Throwable cause;

    private CallStatus(String code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    public CallStatus withCause(Throwable cause) {
        return new CallStatus(code, cause);
    }
}
