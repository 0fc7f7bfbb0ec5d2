// Stand-in for an ExoPlayer internal (its player state, private in the served library) that only InstallationTask, SDK code no job reaches, uses.
package playback;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public boolean featureEnabled;
    public final Listeners listeners = new Listeners();

    /** Keeps each event sent, by id. */
    public static class Listeners {
        public final List<Object> sent = new ArrayList<>();

        public void send(int eventId, Object event) {
            sent.add(event);
        }
    }
}
