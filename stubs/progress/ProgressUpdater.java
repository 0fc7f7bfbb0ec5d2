// Stand-in for a Google Mobile Ads internal provider factory (not served here); only its shape, for SDK code the app's jobs never reach.
package progress;

import com.google.android.gms.internal.ads.nc1;
import com.google.android.gms.internal.ads.qc1;

public class ProgressUpdater {
    public static qc1 create(nc1 set, int kind) {
        return new qc1();
    }
}
