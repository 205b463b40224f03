/*
 * Streams a station from the shared ArticleManager station list and keeps a media notification in
 * step with the player. Commands arrive as intent actions in onStartCommand, from the notification
 * buttons, the media-button receiver and other senders. They move ArticleManager.counter before
 * startPlayback prepares the stream at that index. The player reports back through the listener
 * callbacks. onPlayerStateChanged builds the notification the first time playback becomes ready,
 * refreshes it after each station change, broadcasts PLAY and holds a wake lock while play is
 * wanted. onCreate must run first, since it creates the static player, audio focus, receivers,
 * wake lock and notification manager that the other methods use; shutdown and onDestroy tear them
 * down.
 */
package com.calverix.radiokhmerpro.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionImplApi21;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import broadcast.ReceiverRegistry;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.home.MainActivity;

import common.BundleValidator;

import compat.SessionCompatHelper;

import tips.ArticleManager;

import extractor.ExtractorsFactory;

import java.util.ArrayList;

import media.MediaNotificationStyle;

import model.Station;

import notification.ArtworkTask;
import notification.NotificationAction;
import notification.NotificationBuilder;

import player.PlaybackError;
import player.PlaybackEvent;
import player.PlayerControls;
import player.PlayerEngine;
import player.PlayerEventListener;
import player.Timeline;

import receivers.FocusListener;
import receivers.StateReceiver;

import tracks.StreamTrackSelector;
import tracks.TrackSelectionFactory;
import tracks.TrackSelectionArray;

import source.ExtractorMediaSource;

import network.BandwidthMeter;

import util.AppUtils;

import utils.AppHelpers;

/**
 * Commands run in onStartCommand on the main thread. Because that override does not call the
 * IntentService super method, intents are never queued to onHandleIntent.
 */
public class PlayerService extends IntentService implements PlayerEventListener {
    /**
     * Static so other components reach the same player. It is created in onCreate and set to null
     * by shutdown, after which calls through it throw until onCreate runs again.
     */
    public static PlayerEngine player;
    /**
     * The only assignment in this code is in MediaButtonIntentReceiver, which constructs a
     * PlayerService directly when this is null.
     */
    public static PlayerService instance;
    public NotificationManager notificationManager;
    public NotificationBuilder notificationBuilder;
    public RemoteViews notificationView;
    public RemoteViews smallNotificationView;
    public BandwidthMeter bandwidthMeter;
    public BundleValidator dataSourceFactory;
    public ExtractorsFactory extractorsFactory;
    /**
     * True from startPlayback until the next ready-and-playing state, which tells
     * onPlayerStateChanged that a new station has just started.
     */
    public Boolean preparing = Boolean.valueOf(false);
    public AudioManager audioManager;
    public PowerManager.WakeLock wakeLock;
    public Bitmap artwork;
    /**
     * Both StateReceivers are registered in onCreate and unregistered in shutdown and onDestroy.
     */
    public final StateReceiver phoneStateReceiver = new StateReceiver(this, 0);
    public final StateReceiver noisyReceiver = new StateReceiver(this, 1);
    public final FocusListener audioFocusListener = new FocusListener(this);
    /**
     * Component name of MediaButtonIntentReceiver, kept so the same name can be unregistered
     * later.
     */
    public ComponentName mediaButtonReceiver;

