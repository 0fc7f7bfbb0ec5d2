// Stand-in for an ExoPlayer internal (its player state, private in the served library) that only InstallationTask, SDK code no job reaches, uses.
package platform;

import android.os.Build;

public final class SdkInfo {
    public static final int level = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
