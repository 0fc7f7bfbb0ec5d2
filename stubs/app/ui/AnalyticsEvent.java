// Stand-in for an ExoPlayer internal (private in the served library) that only DelayedAction's SDK branch, which no job reaches, uses.
package app.ui;

import analytics.EventTimeInfo;

public class AnalyticsEvent {
    public AnalyticsEvent(EventTimeInfo eventTime, long position, int kind) {
    }
}
