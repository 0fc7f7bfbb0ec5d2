// Stand-in for Firebase's token refresher (see RetryTask): the scheduled retry, which does nothing here.
package app.retry;

public class RetryRunnable implements Runnable {
    public RetryRunnable(RetryTask task, int kind) {
    }

    @Override
    public void run() {
    }
}
