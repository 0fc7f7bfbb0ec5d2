// Stand-in for a Firebase Installations internal (not served here) that only InstallationTask, itself SDK code no job reaches, uses.
package app.installations;

import java.util.ArrayList;
import java.util.List;

import core.AppInstance;
import entries.InstallationEntry;

public class InstallationManager {
    public static final Object lock = new Object();
    public final Object listenerLock = new Object();
    public final List<Object> idListeners = new ArrayList<>();
    public final List<StateListener> stateListeners = new ArrayList<>();
    public AppInstance app;
    public Store store;
    public Utils utils;
    public String cachedId;

    /**
     * This stub always throws, where Firebase Installations asks its backend for a new auth token.
     */
    public InstallationEntry refreshToken(InstallationEntry entry) throws InstallationException {
        throw new InstallationException();
    }

    public InstallationEntry register(InstallationEntry entry) throws InstallationException {
        throw new InstallationException();
    }

    public void onEntryUpdated(InstallationEntry entry) {
    }

    public void performRegistration(boolean forceRefresh) {
    }

    /** The persisted entry. */
    public static class Store {
        private InstallationEntry entry;

        /**
         * This stub keeps the entry only in memory, where Firebase Installations persists it to a
         * file in the app's storage.
         */
        public InstallationEntry read() {
            return entry;
        }

        public void write(InstallationEntry entry) {
            this.entry = entry;
        }
    }

    public static class Utils {
        /**
         * This stub always answers false, where Firebase Installations checks the auth token's
         * expiry against the clock.
         */
        public boolean needsRefresh(InstallationEntry entry) {
            return false;
        }
    }
}
