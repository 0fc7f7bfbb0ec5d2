/*
 * Runnable that starts the given intent from the splash activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.welvilia.purepixel.SplashActivity;

public final class StartActivityRunnable implements Runnable {
    public final SplashActivity activity;
    public final Intent intent;
    public final int type;

    public StartActivityRunnable(SplashActivity splashActivity, Intent intent, int type) {
        this.type = type;
        this.activity = splashActivity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        int type = this.type;
        Intent intent = this.intent;
        Context context = this.activity;
        // Both branches start the same intent the same way, so type does not change the outcome.
        switch (type) {
            case 0: {
                context.startActivity(intent);
                return;
            }
            default: {
                context.startActivity(intent);
                return;
            }
        }
    }
}
