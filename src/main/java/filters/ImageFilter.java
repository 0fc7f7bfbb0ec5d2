/*
 * Blurs a picture by shrinking it to a 24th of each side with filtering and scaling it back to its
 * own size, ignoring outWidth and outHeight. A fixed ID serves as the disk-cache key.
 */
package filters;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs a picture (for the photo screen's background) by scaling it down and back up. */
public final class ImageFilter extends BitmapTransformation {
    private static final String ID = "filters.ImageFilter";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Math.max keeps each side at least 1 px; for example, 1200×800 shrinks to 50×33 and grows
        // back to 1200×800.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, width / 24), Math.max(1, height / 24), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every instance writes the same ID, and equals and hashCode treat all instances as equal,
        // so Glide can reuse cached results across instances.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageFilter;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
