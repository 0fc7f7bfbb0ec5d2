// Stand-in for Google Mobile Ads' flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class nd_2 {
    public static final id_2 N8 = new id_2("gads:init:init_on_bg_thread");
    public static final id_2 v3 = new id_2("gads:signals:timeout");

    private nd_2() {
    }

    public static void a(Context context) {
    }
}
