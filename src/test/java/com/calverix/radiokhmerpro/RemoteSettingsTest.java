/*
 * Checks the remote settings fetch that MainActivity starts on a store install: the fetcher's
 * interval and headers, activation of the server's values, and what a failed fetch leaves behind.
 * header reads a recorded request header; drain waits out an executor so a failure can be traced
 * through each thread.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calverix.radiokhmerpro.ui.home.MainActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;
import settings.RemoteSettings;
import tips.ArticleManager;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.storeInstall();
    }

    /** Store start: MyApplication's interval is in the metadata, the fetch sends the copied headers, the server's values are activated. */
    @Test
    public void storeStartFetchesAndActivatesServerSettings() throws Exception {
        StandInServer server = Fixtures.server();
        RemoteSettings settings = RemoteSettings.getInstance();
        // 43200 seconds, twelve hours, is read from the fetcher's metadata preferences; -1 would
        // mean the value was never stored.
        assertEquals(43200, settings.fetcher.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", -1));
        settings.fetcher.customHeaders.put("X-Custom", "kept");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onComplete's load succeeds only with the activated auth key, and then fills the cards.
        Fixtures.idleUntil(() -> ArticleManager.instance != null && !ArticleManager.instance.cards.isEmpty());

        assertEquals("BASE/1", header(server.lastFetchHeaders, "X-Firebase-RC-Fetch-Type"));
        assertEquals("kept", header(server.lastFetchHeaders, "X-Custom"));
        // The fetch-type header reaches the request but is not added to customHeaders, so the
        // custom map is copied rather than written into.
        assertFalse(settings.fetcher.customHeaders.containsKey("X-Firebase-RC-Fetch-Type"));
        assertEquals(server.entries().getString("bumar_auth_key"), settings.getString("bumar_auth_key"));
        assertFalse(ArticleManager.getInstance(activity).cards.isEmpty());
    }

    /** A refused fetch fails the whole chain: onComplete loads nothing and nothing is activated. */
    @Test
    public void failedFetchLoadsNothing() throws Exception {
        StandInServer server = Fixtures.server();
        AtomicBoolean refused = new AtomicBoolean();
        // Replaces the fetch path with a 503 and no body. The finally block removes that context
        // again so it does not stay on the server.
        server.http.createContext("/v1/", exchange -> {
            refused.set(true);
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Fixtures.idleUntil(refused::get);
            RemoteSettings settings = RemoteSettings.getInstance();
            // The failure passes the fetch thread, then the activation thread, then the main looper.
            drain(settings.fetcher.executor);
            drain(settings.executor);
            ShadowLooper.idleMainLooper();

            assertTrue(refused.get());
            assertNull(ArticleManager.instance);
            assertEquals("", settings.getString("bumar_auth_key"));
        } finally {
            server.http.removeContext("/v1/");
        }
    }

    /**
     * Header names are matched case-insensitively because the recorded map's keys need not match
     * the case of the name. Returns the first value, or null when the header is absent.
     */
    private static String header(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /**
     * Queues a task and waits up to 10 seconds for it to run, so on an executor that runs tasks in
     * order, everything queued before it has finished. A timeout fails the test.
     */
    private static void drain(Executor executor) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
