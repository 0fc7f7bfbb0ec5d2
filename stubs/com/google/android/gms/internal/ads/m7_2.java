// Stand-in for a Google Mobile Ads SDK internal that AdWebViewClient's ad kinds (!= 0) compile against; no app job reaches it.
package com.google.android.gms.internal.ads;

/** Thrown when an ad click url cannot be processed. */
public class m7_2 extends Exception {
}
