// Stand-in for Google Mobile Ads' request configuration parcel.
package adsclient;

import adsconfig.AdRequestSettings;

public final class RequestConfigParcel {
    public final AdRequestSettings settings;

    public RequestConfigParcel(AdRequestSettings settings) {
        this.settings = settings;
    }
}
