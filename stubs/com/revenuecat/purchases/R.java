// Stand-in for the RevenueCat SDK's resource class: its R.id.title is the one merged id the app's own
// layouts give their title views, as an Android build merges a library's ids into the app's R.
package com.revenuecat.purchases;

public final class R {
    public static final class id {
        public static final int title = com.welvilia.purepixel.R.id.title;
    }
}
