/*
 * Sets up the anchored adaptive banner on one of two compress screens once the view tree has been
 * laid out. The type field picks the screen; each branch reads a one-shot flag on its activity and
 * then sets it, so repeated global-layout passes load only once. Both branches measure the ad
 * container in pixels, fall back to the window width while the container still reports zero,
 * convert pixels to dp using the screen density, size the banner, and then request an ad.
 */
package app.ui;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.ads.ui.CompressActivityBinding;
import app.photo.PhotoCompressBinding;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;


import com.welvilia.purepixel.CompressActivity;
import com.welvilia.purepixel.PhotoCompressActivity;
import com.welvilia.purepixel.R;

// Loads an adaptive banner sized to the container (or window) width once layout is known.
public final class BannerSetupListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 selects the CompressActivity branch. Any other value selects the PhotoCompressActivity
     * branch, and owner must then be that activity, or the cast throws ClassCastException.
     */
    public final int type;
    public final AppCompatActivity owner;

    public BannerSetupListener(AppCompatActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        // Shared scratch value for the window-width fallback in both branches.
        int width;
        switch (this.type) {
            case 0:
                CompressActivity compressActivity = (CompressActivity) this.owner;
                // Global layout fires on every layout pass. The flag is set before any work, so
                // later passes skip this block even if a step below throws.
                if (!compressActivity.isBannerLoaded) {
                    compressActivity.isBannerLoaded = true;
                    AdView bannerView = compressActivity.bannerView;
                    if (bannerView == null) {
                        // Kotlin's helper always throws here when bannerView was never assigned.
                        // The throw null after it only satisfies Java's flow analysis.
                        Intrinsics.throwUninitializedPropertyAccessException("bannerAdView");
                        throw null;
                    }
                    bannerView.setAdUnitId(compressActivity.getString(R.string.banner_id));
                    AdView bannerForSize = compressActivity.bannerView;
                    if (bannerForSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerAdView");
                        throw null;
                    }
                    CompressActivityBinding binding = compressActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Width in pixels. It is still 0 if the container has not been measured yet,
                    // which is what the fallbacks below check for.
                    float containerWidth = ((FrameLayout) binding.adContainer).getWidth();
                    float density;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // densityDpi divided by the 160 dpi baseline gives the pixels-per-dp
                        // scale. For example, 480 dpi gives 3.0.
                        density = compressActivity.getResources().getConfiguration().densityDpi / 160.0f;
                        if (containerWidth == 0.0f) {
                            // On API 30+ the fallback is the current window's bounds width, which
                            // may be narrower than the physical screen in multi-window.
                            width = compressActivity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                            containerWidth = width;
                        }
                    } else {
                        // Before API 30, density and width come from the default display's
                        // metrics. The deprecated getMetrics fills the passed object in place.
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        compressActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        density = displayMetrics.density;
                        if (containerWidth == 0.0f) {
                            width = displayMetrics.widthPixels;
                            containerWidth = width;
                        }
                    }
                    // The ad size API expects dp. For example, a 1080 px container at density 3.0
                    // gives 360 dp, and the helper picks a banner height suited to the current
                    // orientation.
                    bannerForSize.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(compressActivity, (int) (containerWidth / density)));
                    AdRequest loadRequest = new AdRequest.Builder().build();
                    AdView bannerForLoad = compressActivity.bannerView;
                    if (bannerForLoad == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerAdView");
                        throw null;
                    }
                    // setAdUnitId and setAdSize above have to run before this load; an AdView
                    // needs both set before loadAd.
                    bannerForLoad.loadAd(loadRequest);
                    break;
                }
                break;
            default:
                // Default branch, reached for any type other than 0.
                PhotoCompressActivity photoActivity = (PhotoCompressActivity) this.owner;
                // These are the same steps as type 0 for the photo screen, guarded by isReady
                // instead of isBannerLoaded.
                if (!photoActivity.isReady) {
                    photoActivity.isReady = true;
                    AdView photoBanner = photoActivity.bannerView;
                    if (photoBanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerAdView");
                        throw null;
                    }
                    photoBanner.setAdUnitId(photoActivity.getString(R.string.banner_id));
                    AdView photoBannerForSize = photoActivity.bannerView;
                    if (photoBannerForSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerAdView");
                        throw null;
                    }
                    PhotoCompressBinding photoBinding = photoActivity.binding;
                    if (photoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The photo screen measures its bannerAd view itself rather than a separate
                    // container, and uses the same zero-width fallback below.
                    float photoContainerWidth = photoBinding.bannerAd.getWidth();
                    float photoDensity;
                    if (Build.VERSION.SDK_INT >= 30) {
                        photoDensity = photoActivity.getResources().getConfiguration().densityDpi / 160.0f;
                        if (photoContainerWidth == 0.0f) {
                            width = photoActivity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                            photoContainerWidth = width;
                        }
                    } else {
                        DisplayMetrics photoMetrics = new DisplayMetrics();
                        photoActivity.getWindowManager().getDefaultDisplay().getMetrics(photoMetrics);
                        photoDensity = photoMetrics.density;
                        if (photoContainerWidth == 0.0f) {
                            width = photoMetrics.widthPixels;
                            photoContainerWidth = width;
                        }
                    }
                    // Same px-to-dp conversion as the type 0 branch, for example 720 px / 2.0 =
                    // 360 dp.
                    photoBannerForSize.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(photoActivity, (int) (photoContainerWidth / photoDensity)));
                    AdRequest photoLoadRequest = new AdRequest.Builder().build();
                    AdView photoBannerForLoad = photoActivity.bannerView;
                    if (photoBannerForLoad == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerAdView");
                        throw null;
                    }
                    photoBannerForLoad.loadAd(photoLoadRequest);
                    break;
                }
                break;
        }
    }
}
