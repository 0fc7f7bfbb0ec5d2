// Stand-in for a Firebase Installations internal (not served here) that only InstallationTask, itself SDK code no job reaches, uses.
package core;

import android.content.Context;

public class AppInstance {
    public Context context;

    public void checkState() {
    }
}
