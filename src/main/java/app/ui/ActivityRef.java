/*
 * Holds a single MainActivity reference, set once at construction and never reassigned.
 */
package app.ui;

import com.welvilia.purepixel.MainActivity;

public final class ActivityRef {
        public final MainActivity activity;

        public ActivityRef(MainActivity activity) {
            this.activity = activity;
        }
    }
