// Stand-in for an ExoPlayer internal (its player state, private in the served library) that only InstallationTask, SDK code no job reaches, uses.
package playback;

public class PlayerWrapper {
    public PlayerImpl impl;
}
