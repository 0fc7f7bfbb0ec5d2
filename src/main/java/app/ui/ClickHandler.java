package app.ui;

import android.view.View;

import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.DefaultSettingsActivity;

/**
 * Shared click listener. The type picks the branch; types 3 and 4 break and the rest return, which
 * ends onClick the same way.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;

    public ClickHandler(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int defaultValue = CompressActivity.defaultValue;
                return;
            }
            case 1: {
                int defaultValue = CompressActivity.defaultValue;
                return;
            }
            case 2: {
                int defaultValue = DefaultSettingsActivity.defaultValue;
                return;
            }
            case 3:
                break;
            case 4: {
                int defaultValue = TrimPlayerSheet.defaultValue;
                break;
            }
            default: {
                int defaultValue = TrimPlayerSheet.defaultValue;
                return;
            }
        }
    }
}
