// Stand-in for Google Mobile Ads' request configuration: no child-directed or under-age tag set.
package adsconfig;

public final class AdRequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
