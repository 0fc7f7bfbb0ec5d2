// Stand-in for a Firebase Installations internal (not served here) that only InstallationTask, itself SDK code no job reaches, uses.
package app.installations;

public interface StateListener {
    /** Returns true when the listener is done and may be removed. */
    boolean onException(Exception e);
}
