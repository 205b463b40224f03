/*
 * Tests MainActivity after a store install, against the server from Fixtures. It covers the config
 * reply that builds tabs and fills AppPreferences and ArticleManager, a rejected auth key, no
 * active network, and the drawer with the back-press exit. setUp clears static state, marks the
 * store install and fetches the server. Each test then starts the activity and uses
 * Fixtures.idleUntil to wait for changes driven by network replies.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.home.MainActivity;
import com.calverix.radiokhmerpro.ui.home.StationsFragment;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import models.MediaType;
import tips.ArticleManager;
import utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen after a store install, through MainActivity and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * This is the same object Fixtures holds, so changing authKey here changes the key the server
     * works with until the next setUp restores it.
     */
    private server.StandInServer server;

    @Before
    public void setUp() throws Exception {
        // reset must run before the activity is built, because the ArticleManager and
        // AppPreferences singletons would otherwise carry values from an earlier test.
        Fixtures.reset();
        Fixtures.storeInstall();
        server = Fixtures.server();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appConfigBuildsOneTabPerMediaType() throws Exception {
        MainActivity home = start();
        // The tab count reaches 2 only once the config reply has been handled, so it is the signal
        // to wait on.
        Fixtures.idleUntil(() -> home.tabLayout.getTabCount() == 2);

        assertEquals("Radio", home.tabLayout.getTabAt(0).getText().toString());
        assertEquals("TV", home.tabLayout.getTabAt(1).getText().toString());
        assertEquals(2, home.viewPager.getAdapter().getCount());
        // The first StationsFragment in the fragment manager must hold the "radio" media type,
        // which ties the first tab to its key.
        StationsFragment first = (StationsFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(StationsFragment.class::isInstance).findFirst().get();
        assertEquals("radio", first.mediaType.key);
        // The overlay was shown with the loading colour, then hidden.
        assertEquals(home.getColor(R.color.loadingTransparent), ((ColorDrawable) home.infoView.infoLayout.getBackground()).getColor());
        assertEquals(View.GONE, home.infoView.infoLayout.getVisibility());

        // The remaining asserts read values the config reply stored. These are strings and an int
        // in AppPreferences, and ad ids and the card list in ArticleManager, where card index 1 is
        // the TV media type.
        AppPreferences prefs = AppPreferences.getInstance(home);
        assertEquals("0", prefs.getString("ad_status"));
        assertEquals("1", prefs.getString("ad_review"));
        assertEquals("StreamPlayer/1.0", prefs.getString("agent"));
        assertEquals(3, prefs.getInt("ad_frequency"));
        ArticleManager manager = ArticleManager.getInstance(home);
        assertEquals("ca-app-pub-test/banner", manager.currentTag);
        assertEquals("fb-banner-1", manager.getBannerAdId());
        assertEquals("fb-rect-1", manager.getRectangleAdId());
        assertEquals(Arrays.asList("fb-inter-1", "fb-inter-2"), manager.interstitialIds);
        assertEquals("TV", ((MediaType) manager.cards.get(1)).name);
    }

    @Test
    public void wrongAuthKeyShowsNoData() throws Exception {
        // Set after setUp, so only this test runs with a key that fails. The app then shows "No
        // Data" with the overlay visible and builds no tabs.
        server.authKey = "not-the-key";
        MainActivity home = start();
        Fixtures.idleUntil(() -> "No Data".contentEquals(home.infoView.infoText.getText()));

        assertEquals("No Data", home.infoView.infoText.getText().toString());
        assertEquals(View.VISIBLE, home.infoView.infoLayout.getVisibility());
        assertEquals(0, home.tabLayout.getTabCount());
    }

    @Test
    public void offlineShowsConnectionErrorWhoseButtonCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network a dialog is expected without any server reply, so the wait is on
        // the latest dialog rather than on loaded data.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = start();
        Fixtures.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button finishes the activity, and no tabs were ever built.
        assertTrue(home.isFinishing());
        assertEquals(0, home.tabLayout.getTabCount());
    }

    @Test
    public void menuOpensDrawerAndBackTwiceExits() throws Exception {
        MainActivity home = start();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        home.menuButton.performClick();
        // Robolectric draws no frames: run the slide animation as each drawn frame would.
        for (int frame = 0; frame < 30; frame++) {
            // Thirty frames of 20 ms make 600 ms of looper time, and computeScroll advances the
            // drawer's scroller once per frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first press shows the toast. Idling 1000 ms leaves exitPressed false again, so a
        // press more than a second later counts as a first press.
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(home.exitPressed);

        // This press sets the flag again, and the next press follows with no looper time passing,
        // so it falls within the second and exits.
        home.onBackPressed();
        SecurityManager previous = System.getSecurityManager();
        // The SecurityManager turns System.exit into a SecurityException carrying the status, so
        // the test JVM keeps running and the status can be checked. checkPermission is overridden
        // to allow everything else, including putting the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onBackPressed();
            fail("the second press within a second exits");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // It is restored in finally so later tests run without the exit check even when an
            // assertion fails.
            System.setSecurityManager(previous);
        }
    }
}
