/*
 * Holds one gallery photo: its file path as url, the album it came from and whether it is
 * selected. Equality, hashing and toString cover all three fields, selection included.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoData {
    public final String albumName;
    /**
     * Mutable and part of equals and hashCode, so toggling it changes both; a copy taken before a
     * toggle no longer equals the instance, and a hash-based collection holding it will not find
     * it again.
     */
    public boolean isSelected;
    public final String url;

    public PhotoData(String url, String albumName) {
        this.url = url;
        this.albumName = albumName;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoData)) {
            return false;
        }
        PhotoData other = (PhotoData) obj;
        if (!Intrinsics.areEqual(this.url, other.url) || !Intrinsics.areEqual(this.albumName, other.albumName) || this.isSelected != other.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url is used without a null check here, while a null albumName counts as 0.
        int hashCode = this.url.hashCode() * 31;
        String albumName = this.albumName;
        int selectedHash = 1;
        int urlAndAlbumHash = (hashCode + (albumName == null ? 0 : albumName.hashCode())) * 31;
        boolean selected = this.isSelected;
        // selectedHash ends as 1 when selected and 0 otherwise; example: url hash 5, a null album
        // and selected give (5 * 31 + 0) * 31 + 1 = 4806.
        if (!selected) {
            selectedHash = selected ? 1 : 0;
        }
        return urlAndAlbumHash + selectedHash;
    }

    @Override
    public final String toString() {
        return "PhotoData(url=" + this.url + ", albumName=" + this.albumName + ", isSelected=" + this.isSelected + ")";
    }
}
