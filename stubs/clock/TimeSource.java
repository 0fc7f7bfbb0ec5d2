// Stand-in for an SDK internal (Firebase Crashlytics settings; not served here) that only SettingsJsonParser, itself SDK code no job reaches, uses.
// The clock the settings expiry is measured by.
package clock;

public interface TimeSource {
}
