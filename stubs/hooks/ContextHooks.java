// Stand-in for Google Mobile Ads' context hooks: nothing to warm up or attach without the SDK.
package hooks;

import android.content.Context;

public final class ContextHooks {
    private ContextHooks() {
    }

    public static void warmUp(Context context) {
    }

    public static void attach(Context context) {
    }
}
