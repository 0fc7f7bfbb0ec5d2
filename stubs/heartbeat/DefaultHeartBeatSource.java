// Stand-in for a Firestore SDK internal (gRPC call setup, not served here) that TaskCallback kinds 1/2 hold; no app job reaches it.
package heartbeat;

import state.ChoiceState;

public class DefaultHeartBeatSource {
    public ChoiceState heartBeatCode() {
        return ChoiceState.NONE;
    }
}
