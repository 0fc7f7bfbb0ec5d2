// Stand-in for Google Mobile Ads' initialization callback: holds the settings it reports to.
package adsclient;

public final class InitCallback {
    public final AdsSettings settings;

    public InitCallback(AdsSettings settings) {
        this.settings = settings;
    }
}
