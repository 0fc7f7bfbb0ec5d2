/*
 * Value class of a feature's title, image resource id and subtitle, with equality and hashing over
 * all three.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;


public final class SubFeatures {
    public final int image;
    public final String subtitle;
    public final String title;

    public SubFeatures(String title, int image, String subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubFeatures)) {
            return false;
        }
        SubFeatures subFeatures = (SubFeatures) other;
        // areEqual treats two null strings as equal, but hashCode below needs both strings
        // non-null.
        return this.image == subFeatures.image && Intrinsics.areEqual(this.title, subFeatures.title) && Intrinsics.areEqual(this.subtitle, subFeatures.subtitle);
    }

    @Override
    public final int hashCode() {
        // The result is (image*31 + title hash)*31 + subtitle hash. A null title or subtitle
        // throws NullPointerException here.
        int hash = Integer.hashCode(this.image) * 31;
        int combined = (this.title.hashCode() + hash) * 31;
        return this.subtitle.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "SubFeatures(image=" + this.image + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
    }
}
