package app.ui;

import com.welvilia.purepixel.PurePixelApp;

/**
 * Keeps the application instance passed at construction.
 */
public final class AppHolder {
    public final PurePixelApp app;

    public AppHolder(PurePixelApp app) {
        this.app = app;
    }
}
