/*
 * Drives PlayerService through start commands and checks the player, the notification, the
 * broadcasts, audio focus and the player bars in MainActivity and MediaListActivity. setUp fills
 * ArticleManager.sharedItems with three stations, records every PLAY and PAUSE broadcast in sent
 * and creates the service. start then delivers one action at a time and runs the main looper, so
 * each test reads the state that action left behind.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.services.*;
import com.calverix.radiokhmerpro.ui.home.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import broadcast.ReceiverRegistry;
import model.Station;
import models.MediaType;
import player.PlayerImpl;
import tips.ArticleManager;

/** The radio service, its notification and broadcasts, the player bars and the headset button. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> sent = new ArrayList<>();
    private ServiceController<PlayerService> service;

    @Before
    public void setUp() {
        Fixtures.reset();
        addStations();
        IntentFilter filter = new IntentFilter("com.calverix.radiokhmerpro.PLAY");
        filter.addAction("com.calverix.radiokhmerpro.PAUSE");
        ReceiverRegistry.getInstance(app).register(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // substring(27) drops the 27-character prefix "com.calverix.radiokhmerpro.", so
                // sent holds "PLAY" or "PAUSE".
                sent.add(intent.getAction().substring(27));
            }
        }, filter);
        service = Robolectric.buildService(PlayerService.class).create();
    }

    private void addStations() {
        for (int i = 0; i < 3; i++) {
            ArticleManager.sharedItems.add(new Station("S" + i, "http://r/s" + i, "A" + i, " " + app.getString(R.string.server_url) + "images/s.png"));
        }
    }

    private void start(String action) {
        // Every action carries the seekto extra of 5000 ms. Idling the main looper runs the work
        // the command posts before the test asserts anything.
        service.withIntent(new Intent(app, PlayerService.class).setAction("action.ACTION_" + action).putExtra("seekto", 5000L)).startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    private PlayerImpl player() {
        return (PlayerImpl) PlayerService.player;
    }

    private String uri() {
        return player().source.getUri().toString();
    }

    private Notification posted() {
        // 101 is the notification id the service posts under, as playPostsNotificationAndArtwork
        // checks.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
    }

    /**
     * Flattens the title, the text, each action title and whether the latest wake lock is held
     * into one string, e.g. "S0|A0|Previous|Pause|Next|Close|true" while playing.
     */
    private String texts(Notification n) {
        String s = n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
        for (Notification.Action action : n.actions) {
            s += "|" + action.title;
        }
        return s + "|" + ShadowPowerManager.getLatestWakeLock().isHeld();
    }

    @Test
    public void playPostsNotificationAndArtwork() throws Exception {
        Fixtures.server();
        start("PLAY");
        assertEquals("http://r/s0", uri());
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(101, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("onlinemp3_ch_1", n.getChannelId());
        assertEquals("S0|A0|Previous|Pause|Next|Close|true", texts(n));
        assertArrayEquals(new int[]{0, 1, 2}, n.extras.getIntArray(Notification.EXTRA_COMPACT_ACTIONS));
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));
        assertEquals(List.of("PLAY"), sent);
        assertTrue(ArticleManager.initialized);
        // The artwork loads asynchronously, so the test idles until it appears before comparing it
        // with the builder's large icon.
        Fixtures.idleUntil(() -> service.get().artwork != null);
        assertSame(service.get().artwork, service.get().notificationBuilder.largeIcon);
        assertNotNull(posted().getLargeIcon());
        Object old = service.get().artwork;
        ((Station) ArticleManager.sharedItems.get(1)).image = app.getString(R.string.server_url) + "none";
        start("NEXT");
        Fixtures.idleUntil(() -> service.get().artwork != old);
        assertNotSame(old, service.get().artwork);
        assertSame(service.get().artwork, service.get().notificationBuilder.largeIcon);
    }

    @Test
    public void toggle() {
        start("PLAY");
        start("TOGGLE");
        // While paused, the action reads Play and the wake lock is released.
        assertEquals("S0|A0|Previous|Play|Next|Close|false", texts(posted()));
        start("TOGGLE");
        assertTrue(player().isPlaying());
        assertEquals("S0|A0|Previous|Pause|Next|Close|true", texts(posted()));
        assertEquals(List.of("PLAY", "PAUSE", "PLAY"), sent);
    }

    @Test
    public void nextPreviousAndEnd() {
        start("PLAY");
        // PREVIOUS from counter 0 wraps to 2, the last of three stations, and NEXT from 2 wraps
        // back to 0.
        start("PREVIOUS");
        assertEquals(2, ArticleManager.counter);
        assertEquals("http://r/s2", uri());
        assertTrue(texts(posted()).startsWith("S2|null|"));
        start("NEXT");
        assertEquals(0, ArticleManager.counter);
        assertEquals(List.of("PLAY", "PLAY", "PLAY"), sent);
        // With no active network, NEXT leaves the counter at 0 and shows the not-connected toast.
        // A reported end of stream still moves to station 1 and keeps playing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start("NEXT");
        assertEquals(0, ArticleManager.counter);
        assertEquals(app.getString(R.string.err_internet_not_conn), ShadowToast.getTextOfLatestToast());
        player().reportEnded();
        ShadowLooper.idleMainLooper();
        assertEquals("http://r/s1", uri());
        assertTrue(player().isPlaying());
    }

    @Test
    public void seekAndStop() {
        start("PLAY");
        start("SEEKTO");
        assertEquals(5000L, player().lastPositionEvent.positionMs);
        PlayerImpl old = player();
        // STOP must clear the static player, detach the old player's listeners, broadcast PAUSE,
        // abandon focus with the service's own listener, unregister the noisy receiver and leave
        // the foreground.
        start("STOP");
        assertNull(PlayerService.player);
        assertTrue(old.listeners.isEmpty());
        assertEquals(List.of("PLAY", "PAUSE"), sent);
        assertSame(service.get().audioFocusListener, shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAbandonedAudioFocusListener());
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("android.media.AUDIO_BECOMING_NOISY")));
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void focusCallAndNoisyPause() {
        start("PLAY");
        // Trace of sent: the focus loss sends PAUSE and TOGGLE sends PLAY. Then RINGING sends
        // PAUSE (IDLE changes nothing, as the loop's check before RINGING shows), TOGGLE sends
        // PLAY and the noisy broadcast sends PAUSE.
        service.get().audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        start("TOGGLE");
        for (String state : new String[]{"IDLE", "RINGING"}) {
            assertTrue(player().getPlayWhenReady());
            app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", state));
            ShadowLooper.idleMainLooper();
        }
        start("TOGGLE");
        app.sendBroadcast(new Intent("android.media.AUDIO_BECOMING_NOISY"));
        ShadowLooper.idleMainLooper();
        assertFalse(player().getPlayWhenReady());
        assertEquals(List.of("PLAY", "PAUSE", "PLAY", "PAUSE", "PLAY", "PAUSE"), sent);
    }

    private String nextStarted() {
        // Pops the next started service intent, so each call consumes one; it returns null once
        // the queue is empty.
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : started.getAction();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerBars() throws Exception {
        Fixtures.server();
        // With sharedItems empty, the play button starts no service; after addStations it starts
        // ACTION_PLAY. Robolectric only records started services, so start("PLAY") runs the
        // command itself.
        ArticleManager.sharedItems.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class, new Intent(app, MediaListActivity.class)
                .putExtra("stations", new Station("G", "g", "", "")).putExtra("types", new MediaType("g", "G"))).setup().get();
        main.playButton.performClick();
        assertNull(nextStarted());
        addStations();
        main.playButton.performClick();
        assertEquals("action.ACTION_PLAY", nextStarted());
        start("PLAY");
        // VISIBLE is 0, so a sum of 0 means both player layouts are visible.
        assertEquals("S0 S0 0", main.nameText.getText() + " " + list.nameText.getText() + " " + (main.playerLayout.getVisibility() + list.playerLayout.getVisibility()));
        // Both play buttons are expected to show the pause icon, which makes the sum twice its id.
        assertEquals(2 * android.R.drawable.ic_media_pause, icon(main.playButton) + icon(list.playButton));
        BooleanSupplier images = () -> main.stationImage.getDrawable() != null && list.stationImage.getDrawable() != null;
        Fixtures.idleUntil(images);
        assertTrue(images.getAsBoolean());
        list.playButton.performClick();
        list.prevButton.performClick();
        main.nextButton.performClick();
        // Each click queues one start intent, and they are read back in click order.
        assertEquals("action.ACTION_TOGGLE action.ACTION_PREVIOUS action.ACTION_NEXT", nextStarted() + " " + nextStarted() + " " + nextStarted());
        start("TOGGLE");
        assertEquals(2 * android.R.drawable.ic_media_play, icon(main.playButton) + icon(list.playButton));
    }

    @Test
    public void headsetButton() {
        start("PLAY");
        // Sends a key event with action 1, then one with action 0, both for key code 79. The
        // receiver is expected to start exactly one service intent for the pair, and delivering
        // that intent pauses playback.
        for (int action : new int[]{1, 0}) {
            new MediaButtonIntentReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, 79)));
        }
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(player().getPlayWhenReady());
    }
}
