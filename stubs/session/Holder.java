// Stand-in for an ExoPlayer internal (private in the served library) that only DelayedAction's SDK branch, which no job reaches, uses.
package session;

public class Holder {
    public Object session;
}
