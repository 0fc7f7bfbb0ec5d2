package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for a photo. isSelected is mutable and counts in equals and hashCode, so changing it
 * while the object is a key in a hash set or map makes it impossible to find.
 */
public final class PhotoData {
    public final String albumName;
    public boolean isSelected;
    public final String url;

    public PhotoData(String str, String str2) {
        this.url = str;
        this.albumName = str2;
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
        PhotoData photoData = (PhotoData) obj;
        if (!Intrinsics.areEqual(this.url, photoData.url) || !Intrinsics.areEqual(this.albumName, photoData.albumName) || this.isSelected != photoData.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url must not be null, because its hashCode is called directly.
        int hashCode = this.url.hashCode() * 31;
        String str = this.albumName;
        int i = 1;
        // A null albumName counts as 0 in the hash.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        boolean z = this.isSelected;
        // Selected adds 1 to the hash and unselected adds 0.
        if (!z) {
            i = z ? 1 : 0;
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "PhotoData(url=" + this.url + ", albumName=" + this.albumName + ", isSelected=" + this.isSelected + ")";
    }
}
