/*
 * Robolectric tests of the intro pager and shared helpers that AboutTest also imports. page runs
 * the looper and returns the item view the ViewPager2 shows. next taps that page's button and
 * returns the page shown afterwards. The tests walk the slides to the media permission request,
 * send permission results by hand, drive the embedded YouTube player through its JavaScript
 * bridge, and check the stored repeat-launch flag and the hand-off to the gallery. readyPlayer
 * raises every network callback and the bridge's ready events, because nothing else would start
 * the player here.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    /**
     * The order, video before images, is the exact array the intro is expected to request.
     */
    static final String[] MEDIA = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * Runs main-looper work due within two seconds of fake time, enough for the pager's page
     * change and posted UI updates.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The page the pager shows now. */
    private static View page(IntroActivity intro) {
        idle();
        ViewPager2 slides = intro.findViewById(R.id.slides);
        // ViewPager2's only child is its internal RecyclerView, which holds the page holders.
        RecyclerView list = (RecyclerView) slides.getChildAt(0);
        return list.findViewHolderForAdapterPosition(slides.getCurrentItem()).itemView;
    }

    /** Taps the shown page's button and returns the page shown then. */
    private static View next(IntroActivity intro) {
        page(intro).findViewById(R.id.nextButton).performClick();
        return page(intro);
    }

    private static IntroActivity start() {
        return Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    /** Plays the host's and the YouTube IFrame's part: the network comes up, the player page is ready. */
    static WebView readyPlayer(View playerView) {
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Every registered network callback is told the network is available, so a player waiting
        // for connectivity goes on to load.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(net).getNetworkCallbacks()) {
            callback.onAvailable(net.getActiveNetwork());
        }
        idle();
        WebView web = findWebView(playerView);
        // The bridge is the JavaScript interface the player registers on its WebView. The IFrame
        // API ready event is sent before the player ready event, the same order the page itself
        // would use.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        idle();
        return web;
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /**
     * Returns the most recent event in the analytics instance's events list. It throws if nothing
     * was logged yet.
     */
    static String lastEvent() {
        List<String> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events;
        return events.get(events.size() - 1);
    }

    @Test
    public void nextWalksTheSlidesToThePermissionRequest() {
        IntroActivity intro = start();
        ViewPager2 slides = intro.findViewById(R.id.slides);
        // Back on the first slide does not finish the intro.
        intro.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(intro.isFinishing());
        next(intro);
        assertEquals(1, slides.getCurrentItem());
        next(intro);
        assertEquals(2, slides.getCurrentItem());
        // On the last slide the button does not move the pager. It asks for the media permissions
        // with request code 200 instead.
        next(intro);
        assertEquals(2, slides.getCurrentItem());
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(MEDIA, request.requestedPermissions);
    }

    @Test
    public void permissionResultMovesOnToTheVideoGrantedOrNot() {
        for (boolean granted : new boolean[] {false, true}) {
            IntroActivity intro = start();
            next(intro);
            next(intro);
            next(intro);
            if (granted) shadowOf(intro.getApplication()).grantPermissions(MEDIA);
            // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED. For the
            // granted case, the grant is made before the result arrives, so any check of the
            // permission agrees with it.
            int result = granted ? 0 : -1;
            intro.onRequestPermissionsResult(200, MEDIA, new int[] {result, result});
            // Whether or not access was given, the next page shown holds the YouTube player.
            assertNotNull("granted=" + granted, page(intro).findViewById(R.id.youtube_player_view));
        }
    }

    @Test
    public void languageCardHighlightsItselfAndCuesItsVideo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        IntroActivity intro = start();
        next(intro);
        // With media access granted before start, two taps reach the video page, without the
        // permission request step.
        View video = next(intro);
        WebView web = readyPlayer(video.findViewById(R.id.youtube_player_view));
        // The intro page loads its first video, while a language tap only cues one.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("loadVideo('yuZggroCRNE'"));
        CardView hindi = video.findViewById(R.id.hinButton);
        hindi.performClick();
        idle();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("cueVideo('amUCKqsZxy0'"));
        assertEquals(color(R.color.dtd1), hindi.getCardBackgroundColor().getDefaultColor());
        // The tapped card takes dtd1, and the English card drops back to dark_gray.
        assertEquals(color(R.color.dark_gray), ((CardView) video.findViewById(R.id.engButton)).getCardBackgroundColor().getDefaultColor());
        // The analytics event for the change also carries the chosen language's name.
        assertTrue(lastEvent().contains("intro_language_changed") && lastEvent().contains("Hindi"));
    }

    @Test
    public void lastPageButtonStoresRepeatLaunchAndOpensTheGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        IntroActivity intro = start();
        next(intro);
        next(intro);
        // On the video page the button stores isRepeatLaunch, finishes the intro and starts
        // MainActivity.
        page(intro).findViewById(R.id.nextButton).performClick();
        assertTrue(intro.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isRepeatLaunch", false));
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
