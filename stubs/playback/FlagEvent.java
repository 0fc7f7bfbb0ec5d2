// Stand-in for an ExoPlayer internal (its player state, private in the served library) that only InstallationTask, SDK code no job reaches, uses.
package playback;

public class FlagEvent {
    public final boolean enabled;
    public final int kind;

    public FlagEvent(boolean enabled, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }
}
