// Stand-in for a Google Mobile Ads flag key.
package com.google.android.gms.internal.ads;

public final class id_2 {
    public final String name;

    public id_2(String name) {
        this.name = name;
    }
}
