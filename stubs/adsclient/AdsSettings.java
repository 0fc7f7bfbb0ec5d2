// Stand-in for Google Mobile Ads' initialization state (not served here): initialization completes at
// once, with no ad network behind it.
package adsclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adsconfig.AdRequestSettings;

public final class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();
    public final Object stateLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<Object> listeners = new ArrayList<>();
    public Object manager;
    public final Object requestConfig = new AdRequestSettings();

    public static AdsSettings getInstance() {
        return INSTANCE;
    }

    public boolean getStatus() {
        return initialized;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new AdsManager();
        }
    }

    /**
     * The context is ignored and every waiting listener hears at once with a bare status, while
     * the real SDK reports each mediation adapter's state.
     */
    public void startInitialization(Context context) {
        List<Object> waiting;
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : waiting) {
            ((OnInitializationCompleteListener) listener).onInitializationComplete(new InitializationStatus());
        }
    }
}
