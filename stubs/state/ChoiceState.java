// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package state;

/** A heartbeat kind and its header code (0 = none). */
public final class ChoiceState {
    public static final ChoiceState NONE = new ChoiceState(0);
    public final int code;

    public ChoiceState(int code) {
        this.code = code;
    }

    public static int codeOf(ChoiceState state) {
        return state.code;
    }
}
