/*
 * Robolectric tests for the about screen, the language list it opens and the intro video screen,
 * built on IntroTest's idle, color and readyPlayer helpers. Most checks run through click, which
 * taps a view by id, runs the main looper and returns the intent that the tap started. The test
 * then checks that intent's target, action or extras instead of opening the next screen. Other
 * checks read what a screen shows: the version text, tab visibility, the logo drawable, toasts and
 * card colours.
 */
package com.welvilia.purepixel;

import static com.welvilia.purepixel.IntroTest.color;
import static com.welvilia.purepixel.IntroTest.idle;
import static com.welvilia.purepixel.IntroTest.readyPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GlobalVariable;

import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Runs the main looper for two seconds after the tap, so any handler or delayed work behind
     * the button has run. Returns the next intent the shadow activity recorded, or null if the tap
     * started nothing. Each call takes one intent off the shadow's queue, so every tap is checked
     * against its own intent.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only for explicit intents: an intent with no component makes getComponent return null and
     * this throws.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachButtonStartsItsIntent() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version text must be the version string resource formatted with the app's version
        // name.
        assertEquals(about.getString(R.string.version, "1.4.3"), about.binding.version.getText().toString());
        assertEquals(LanguageSelectActivity.class.getName(), target(click(about, R.id.langBtn)));
        assertEquals(SubscribeActivity.class.getName(), target(click(about, R.id.premiumBtn)));
        assertEquals(DefaultSettingsActivity.class.getName(), target(click(about, R.id.configBtn)));
        // The share button starts a chooser. The send intent the user actually picks from is
        // wrapped inside it as EXTRA_INTENT.
        Intent chooser = click(about, R.id.shareBtn);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(about.getString(R.string.share_msg) + " https://"));
        // This link opens an intent restricted to one app package rather than an explicit class.
        assertEquals("com.instagram.android", click(about, R.id.insta).getPackage());
        Intent privacy = click(about, R.id.privacyBtn);
        assertEquals(WebViewActivity.class.getName(), target(privacy));
        assertEquals(about.getString(R.string.privacy_url), privacy.getStringExtra("url"));
        assertEquals(Intent.ACTION_VIEW, click(about, R.id.moreBtn).getAction());
        assertEquals(VideoActivity.class.getName(), target(click(about, R.id.introBtn)));
        // Bug report and feedback open with a "topic" extra: 12 and 2 here. The default of 0 makes
        // a missing extra fail both checks.
        assertEquals(12, click(about, R.id.bugBtn).getIntExtra("topic", 0));
        assertEquals(2, click(about, R.id.feedbackBtn).getIntExtra("topic", 0));
        assertEquals(about.getString(R.string.review_link), click(about, R.id.rateBtn).getDataString());
        // Rating also writes reviewDone to the "data" preferences, so the rate tap has a lasting
        // side effect besides its intent.
        assertTrue(about.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("reviewDone", false));
        click(about, R.id.closeBtn);
        assertTrue(about.isFinishing());
    }

    @Test
    public void premiumUserSeesTheBigLogoAndNoPremiumTab() {
        // The entitlement is added before the activity is built, so the screen sees the user as
        // premium during setup.
        Purchases.getSharedInstance().getActiveEntitlements().add("Premium");
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            assertEquals(View.GONE, about.binding.premiumTab.getVisibility());
            assertEquals(R.drawable.psplogobig, shadowOf(about.binding.pplogo.getDrawable()).getCreatedFromResId());
        } finally {
            // The global premium flag is reset even if an assertion fails, so later tests start as
            // a free user.
            GlobalVariable.isPremium = false;
        }
    }

    @Test
    public void restoreWithNoPurchaseShowsNothingFound() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, R.id.restoreBtn);
        // With no purchase on record, restoring ends in the no_sub_found toast.
        assertEquals(about.getString(R.string.no_sub_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageTapSetsThatLocaleAndMarksIt() {
        // The controller is kept rather than just the activity, so the screen can be recreated
        // after the locale change.
        ActivityController<LanguageSelectActivity> screen = Robolectric.buildActivity(LanguageSelectActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.langList);
        idle();
        // Rows are sorted by code: en, es, gu, hi, in, ru.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        LocaleManager locales = screen.get().getSystemService(LocaleManager.class);
        // Tapping the second row (Spanish) sets the application locales through LocaleManager to
        // exactly "es".
        assertEquals(LocaleList.forLanguageTags("es"), locales.getApplicationLocales());
        // Recreating rebuilds the list under the new locale. The selected row must then be green
        // and the others lightGray.
        screen.recreate();
        list = screen.get().findViewById(R.id.langList);
        idle();
        CardView spanish = (CardView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(color(R.color.green), spanish.getCardBackgroundColor().getDefaultColor());
        CardView english = (CardView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(color(R.color.lightGray), english.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void videoScreenLanguageCardCuesThatVideo() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // readyPlayer brings up the network and signals the player as ready. The first URL loaded
        // then cues the screen's default video.
        WebView web = readyPlayer(video.findViewById(R.id.youtube_player_view));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("cueVideo('yuZggroCRNE'"));
        video.findViewById(R.id.spaButton).performClick();
        idle();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("cueVideo('3n-l3nxW0so'"));
        // A tapped language card cues its own video and takes the dtd1 highlight colour.
        assertEquals(color(R.color.dtd1), ((CardView) video.findViewById(R.id.spaButton)).getCardBackgroundColor().getDefaultColor());
    }
}
