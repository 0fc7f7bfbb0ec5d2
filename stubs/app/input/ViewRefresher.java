// Stand-in for the Material dropdown end icon (merged into ActionClickListener kind 5; no app job
// reaches it): its refresh.
package app.input;

public interface ViewRefresher {
    void refresh();
}
