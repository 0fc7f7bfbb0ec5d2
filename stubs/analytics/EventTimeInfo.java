// Stand-in for an ExoPlayer internal (private in the served library) that only DelayedAction's SDK branch, which no job reaches, uses.
package analytics;

public class EventTimeInfo {
}
