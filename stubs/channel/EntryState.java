// Stand-in for an SDK internal of unknown origin that only SettingsJsonParser, SDK code no job reaches, uses.
package channel;

public interface EntryState {
    boolean isReady();

    int getCount();
}
