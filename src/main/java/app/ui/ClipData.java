package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type: equality and hash use url and duration.
 */
public final class ClipData {
    public final long duration;
    public final String url;

    public ClipData(String url, long duration) {
        this.url = url;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipData)) {
            return false;
        }
        ClipData clipData = (ClipData) obj;
        if (!Intrinsics.areEqual(this.url, clipData.url)) {
            return false;
        }
        if (this.duration != clipData.duration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // url must be non-null or this throws. Example: duration 5000 gives Long.hashCode 5000, so
        // hash = url.hashCode()*31 + 5000.
        return (this.url.hashCode() * 31) + Long.hashCode(this.duration);
    }

    @Override
    public String toString() {
        return "ClipData(url=" + this.url + ", duration=" + this.duration + ")";
    }
}
