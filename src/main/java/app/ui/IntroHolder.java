/*
 * Holds the IntroActivity passed to its constructor, nothing more.
 */
package app.ui;

import com.welvilia.purepixel.IntroActivity;

public final class IntroHolder {
    public final IntroActivity activity;

    public IntroHolder(IntroActivity activity) {
        this.activity = activity;
    }
}
