/*
 * Robolectric tests drive SubscribeActivity on the main looper and check the plan tiles, the price
 * line and the subscribe button text, then what the subscribe, restore and privacy taps do. Each
 * test builds the screen through open(), and tile() lays out the plan list so its item views can
 * be read. GlobalVariable.isPremium is static state that outlives a single test, so it is cleared
 * around every test. The restore test adds a "Premium" entitlement to the shared Purchases
 * instance, then opens PhotoCompressActivity to check that the premium flag also changes that
 * screen.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.revenuecat.purchases.Purchases;

import app.common.GlobalVariable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The subscribe screen against the billing stand-in: plans, price line, purchase and restore. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Runs both before and after each test so that a test which turns premium on, such as the
     * restore test, cannot carry the flag into the next test.
     */
    @Before
    @After
    public void notPremium() {
        GlobalVariable.isPremium = false;
    }

    private SubscribeActivity open() {
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class,
                new Intent(Intent.ACTION_VIEW)).setup().get();
        // idle() runs everything already queued on the main looper, so work the screen posts
        // during setup has finished before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View tile(SubscribeActivity activity, int position) {
        RecyclerView plans = activity.findViewById(R.id.subscribeItems);
        // RecyclerView only creates item views during a layout pass, so the list is measured 1080
        // px wide (exactly) and up to 1920 px high, then laid out. Without this,
        // findViewByPosition returns null. The pass repeats on every call, so the tile reflects
        // the latest selection.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, plans.getMeasuredHeight());
        return plans.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listsTheCatalogPlansWithMonthlySelected() {
        SubscribeActivity activity = open();
        assertEquals("weekly", text(tile(activity, 0), R.id.title));
        assertEquals("monthly", text(tile(activity, 1), R.id.title));
        assertEquals("yearly", text(tile(activity, 2), R.id.title));
        // The monthly tile shows the same $5.99 that appears in the price line below.
        assertEquals("$5.99", text(tile(activity, 1), R.id.price));
        assertEquals(View.VISIBLE, tile(activity, 1).findViewById(R.id.trial).getVisibility());
        assertEquals(View.GONE, tile(activity, 2).findViewById(R.id.trial).getVisibility());
        // The blackDark title colour marks the selected tile, which shows that monthly is chosen
        // before any tap.
        assertEquals(activity.getColor(R.color.blackDark), ((TextView) tile(activity, 1).findViewById(R.id.title)).getCurrentTextColor());
        // The monthly plan has a visible trial badge, so the price line starts with the free-days
        // text.
        assertEquals("7 days free, then $5.99 billed monthly", text(activity.getWindow().getDecorView(), R.id.priceLine));
    }

    @Test
    public void pickingYearlyChangesThePriceLine() {
        SubscribeActivity activity = open();
        // Tapping the yearly tile's item button selects that plan. The looper is idled so that the
        // price line and button updates have run.
        tile(activity, 2).findViewById(R.id.itemBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The yearly tile hides its trial badge, so its price line has no free-days part.
        assertEquals("$29.99 billed yearly", text(activity.getWindow().getDecorView(), R.id.priceLine));
        assertEquals("Subscribe yearly", text(activity.getWindow().getDecorView(), R.id.subscribeBtnText));
        assertEquals(activity.getColor(R.color.blackDark), ((TextView) tile(activity, 2).findViewById(R.id.title)).getCurrentTextColor());
    }

    @Test
    public void subscribeEndsUnpaid() {
        SubscribeActivity activity = open();
        activity.findViewById(R.id.subscribeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the purchase flow returns, the spinner is hidden. No premium flag is set and the
        // screen stays open, so an unpaid attempt changes nothing.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertFalse(GlobalVariable.isPremium);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void restoreFindsNothing() {
        SubscribeActivity activity = open();
        activity.findViewById(R.id.restoreBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No subscription found.", ShadowToast.getTextOfLatestToast());
        assertFalse(GlobalVariable.isPremium);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void restoreOfAPaidSubscriptionSetsPremium() throws IOException {
        SubscribeActivity activity = open();
        // Adding the entitlement name to the shared instance's active set makes the next restore
        // find a paid subscription.
        Purchases.getSharedInstance().getActiveEntitlements().add("Premium");
        activity.findViewById(R.id.restoreBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your purchase is restored.", ShadowToast.getTextOfLatestToast());
        assertTrue(GlobalVariable.isPremium);
        // A successful restore closes the subscribe screen.
        assertTrue(activity.isFinishing());

        // The photo screen then offers no watermark removal and shows no banner.
        Intent photos = new Intent(activity, PhotoCompressActivity.class)
                .putStringArrayListExtra("urls", new ArrayList<>(Collections.singletonList(photo(activity))));
        // The photo screen is given one real JPEG path in its "urls" list, so it can load without
        // failing on a missing file.
        PhotoCompressActivity photoScreen = Robolectric.buildActivity(PhotoCompressActivity.class, photos).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, photoScreen.findViewById(R.id.withoutWater).getVisibility());
        assertEquals(View.GONE, photoScreen.findViewById(R.id.bannerAd).getVisibility());
    }

    /**
     * Writes a blank 64x48 bitmap as a JPEG at quality 90 to photo.jpg in the cache directory,
     * overwriting any earlier copy, and returns its absolute path.
     */
    private static String photo(Context context) throws IOException {
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void privacyOpensThePolicyPage() {
        SubscribeActivity activity = open();
        activity.findViewById(R.id.privacyBtn).performClick();
        // getNextStartedActivity returns the intent the screen tried to start, without launching
        // it, so both its target and its extras can be checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_url), next.getStringExtra("url"));
    }
}
