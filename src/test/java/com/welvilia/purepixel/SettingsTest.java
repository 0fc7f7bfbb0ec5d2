/*
 * Robolectric tests for DefaultSettingsActivity and WebViewActivity. The settings tests click
 * toggle buttons or seed the "data" SharedPreferences. They then read those preferences back,
 * reopen the settings screen, and open CompressActivity to see that each screen loads the stored
 * choices. The web page tests pass title and url extras and call the screen's WebViewClient
 * directly, because the shadow WebView only records the last URL it was asked to load.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Default settings (About > settings) and the web page screen (About > privacy). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Material button groups' shape paths take minutes in the legacy mode
public class SettingsTest {

    @Test
    public void choosingSdAnd120SecondsStoresThemForSettingsAndTheVideoScreen() {
        // On a fresh install the HD note is visible, which shows that HD is the default quality.
        DefaultSettingsActivity settings = Robolectric.buildActivity(DefaultSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.hdNote).getVisibility());
        settings.findViewById(R.id.sdBtn).performClick();
        settings.findViewById(R.id.chatBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = settings.getSharedPreferences("data", 0);
        // The fallbacks passed here ("HD", 30) differ from the expected values, so the assertions
        // fail unless the clicks actually stored SD and 120.
        assertEquals("SD", prefs.getString("CompressQuality", "HD"));
        assertEquals(120, prefs.getInt("SplitSeconds", 30));
        assertEquals(View.GONE, settings.findViewById(R.id.hdNote).getVisibility());
        // The notes follow the selection: the HD note is hidden and the note for the 120-second
        // choice is shown.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.chatNote).getVisibility());

        // A second instance starts from the stored preferences, so its toggle groups must come up
        // with the same buttons checked.
        DefaultSettingsActivity again = Robolectric.buildActivity(DefaultSettingsActivity.class).setup().get();
        assertEquals(R.id.sdBtn, ((MaterialButtonToggleGroup) again.findViewById(R.id.videoQuality)).getCheckedButtonId());
        assertEquals(R.id.chatBtn, ((MaterialButtonToggleGroup) again.findViewById(R.id.splitVideo)).getCheckedButtonId());
        // With no whatsAppNumber stored, the number button shows the not_registered text.
        assertEquals(again.getString(R.string.not_registered), ((TextView) again.findViewById(R.id.waNum)).getText().toString());

        CompressActivity video = Robolectric.buildActivity(CompressActivity.class).setup().get();
        // CompressActivity reads the same preferences: SD maps to quality 2 and the 120-second
        // split maps to splitMode 2.
        assertEquals(2, video.quality);
        assertEquals(2, video.splitMode);
    }

    @Test
    public void storedWhatsAppNumberIsShownOnItsButton() {
        // commit() writes synchronously, so the value is already stored when the activity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putString("whatsAppNumber", "whatsapp:+15550100").commit();
        DefaultSettingsActivity settings = Robolectric.buildActivity(DefaultSettingsActivity.class).setup().get();
        // The stored value carries a "whatsapp:" prefix, and the button shows only the part after
        // it.
        assertEquals("+15550100", ((TextView) settings.findViewById(R.id.waNum)).getText().toString());
    }

    @Test
    public void webPageLoadsItsUrlKeepsLinksInsideAndShowsProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "Privacy").putExtra("url", "https://example.com/privacy");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.tncWebView);
        assertEquals("Privacy", ((TextView) page.findViewById(R.id.webViewTitle)).getText().toString());
        assertEquals("https://example.com/privacy", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calling the client's callbacks by hand simulates a page load. Starting a page shows the
        // progress bar.
        client.onPageStarted(web, "https://example.com/terms", null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.webProgressBar).getVisibility());
        // Returning true means the client handles the link itself, and the link is loaded into the
        // same WebView rather than handed to another app.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/terms"));
        assertEquals("https://example.com/terms", shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, "https://example.com/terms");
        assertEquals(View.GONE, page.findViewById(R.id.webProgressBar).getVisibility());

        page.findViewById(R.id.closeBtn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageWithoutExtrasShowsTheErrorTitle() {
        // Without extras the screen shows the error title and loads nothing, so getLastLoadedUrl
        // stays null.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals(page.getString(R.string.error), ((TextView) page.findViewById(R.id.webViewTitle)).getText().toString());
        assertNull(shadowOf((WebView) page.findViewById(R.id.tncWebView)).getLastLoadedUrl());
    }
}
