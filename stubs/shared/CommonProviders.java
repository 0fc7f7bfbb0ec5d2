// Stand-in for a Google Mobile Ads internal class (not served here); only its shape, for SDK code the app's jobs never reach.
package shared;

public class CommonProviders {
    public static final com.google.android.gms.internal.ads.h90 DEFAULT = new com.google.android.gms.internal.ads.h90();
}
