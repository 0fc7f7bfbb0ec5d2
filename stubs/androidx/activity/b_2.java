// Stand-in for a Firestore SDK internal runnable under its shrunk name (TaskCallback kind 2 queues
// it on a stream); the SDK is not served and no app job reaches it.
package androidx.activity;

public final class b_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
