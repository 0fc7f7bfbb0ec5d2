package app.ui;

import android.content.DialogInterface;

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
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
