/*
 * Bridges a java.util.Timer to an Android Handler: each time the timer fires, the runnable is
 * posted to the handler's thread instead of running on the timer thread.
 */
package app.ui;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTaskRunner extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public HandlerTaskRunner(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.handler.post(this.runnable);
    }
}