    public PlayerService() {
        super(null);
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        Intent intent2 = intent;
        try {
            boolean isInternetAvailable;
            // A null intent or null action makes the string switch throw, and the catch below
            // absorbs it. Unknown actions fall through with no effect.
            switch (intent2.getAction()) {
                case "action.ACTION_PLAY":
                    startPlayback();
                    break;
                case "action.ACTION_STOP":
                    shutdown(intent2);
                    break;
                case "action.ACTION_TOGGLE":
                    togglePlayback();
                    break;
                case "action.ACTION_NEXT":
                    // Advances with wrap-around. With five stations, counter 2 becomes 3 and
                    // counter 4 becomes 0, then the new station is prepared.
                    isInternetAvailable = AppHelpers.isInternetAvailable(getApplicationContext());
                    if (isInternetAvailable) {
                        int counter = ArticleManager.counter;
                        ArticleManager.counter = counter < ArticleManager.sharedItems.size() - 1 ? counter + 1 : 0;
                        startPlayback();
                        break;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
                        break;
                    }
                case "action.ACTION_PREVIOUS":
                    isInternetAvailable = AppHelpers.isInternetAvailable(getApplicationContext());
                    if (isInternetAvailable) {
                        // Steps back with wrap-around. With five stations, counter 3 becomes 2,
                        // and counter 0 is first raised to 5 so it ends at 4.
                        int counter2 = ArticleManager.counter;
                        if (counter2 <= 0) {
                            counter2 = ArticleManager.sharedItems.size();
                        }
                        ArticleManager.counter = counter2 - 1;
                        startPlayback();
                        break;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.err_internet_not_conn), Toast.LENGTH_SHORT).show();
                        break;
                    }
                case "action.ACTION_SEEKTO":
                    // The long position is narrowed to int before seeking, so values above
                    // Integer.MAX_VALUE wrap.
                    long seekto = intent.getExtras().getLong("seekto");
                    PlayerControls controls = player;
                    controls.seekTo(controls.getCurrentWindowIndex(), (int) seekto);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even after an exception, so the system recreates the service if it is killed.
        return START_STICKY;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        // Timeline changes are handed with this service to SessionCompatHelper; the three-argument
        // overload below ignores them.
        SessionCompatHelper.handleTimelineChanged(this, timeline, i);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackEvent playbackEvent) {
    }

