// Stand-in for Google Mobile Ads' background initialization task: starts the initialization.
package adsclient;

import android.content.Context;

public final class InitTask implements Runnable {
    private final AdsSettings settings;
    private final Context context;

    public InitTask(AdsSettings settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.startInitialization(context);
    }
}
