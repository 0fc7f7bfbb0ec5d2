/*
 * Runs one delayed step chosen by mode, and reads target and value as different types in each
 * mode. Mode 0 treats target as a CompressActivity and value as a progress value: it moves the
 * current clip's progress bar and, for non-premium users, may show the shared interstitial ad when
 * progress falls inside a window and the ad was not yet shown. Any other mode treats target as a
 * Holder and value as a playback position, and sends an analytics event through the session
 * player's event collector.
 */
package app.ui;

import analytics.EventCollector;
import analytics.EventTimeInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.common.GlobalVariable;
import com.welvilia.purepixel.CompressActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import media.SessionWrapper;
import session.Holder;

import java.util.ArrayList;

public final class DelayedAction implements Runnable {

    public final int mode;
    public final Object target;
    /**
     * Read as a progress value in mode 0 and as a position in other modes; mode 0 narrows it to
     * int for the indicator.
     */
    public final long value;

    public DelayedAction(Object target, long value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                long progress = this.value;
                CompressActivity activity = (CompressActivity) this.target;
                ArrayList progressViews = activity.progressViews;
                int clipIndex = activity.clipIndex;
                // An out-of-range clipIndex skips the whole step, both the progress update and the
                // ad check. Example: with one clip, isReady set and an ad loaded, progress 57
                // shows the ad; with two clips only progress 0 to 5 qualifies, so 57 does nothing.
                if (progressViews.size() > clipIndex) {
                    ((LinearProgressIndicator) progressViews.get(clipIndex)).setProgress((int) progress);
                    // the ad window depends on whether a single clip or several are processed
                    if (!GlobalVariable.isPremium && (activity.clipCount == 1
                            ? activity.isReady && !activity.clipAdShown && GlobalVariable.interstitialAd != null && 55 <= progress && progress < 60
                            : activity.isReady && !activity.clipAdShown && GlobalVariable.interstitialAd != null && 0 <= progress && progress < 6)) {
                        // clipAdShown is set before showing the ad, so later ticks in the same window
                        // do not show it again.
                        activity.clipAdShown = true;
                        // The global ad is read again for each use, and the mode 0 callback on
                        // this activity is attached before show so that it receives the ad's
                        // full-screen events.
                        InterstitialAd ad = GlobalVariable.interstitialAd;
                        if (ad != null) {
                            ad.setFullScreenContentCallback(new CompressAdCallback(0, activity));
                        }
                        InterstitialAd adToShow = GlobalVariable.interstitialAd;
                        if (adToShow != null) {
                            adToShow.show(activity);
                        }
                    }
                }
                return;
            default:
                long position = this.value;
                // These casts assume target is a Holder whose session is a SessionWrapper and
                // whose player's collector is an EventCollector; any other type throws
                // ClassCastException.
                SessionWrapper wrapper = (SessionWrapper) ((Holder) this.target).session;
                EventCollector collector = (EventCollector) wrapper.player.analyticsCollector;
                EventTimeInfo eventTime = collector.currentEventTime();
                // The same eventTime goes both to sendEvent and into the AnalyticsEvent, together
                // with the position and the constant 3.
                collector.sendEvent(eventTime, 1010, new AnalyticsEvent(eventTime, position, 3));
                return;
        }
    }
}
