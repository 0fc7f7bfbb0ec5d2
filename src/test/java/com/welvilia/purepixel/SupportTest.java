/*
 * Robolectric tests submit SupportActivity's form to a local SupportServer whose storage root is a
 * temporary folder. Each test reads posts.txt there as the record of what arrived, one
 * form-encoded line per post. routeSupportUrlTo installs a JVM-wide default ProxySelector. setUp
 * saves the previous selector, and tearDown restores it and stops the server. Volley answers on
 * its own threads, so waitForAnswer polls the loading view while idling the main looper.
 */
package com.welvilia.purepixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import supportserver.SupportServer;

/**
 * The support form (About > bug report / feedback) posting to the support stand-in. The form goes
 * to R.string.support_url; the test routes that address to the stand-in on a free 127.0.0.1 port.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private SupportServer server;
    private ProxySelector saved;
    private File posts;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the server bind any free port. The actual port is read back with getPort()
        // after start().
        server = new SupportServer(0, temp.getRoot());
        posts = new File(temp.getRoot(), "posts.txt");
        // The default ProxySelector is global to the JVM. It is saved here so tearDown can put it
        // back; otherwise later tests would still be rerouted.
        saved = ProxySelector.getDefault();
    }

    @After
    public void tearDown() {
        ProxySelector.setDefault(saved);
        server.stop();
    }

    private static void routeSupportUrlTo(int port) {
        String supportUrl = RuntimeEnvironment.getApplication().getString(R.string.support_url);
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return uri.toString().equals(supportUrl)
                        ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)))
                        : Collections.singletonList(Proxy.NO_PROXY);
            }

            // Failures are not recorded here; they are left to the request's own error path, which
            // the server-down test relies on.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /**
     * The "topic" extra decides which subject and topic the form fills in before the user types
     * anything.
     */
    private static SupportActivity open(int topic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class).putExtra("topic", topic);
        return Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
    }

    private static void fill(SupportActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Lets Volley's threads work and its answer reach the main thread. */
    private static void waitForAnswer(SupportActivity form) throws InterruptedException {
        // Each round sleeps 50 ms so Volley's threads can work, then idles the looper so the
        // posted response runs. The loop stops once loading is hidden, or after 400 rounds, about
        // 20 s.
        for (int i = 0; i < 400 && form.findViewById(R.id.loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void filledBugReportReachesTheServerAndClosesWithSuccess() throws Exception {
        server.start();
        routeSupportUrlTo(server.getPort());
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putString("whatsAppNumber", "whatsapp:+15550100").commit();
        // Topic 12 presets the bug_sub subject and shows the second entry of support_topic
        // (topics[1]).
        SupportActivity form = open(12);
        assertEquals(form.getString(R.string.bug_sub), ((TextView) form.findViewById(R.id.inputSubject)).getText().toString());
        String[] topics = form.getResources().getStringArray(R.array.support_topic);
        assertEquals(topics[1], ((TextView) form.findViewById(R.id.inputTopic)).getText().toString());
        fill(form, R.id.inputName, "Ann Lee");
        fill(form, R.id.inputEmail, "ann@example.com");
        fill(form, R.id.inputMsg, "Parts stop at 2 & 3.");

        form.findViewById(R.id.submit).performClick();
        // Right after submit, the spinner is showing while the request is in flight.
        assertEquals(View.VISIBLE, form.findViewById(R.id.loading).getVisibility());
        waitForAnswer(form);

        assertTrue(form.isFinishing());
        assertEquals(form.getString(R.string.support_success), ShadowToast.getTextOfLatestToast());
        // Exactly one line means exactly one post reached the server.
        List<String> lines = Files.readAllLines(posts.toPath());
        assertEquals(1, lines.size());
        // Prefixing "?" lets Uri parse the form-encoded line as a query string, so
        // getQueryParameter decodes each field. For example, the "&" in the message comes back
        // whole only if the app encoded it.
        Uri post = Uri.parse("?" + lines.get(0));
        assertEquals("Ann Lee", post.getQueryParameter("name"));
        assertEquals("ann@example.com", post.getQueryParameter("email"));
        // The phone field is sent exactly as stored, prefix included.
        assertEquals("whatsapp:+15550100", post.getQueryParameter("phone"));
        assertEquals(form.getString(R.string.bug_sub), post.getQueryParameter("subject"));
        assertEquals("12", post.getQueryParameter("topicId"));
        assertEquals("Parts stop at 2 & 3.", post.getQueryParameter("message"));
        assertEquals("false", post.getQueryParameter("isPaid"));
        assertEquals("Android " + Build.VERSION.RELEASE, post.getQueryParameter("os"));
        assertEquals("1.4.3", post.getQueryParameter("appVersion"));
        // A successful send also saves the name under "name" in the preferences.
        assertEquals("Ann Lee", form.getSharedPreferences("data", 0).getString("name", ""));
    }

    @Test
    public void invalidEmailShowsItsErrorAndPostsNothing() throws Exception {
        server.start();
        routeSupportUrlTo(server.getPort());
        SupportActivity form = open(2);
        fill(form, R.id.inputName, "Ann Lee");
        // An email without "@" fails validation before any request is made. The field shows the
        // error, the spinner stays hidden, and posts.txt is never created.
        fill(form, R.id.inputEmail, "ann.example.com");
        fill(form, R.id.inputMsg, "Nice app");

        form.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(form.getString(R.string.error_email_invalid), ((TextView) form.findViewById(R.id.inputEmail)).getError().toString());
        assertEquals(View.GONE, form.findViewById(R.id.loading).getVisibility());
        assertFalse(form.isFinishing());
        assertFalse(posts.exists());
    }

    @Test
    public void serverDownShowsTheErrorAndKeepsTheForm() throws Exception {
        int closedPort;
        // Binding a ServerSocket to port 0 and closing it yields a port that was just free and has
        // nothing listening, so the proxied request should be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        routeSupportUrlTo(closedPort);
        SupportActivity form = open(2);
        fill(form, R.id.inputName, "Ann Lee");
        fill(form, R.id.inputEmail, "ann@example.com");
        fill(form, R.id.inputMsg, "Nice app");

        form.findViewById(R.id.submit).performClick();
        waitForAnswer(form);

        assertEquals(View.GONE, form.findViewById(R.id.loading).getVisibility());
        assertEquals(form.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // After a failure the form keeps what was typed.
        assertEquals("Nice app", ((TextView) form.findViewById(R.id.inputMsg)).getText().toString());
    }
}
