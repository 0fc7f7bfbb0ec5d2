// Stand-in for Firebase Remote Config (not served here): it keeps the defaults the app sets and the
// values that the "server" holds (serverValues, set by a test or a try); fetch copies the server
// values, activate makes the fetched ones current, and reads fall back to the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** What the Remote Config server would answer. */
    public static final Map<String, String> serverValues = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched.clear();
        fetched.putAll(serverValues);
        return Tasks.forResult(null);
    }

    /** Makes the fetched values current; true when they changed anything. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch(0);
        return activate();
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    /** The activated value, else the default; one that is missing or not a number is passed over. */
    public synchronized double getDouble(String key) {
        for (Map<String, String> source : Arrays.asList(active, defaults)) {
            try {
                if (source.containsKey(key)) {
                    return Double.parseDouble(source.get(key));
                }
            } catch (NumberFormatException e) {
                // try the next source
            }
        }
        return 0.0;
    }

    public long getLong(String key) {
        return (long) getDouble(key);
    }
}
