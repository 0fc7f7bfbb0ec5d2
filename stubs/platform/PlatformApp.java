// Stand-in for the Firebase app platform (not served here): one instance per process that hands out
// its components by class and keeps the data-collection setting (on).
package platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import consent.ConsentHandler;
import store.ConsentStore;

public final class PlatformApp {
    private static PlatformApp instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private PlatformApp() {
        components.put(ConsentStore.class, new ConsentStore());
        components.put(ConsentHandler.class, new ConsentHandler(this));
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new PlatformApp();
        }
    }

    public static synchronized PlatformApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PlatformApp is not initialized");
        }
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    public boolean isDataCollectionEnabled() {
        return true;
    }
}
