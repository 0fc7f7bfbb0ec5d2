// Stand-in for the Firebase consent component: the platform it belongs to, its store and its config.
package consent;

import platform.PlatformApp;
import store.ConsentStore;

public final class ConsentHandler {
    public final PlatformApp app;
    public ConsentStore store;
    public final Config config = new Config();

    public ConsentHandler(PlatformApp app) {
        this.app = app;
    }

    public static final class Config {
        public boolean collectionEnabled;
    }
}
