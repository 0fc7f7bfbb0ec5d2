// Stand-in for an SDK internal of unknown origin that only SettingsJsonParser, SDK code no job reaches, uses.
package channel;

public interface StateInspector {
    boolean isReady(Object state);

    int getCount(Object state);
}
