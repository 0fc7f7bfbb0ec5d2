// Stand-in for an SDK internal (Firebase Crashlytics settings; not served here) that only SettingsJsonParser, itself SDK code no job reaches, uses.
// The session settings: how many custom exception events a session keeps.
package common;

public class SessionSettings {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;
    public final Object extra;

    public SessionSettings(int maxCustomExceptionEvents, int maxCompleteSessionsCount, Object extra) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
        this.extra = extra;
    }
}
