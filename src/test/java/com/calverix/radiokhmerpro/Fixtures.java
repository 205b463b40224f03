/*
 * Shared set-up for the Robolectric tests. server() starts one StandInServer on the port of
 * R.string.server_url and hands it back with the keys from its stub entries. storeInstall() sets
 * the installer package, reset() nulls static singletons, and idleUntil() pumps the main looper
 * while network replies arrive. Tests call reset and storeInstall before server, as
 * HomeScreenTest.setUp does, so each test starts from cleared app state.
 */
package com.calverix.radiokhmerpro;

import android.app.Application;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.calverix.bumartv.R;

import java.io.IOException;
import java.nio.file.Paths;

import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;
import tips.ArticleManager;

/** Shared test set-up: the stand-in server on the server_url port, a store install, and fresh app state. */
public final class Fixtures {

    /**
     * A system property holds a Runnable that stops the running server. System properties are
     * shared by every class loader, unlike the static field below, so server() can stop a server
     * left by another loader before binding the same port.
     */
    private static final String KEY = "standin.server.stop";
    private static StandInServer server;

    private Fixtures() {
    }

    /** The stand-in server of this test class loader, started once; one left by another loader is stopped. */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            Object previous = System.getProperties().remove(KEY);
            if (previous instanceof Runnable) {
                ((Runnable) previous).run();
            }
            Application app = RuntimeEnvironment.getApplication();
            // Only the port of server_url is used, so the app's configured URL and the server
            // agree; Uri.getPort returns -1 when the URL names no port.
            int port = Uri.parse(app.getString(R.string.server_url)).getPort();
            server = StandInServer.start(port, Paths.get("stubs/data"));
            final StandInServer started = server;
            System.getProperties().put(KEY, (Runnable) started::stop);
        }
        // This runs on every call, not just the first, so a test that changed authKey (as
        // wrongAuthKeyShowsNoData does) gets the stub values back; optString yields an empty
        // string for a missing entry.
        org.json.JSONObject entries = server.entries();
        server.authKey = entries.optString("bumar_auth_key");
        server.tokenKey = entries.optString("bumar_token_key");
        return server;
    }

    /** Marks the app as installed from the store, so MainActivity fetches its settings. */
    public static void storeInstall() {
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
    }

    /** Clears the app's static state that outlives one test. */
    public static void reset() {
        ArticleManager.instance = null;
        ArticleManager.sharedItems.clear();
        ArticleManager.counter = 0;
        ArticleManager.initialized = false;
        utils.AppPreferences.instance = null;
        com.calverix.radiokhmerpro.services.PlayerService.player = null;
    }

    /** Idles the main looper until the condition holds, waiting for network replies for up to 10 s. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 200 rounds of 50 ms, about 10 s, and each sleep lets network
        // threads deliver replies that the next idle handles. The final idle runs whatever the
        // last reply posted, whether the condition held or the wait ran out.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