    @Override
    public final void onPlayerError(PlaybackError playbackError) {
        // Only clears play-when-ready. The player is neither stopped nor released, and the next
        // state callback sees z false and releases the wake lock.
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object obj, int i) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    public final void startPlayback() {
        // Set before preparing, so the coming ready state is treated as the start of a new
        // station.
        this.preparing = Boolean.valueOf(true);
        try {
            // The index is ArticleManager.counter, which the next, previous and ended paths move
            // before calling here. An out-of-range index or a null player ends in the catch with
            // preparing left true.
            String url = ((Station) ArticleManager.sharedItems.get(ArticleManager.counter)).url;
            // Each call builds a new data-source factory, replacing the one onCreate made.
            this.dataSourceFactory = new BundleValidator(getApplicationContext(), AppUtils.getUserAgent(this, "StreamPlayer"), 26);
            ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource(Uri.parse(url), this.dataSourceFactory, this.extractorsFactory);
            player.prepare(extractorMediaSource);
            // Playback begins once the source is ready; notification work happens later in
            // onPlayerStateChanged, not here.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void shutdown(Intent intent) {
        try {
            Intent intent2 = new Intent("com.calverix.radiokhmerpro.PAUSE");
            // Listeners on the PAUSE action learn that playback stopped before the player is torn
            // down.
            ReceiverRegistry.getInstance(getApplicationContext()).sendBroadcast(intent2);
            ArticleManager.initialized = false;
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            // From here on, any method that dereferences the static player throws until onCreate
            // creates a new one.
            player = null;
            // Kept in its own try so a failed unregister, such as for a receiver already removed,
            // does not skip stopping the service below.
            try {
                this.audioManager.abandonAudioFocus(this.audioFocusListener);
                this.audioManager.unregisterMediaButtonEventReceiver(this.mediaButtonReceiver);
                unregisterReceiver(this.phoneStateReceiver);
                unregisterReceiver(this.noisyReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The ACTION_STOP intent targets this service, so passing it stops the service.
            // stopForeground(true) then removes the notification.
            stopService(intent);
            stopForeground(true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Released first, so a later failure in this try cannot leave the CPU held.
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
            // After shutdown has set player to null, this throws and skips the unregistering
            // below, which shutdown already did. super.onDestroy still runs because it sits
            // outside the try.
            player.stop();
            player.release();
            try {
                this.audioManager.abandonAudioFocus(this.audioFocusListener);
                unregisterReceiver(this.phoneStateReceiver);
                unregisterReceiver(this.noisyReceiver);
                this.audioManager.unregisterMediaButtonEventReceiver(this.mediaButtonReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.onDestroy();
    }

    public final void togglePlayback() {
        // Flips play-when-ready. A PAUSE broadcast is sent only on pause; the PLAY broadcast comes
        // from onPlayerStateChanged once playback is ready.
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            Intent intent = new Intent("com.calverix.radiokhmerpro.PAUSE");
            ReceiverRegistry.getInstance(getApplicationContext()).sendBroadcast(intent);
        } else {
            player.setPlayWhenReady(true);
        }
        player.getPlayWhenReady();
        // Redraws the play/pause control to match the state just set.
        updateNotificationState(Boolean.valueOf(player.getPlayWhenReady()));
    }

    public final void updateNotificationState(Boolean isPlaying) {
        try {
            // On API 26+ the button is an entry in the builder's action list. Index 1 is right
            // because onPlayerStateChanged adds Previous, Pause, Next, Close in that order. A null
            // builder or a shorter list ends in the catch.
            if (Build.VERSION.SDK_INT >= 26) {
                // Replace the play/pause action in the second slot
                this.notificationBuilder.actions.remove(1);
                Intent intent = new Intent(this, PlayerService.class);
                intent.setAction("action.ACTION_TOGGLE");
                // Same component and action as the toggle intent built in onPlayerStateChanged, so
                // this matches that PendingIntent and updates it.
                PendingIntent service = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                ArrayList actions;
                NotificationAction notificationAction;
                if (isPlaying.booleanValue()) {
                    actions = this.notificationBuilder.actions;
                    notificationAction = new NotificationAction(R.mipmap.ic_noti_pause, "Pause", service);
                } else {
                    actions = this.notificationBuilder.actions;
                    notificationAction = new NotificationAction(R.mipmap.ic_noti_play, "Play", service);
                }
                actions.add(1, notificationAction);
            } else if (isPlaying.booleanValue()) {
                this.notificationView.setImageViewResource(R.id.imageView_noti_play, android.R.drawable.ic_media_pause);
            } else {
                this.notificationView.setImageViewResource(R.id.imageView_noti_play, android.R.drawable.ic_media_play);
            }
            // Id 101 matches startForeground, so this replaces the foreground notification instead
            // of adding a second one.
            this.notificationManager.notify(101, this.notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // Playback ended: move on to the next station
        if (i == 4) {
            // Wraps like ACTION_NEXT. With three stations, counter 2 becomes 0 and the first
            // station starts.
            ArticleManager.counter = ArticleManager.counter < ArticleManager.sharedItems.size() - 1 ? ArticleManager.counter + 1 : 0;
            startPlayback();
        }
        // Ready and playing
        if (i == 3 && z) {
            // Entered only on the first ready state after startPlayback. Resuming from pause skips
            // to the else below.
            if (this.preparing.booleanValue()) {
                this.preparing = Boolean.valueOf(false);
                ArticleManager.initialized = true;
                int i2 = Build.VERSION.SDK_INT;
                int i3 = i2;
                // The notification is built once, on the first station ever started. Later station
                // changes only update its text.
                if (this.notificationBuilder == null) {
                    this.notificationView = new RemoteViews(getPackageName(), R.layout.layout_notification);
                    this.smallNotificationView = new RemoteViews(getPackageName(), R.layout.layout_noti_small);
                    Intent intent = new Intent(this, MainActivity.class);
                    Intent intent2 = intent;
                    intent.setAction("android.intent.action.MAIN");
                    Intent intent3 = intent2;
                    intent.addCategory("android.intent.category.LAUNCHER");
                    Intent intent4 = intent3;
                    intent.putExtra("isnoti", true);
                    // Opens MainActivity as a launcher would, with the isnoti extra set to true.
                    PendingIntent activity = PendingIntent.getActivity(this, 0, intent4, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent pendingIntent = activity;
                    Intent intent5 = new Intent(this, PlayerService.class);
                    Intent intent6 = intent5;
                    intent5.setAction("action.ACTION_PREVIOUS");
                    Intent intent7 = intent6;
                    // Each control uses request code 0 but has its own action, so the system keeps
                    // separate PendingIntents for them.
                    PendingIntent service = PendingIntent.getService(this, 0, intent7, 0);
                    PendingIntent service2 = service;
                    Intent intent8 = new Intent(this, PlayerService.class);
                    Intent intent9 = intent8;
                    intent8.setAction("action.ACTION_TOGGLE");
                    Intent intent10 = intent9;
                    PendingIntent service3 = PendingIntent.getService(this, 0, intent10, 0);
                    PendingIntent service4 = service3;
                    Intent intent11 = new Intent(this, PlayerService.class);
                    Intent intent12 = intent11;
                    intent11.setAction("action.ACTION_NEXT");
                    Intent intent13 = intent12;
                    PendingIntent service5 = PendingIntent.getService(this, 0, intent13, 0);
                    PendingIntent service6 = service5;
                    Intent intent14 = new Intent(this, PlayerService.class);
                    Intent intent15 = intent14;
                    intent14.setAction("action.ACTION_STOP");
                    Intent intent16 = intent15;
                    PendingIntent service7 = PendingIntent.getService(this, 0, intent16, 268435456);
                    NotificationBuilder notificationBuilder2 = new NotificationBuilder(this, null);
                    notificationBuilder2.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    String string = getString(R.string.app_name);
                    // The app name is the initial title; on API 26+ it is replaced by the station
                    // name below.
                    notificationBuilder2.contentTitle = NotificationBuilder.limitLength(string);
                    notificationBuilder2.priority = NotificationCompat.PRIORITY_LOW;
                    notificationBuilder2.contentIntent = pendingIntent;
                    Notification notification = notificationBuilder2.notification;
                    notification.icon = R.drawable.ic_notification;
                    ArrayList arrayList = ArticleManager.sharedItems;
                    int i4 = ArticleManager.counter;
                    notification.tickerText = NotificationBuilder.limitLength(((Station) arrayList.get(i4)).name);
                    // Must match the id of the channel created below, or the notification is not
                    // shown on API 26+.
                    notificationBuilder2.channelId = "onlinemp3_ch_1";
                    notificationBuilder2.addFlags(Notification.FLAG_ONLY_ALERT_ONCE);
                    this.notificationBuilder = notificationBuilder2;
                    if (i3 >= 26) {
                        String string2 = getString(R.string.app_name);
                        // The channel is created before startForeground posts the first
                        // notification on it.
                        NotificationChannel notificationChannel = new NotificationChannel("onlinemp3_ch_1", string2, NotificationManager.IMPORTANCE_LOW);
                        this.notificationManager.createNotificationChannel(notificationChannel);
                        BundleValidator bundleValidator = new BundleValidator(getApplicationContext(), getString(R.string.app_name), 2);
                        ((MediaSessionImplApi21) bundleValidator.session).setFlags();
                        NotificationBuilder notificationBuilder6 = this.notificationBuilder;
                        MediaNotificationStyle mediaStyle = new MediaNotificationStyle();
                        // The session token links this media-style notification to the session
                        // held by the BundleValidator built just above.
                        mediaStyle.sessionToken = ((MediaSessionImplApi21) bundleValidator.session).getSessionToken();
                        if (i3 < 21) {
                            mediaStyle.showCancelButton = true;
                        }
                        // The compact view shows the first three actions added below: Previous,
                        // Pause and Next.
                        mediaStyle.compactActions = new int[]{0, 1, 2};
                        // Cancel button sends a media-button stop key event to the app's receiver
                        Context applicationContext = getApplicationContext();
                        ComponentName receiverComponent = MediaButtonReceiver.getMediaButtonReceiverComponent(applicationContext);
                        PendingIntent stopIntent;
                        // With no unique receiver, the cancel button gets no intent and the style
                        // is still applied.
                        if (receiverComponent == null) {
                            Log.w("MediaButtonReceiver",
                                    "A unique media button receiver could not be found in the given context, so couldn't build a pending intent.");
                            stopIntent = null;
                        } else {
                            Intent mediaButtonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
                            mediaButtonIntent.setComponent(receiverComponent);
                            mediaButtonIntent.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP));
                            stopIntent = PendingIntent.getBroadcast(applicationContext, 86, mediaButtonIntent, 0);
                        }
                        mediaStyle.cancelButtonIntent = stopIntent;
                        notificationBuilder6.setStyle(mediaStyle);
                        // The order of these four adds is what lets updateNotificationState
                        // replace index 1 as the play/pause button.
                        NotificationAction notificationAction = new NotificationAction(R.mipmap.ic_noti_previous, "Previous", service2);
                        ArrayList actions = notificationBuilder6.actions;
                        actions.add(notificationAction);
                        NotificationAction notificationAction2 = new NotificationAction(R.mipmap.ic_noti_pause, "Pause", service4);
                        actions.add(notificationAction2);
                        NotificationAction notificationAction3 = new NotificationAction(R.mipmap.ic_noti_next, "Next", service6);
                        actions.add(notificationAction3);
                        NotificationAction notificationAction4 = new NotificationAction(R.mipmap.ic_noti_close, "Close", service7);
                        actions.add(notificationAction4);
                        NotificationBuilder notificationBuilder8 = this.notificationBuilder;
                        ArrayList arrayList2 = ArticleManager.sharedItems;
                        int i5 = ArticleManager.counter;
                        String name = ((Station) arrayList2.get(i5)).name;
                        notificationBuilder8.contentTitle = NotificationBuilder.limitLength(name);
                        NotificationBuilder notificationBuilder9 = this.notificationBuilder;
                        ArrayList arrayList3 = ArticleManager.sharedItems;
                        int i6 = ArticleManager.counter;
                        String artist = ((Station) arrayList3.get(i6)).artist;
                        // On API 26+ the station's artist becomes the second line of text.
                        notificationBuilder9.contentText = NotificationBuilder.limitLength(artist);
                    } else {
                        // Pre-26 controls are click targets inside the custom layouts, wired to
                        // the same PendingIntents.
                        this.notificationView.setOnClickPendingIntent(R.id.imageView_noti_play, service4);
                        this.notificationView.setOnClickPendingIntent(R.id.imageView_noti_next, service6);
                        this.notificationView.setOnClickPendingIntent(R.id.imageView_noti_prev, service2);
                        this.notificationView.setOnClickPendingIntent(R.id.imageView_noti_close, service7);
                        // The collapsed layout's button sends the same stop command as Close.
                        this.smallNotificationView.setOnClickPendingIntent(R.id.status_bar_collapse, service7);
                        // Starts with the pause icon because this branch runs only while playing.
                        this.notificationView.setImageViewResource(R.id.imageView_noti_play, android.R.drawable.ic_media_pause);
                        RemoteViews remoteViews = this.notificationView;
                        ArrayList arrayList4 = ArticleManager.sharedItems;
                        int i7 = ArticleManager.counter;
                        remoteViews.setTextViewText(R.id.textView_noti_name, ((Station) arrayList4.get(i7)).name);
                        RemoteViews remoteViews2 = this.smallNotificationView;
                        ArrayList arrayList5 = ArticleManager.sharedItems;
                        int i8 = ArticleManager.counter;
                        remoteViews2.setTextViewText(R.id.status_bar_track_name, ((Station) arrayList5.get(i8)).name);
                        // Artist text is cleared in both layouts on this path.
                        this.notificationView.setTextViewText(R.id.textView_noti_artist, null);
                        this.smallNotificationView.setTextViewText(R.id.status_bar_artist_name, null);
                        this.notificationBuilder.contentView = this.smallNotificationView;
                        this.notificationBuilder.bigContentView = this.notificationView;
                    }
                    // Makes the service foreground with the notification built above.
                    startForeground(101, this.notificationBuilder.build());
                    new ArtworkTask(this, 2).execute(new String[0]);
                } else {
                    // Later station change: only the shown station text is refreshed on the
                    // existing builder or views.
                    if (i3 >= 26) {
                        NotificationBuilder notificationBuilder10 = this.notificationBuilder;
                        ArrayList arrayList6 = ArticleManager.sharedItems;
                        int i9 = ArticleManager.counter;
                        String name2 = ((Station) arrayList6.get(i9)).name;
                        notificationBuilder10.contentTitle = NotificationBuilder.limitLength(name2);
                        NotificationBuilder notificationBuilder11 = this.notificationBuilder;
                        notificationBuilder11.contentText = NotificationBuilder.limitLength(null);
                    } else {
                        RemoteViews remoteViews3 = this.notificationView;
                        ArrayList arrayList8 = ArticleManager.sharedItems;
                        int i11 = ArticleManager.counter;
                        remoteViews3.setTextViewText(R.id.textView_noti_name, ((Station) arrayList8.get(i11)).name);
                        RemoteViews remoteViews4 = this.notificationView;
                        remoteViews4.setTextViewText(R.id.textView_noti_artist, null);
                        RemoteViews remoteViews5 = this.smallNotificationView;
                        remoteViews5.setTextViewText(R.id.status_bar_artist_name, null);
                        RemoteViews remoteViews6 = this.smallNotificationView;
                        ArrayList arrayList11 = ArticleManager.sharedItems;
                        int i14 = ArticleManager.counter;
                        remoteViews6.setTextViewText(R.id.status_bar_track_name, ((Station) arrayList11.get(i14)).name);
                    }
                    new ArtworkTask(this, 2).execute(new String[0]);
                    // Posts the updated builder under id 101 with the current play/pause control.
                    updateNotificationState(Boolean.valueOf(player.getPlayWhenReady()));
                }
            } else {
                // A ready-and-playing callback outside a station change, such as resuming from
                // pause, only refreshes the control.
                updateNotificationState(Boolean.valueOf(player.getPlayWhenReady()));
            }
            Intent intent17 = new Intent("com.calverix.radiokhmerpro.PLAY");
            // Sent on every ready-and-playing callback, including resumes.
            ReceiverRegistry.getInstance(getApplicationContext()).sendBroadcast(intent17);
        }
        // The wake lock follows play-when-ready, not the player state, so it stays held while
        // buffering with play wanted.
        boolean isHeld = this.wakeLock.isHeld();
        if (z) {
            if (!isHeld) {
                // Acquired with a 60000 ms (60 s) timeout. If it times out, the next callback with
                // z true acquires it again.
                this.wakeLock.acquire(60000);
            }
        } else if (isHeld) {
            // Because the lock is not reference counted, one release frees it however many times
            // it was acquired.
            this.wakeLock.release();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onCreate() {
        // Sets up every resource the other methods rely on, before any onStartCommand call.
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        AudioManager audioManager2 = this.audioManager;
        audioManager2.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        this.mediaButtonReceiver = new ComponentName(getPackageName(), MediaButtonIntentReceiver.class.getName());
        // Routes MEDIA_BUTTON key events to MediaButtonIntentReceiver, which turns them into
        // ACTION_TOGGLE.
        this.audioManager.registerMediaButtonEventReceiver(this.mediaButtonReceiver);
        try {
            registerReceiver(this.phoneStateReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
            registerReceiver(this.noisyReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One bandwidth meter feeds both the track-selection factory and this first data-source
        // factory.
        this.bandwidthMeter = new BandwidthMeter();
        TrackSelectionFactory httpDataSourceFactory = new TrackSelectionFactory(this.bandwidthMeter);
        StreamTrackSelector defaultDataSourceFactory = new StreamTrackSelector(httpDataSourceFactory);
        this.dataSourceFactory = new BundleValidator(getApplicationContext(), AppUtils.getUserAgent(getApplicationContext(), "onlinemp3"), this.bandwidthMeter);
        this.extractorsFactory = new ExtractorsFactory();
        // Assigned to the static field, and this service listens for its callbacks.
        player = AppHelpers.newPlayer(getApplicationContext(), defaultDataSourceFactory);
        player.addListener(this);
        Object systemService = getSystemService(Context.POWER_SERVICE);
        PowerManager powerManager = (PowerManager) systemService;
        // A partial wake lock keeps the CPU running with the screen off, during the periods
        // onPlayerStateChanged holds it.
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        this.wakeLock.setReferenceCounted(false);
        this.notificationManager = (NotificationManager) getSystemService("notification");
        // super.onCreate runs last, after the fields above are ready.
        super.onCreate();
    }

    /**
     * Intents never arrive here, because onStartCommand handles every command itself.
     */
    @Override
    public final void onHandleIntent(Intent intent) {
    }
}
