/*
 * Immutable value that pairs a url with a long duration and is compared and hashed by both fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ClipData {
    public final long duration;
    public final String url;

    public ClipData(String url, long duration) {
        this.url = url;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipData)) {
            return false;
        }
        ClipData otherClip = (ClipData) other;
        // Intrinsics.areEqual counts two null urls as equal, but hashCode calls url.hashCode(), so
        // url must be non-null before an instance is hashed.
        if (!Intrinsics.areEqual(this.url, otherClip.url)) {
            return false;
        }
        if (this.duration != otherClip.duration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit duration as (int)(d ^ (d >>> 32)); for a url hash h and a
        // duration of 7, the result is h*31 + 7.
        return (this.url.hashCode() * 31) + Long.hashCode(this.duration);
    }

    @Override
    public String toString() {
        return "ClipData(url=" + this.url + ", duration=" + this.duration + ")";
    }
}
