package app.ui;

import android.view.View;

/**
 * Shared click listener. The type picks the branch; types 3 and 4 break and the rest return, which
 * ends onClick the same way. No branch does anything, so a tap is only swallowed.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final int type;

    public NoOpClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3:
                break;
            case 4: {
                break;
            }
            default: {
                return;
            }
        }
    }
}
