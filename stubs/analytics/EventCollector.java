// Stand-in for an ExoPlayer internal (private in the served library) that only DelayedAction's SDK branch, which no job reaches, uses.
package analytics;

public class EventCollector {
    public EventTimeInfo currentEventTime() {
        return new EventTimeInfo();
    }

    public void sendEvent(EventTimeInfo eventTime, int eventId, Object event) {
    }
}
