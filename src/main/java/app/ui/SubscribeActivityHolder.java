/*
 * Holds a final reference to one SubscribeActivity, fixed at construction.
 */
package app.ui;

import com.welvilia.purepixel.SubscribeActivity;

public final class SubscribeActivityHolder {
    public final SubscribeActivity activity;

    public SubscribeActivityHolder(SubscribeActivity subscribeActivity) {
        this.activity = subscribeActivity;
    }
}
