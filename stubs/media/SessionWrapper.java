// Stand-in for an ExoPlayer internal (private in the served library) that only DelayedAction's SDK branch, which no job reaches, uses.
package media;

public class SessionWrapper {
    public Player player;

    public static class Player {
        public Object analyticsCollector;
    }
}
