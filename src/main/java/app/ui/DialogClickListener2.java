package app.ui;

import android.content.DialogInterface;

import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.DefaultSettingsActivity;
import com.welvilia.purepixel.MainActivity;
import com.welvilia.purepixel.PhotoCompressActivity;

/**
 * One listener serves several dialogs. The type given at construction picks the branch, and
 * unknown values take the default.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;

    public DialogClickListener2(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                int defaultValue = CompressActivity.defaultValue;
                return;
            }
            case 1: {
                int defaultValue = DefaultSettingsActivity.defaultValue;
                return;
            }
            case 2: {
                int defaultValue = MainActivity.defaultValue;
                return;
            }
            default: {
                int none = PhotoCompressActivity.NONE;
                return;
            }
        }
    }
}
