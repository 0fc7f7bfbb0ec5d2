/*
 * Immutable value that holds a url, a long duration and an optional albumName and is compared and
 * hashed by all three fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class VideoData {
    public final String albumName;
    public final long duration;
    public final String url;

    public VideoData(long duration, String url, String albumName) {
        this.url = url;
        this.duration = duration;
        this.albumName = albumName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoData)) {
            return false;
        }
        VideoData videoData = (VideoData) obj;
        if (!Intrinsics.areEqual(this.url, videoData.url)) {
            return false;
        }
        if (this.duration != videoData.duration) {
            return false;
        }
        // albumName may be null, and Intrinsics.areEqual counts two nulls as equal.
        if (!Intrinsics.areEqual(this.albumName, videoData.albumName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds url, duration and albumName with multiplier 31. url must be non-null here, while a
        // null albumName adds 0. For example, a url hash h, duration 10 and a null album give
        // (h*31 + 10)*31.
        int hash = ((this.url.hashCode() * 31) + Long.hashCode(this.duration)) * 31;
        String albumName = this.albumName;
        return hash + (albumName == null ? 0 : albumName.hashCode());
    }

    @Override
    public String toString() {
        return "VideoData(url=" + this.url + ", duration=" + this.duration + ", albumName=" + this.albumName + ")";
    }
}
