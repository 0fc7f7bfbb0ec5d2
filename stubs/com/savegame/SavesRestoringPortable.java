// Stand-in for a repackager's injected save-restoring hook (not the app's code): does nothing.
package com.savegame;

import android.content.Context;

public final class SavesRestoringPortable {
    private SavesRestoringPortable() {
    }

    public static void DoSmth(Context context) {
    }
}
