/*
 * Home screen that wires the menu and player bar buttons to one shared click listener, receives
 * play and pause broadcasts while it lives, and needs a double back press to exit. On creation it
 * checks which package installed the app. A Play Store install starts a remote configuration
 * chain: it loads cached values, fetches with the stored minimum interval and an extra header,
 * then activates. The last step reports to a lifecycle-bound completion listener on the main
 * thread. Any other install gets an alert instead.
 */
package com.calverix.radiokhmerpro.ui.home;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.internal.zzd;
import com.google.android.material.tabs.TabLayout;
import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.views.InfoView;
import com.calverix.radiokhmerpro.ui.views.KHBTextView;
import com.calverix.radiokhmerpro.ui.views.KHMoulTextView;
import com.calverix.radiokhmerpro.ui.views.KHTextView;

import actions.DialogAction;

import broadcast.ReceiverRegistry;

import callbacks.ExitPressedReset;
import callbacks.HomeScreenCallback;

import config.FetchContinuation;

import engine.IndexedContinuation;

import executors.DirectExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import lifecycle.LifecycleHost;

import listeners.AdEventListener;
import listeners.PlayStateReceiver;
import listeners.ScreenClickListener;
import listeners.UpdateReceiver;

import app.certificate.ipc.MultiCallbackHandler;

import remote.ConfigFetcher;
import remote.ConfigMetadata;

import settings.ActivateStep;
import settings.RemoteSettings;

import tasks.CompletionListener;
import tasks.CompletionListenerWrapper;
import tasks.MainExecutors;
import tasks.PendingTask;
import tasks.PendingTaskImpl;
import tasks.StopCallback;

import utils.AppHelpers;

public class MainActivity extends BaseActivity {

    public final String tag = getClass().getSimpleName();
    /**
     * One instance serves the menu, previous, play and next buttons set up in onCreate.
     */
    public final ScreenClickListener clickListener = new ScreenClickListener(7, this);
    public final UpdateReceiver updateReceiver = new UpdateReceiver(this);
    public final AdEventListener statusCallback = new AdEventListener(0, this);

    public final HomeScreenCallback refreshCallback = new HomeScreenCallback(9, this);

    /**
     * Both receivers are the same type and differ only in the int argument. onResume registers one
     * for the PLAY action and the other for PAUSE.
     */
    public final PlayStateReceiver playReceiver = new PlayStateReceiver(this, 0);
    public final PlayStateReceiver pauseReceiver = new PlayStateReceiver(this, 1);

    public List stationList;
    /**
     * Set by the first back press. While it is true, the next back press ends the process.
     */
    public boolean exitPressed = false;
    /**
     * Kept so a later back press can reuse the same toast and onPause can cancel it.
     */
    public Toast exitToast = null;

    public LinearLayout bottomLayout;
    public FrameLayout adLayout;
    public LinearLayout adTopLayout;
    public LinearLayout playerLayout;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView menuButton;

    public InfoView infoView;
    public ImageView stationImage;
    public KHBTextView nameText;

    public KHTextView playerTitleText;
    public ImageButton prevButton;
    public ImageButton playButton;
    public ImageButton nextButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        DrawerLayout drawer = findViewById(R.id.drawer);
        menuButton = findViewById(R.id.btn_menu);
        KHMoulTextView titleText = findViewById(R.id.txt_title);
        ImageView searchButton = findViewById(R.id.btn_search);

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        infoView = findViewById(R.id.info_view);
        bottomLayout = findViewById(R.id.layout_bottom);
        adLayout = findViewById(R.id.layout_ad);
        adTopLayout = findViewById(R.id.layout_ad_top);
        playerLayout = findViewById(R.id.layout_player);
        stationImage = findViewById(R.id.img_station);
        nameText = findViewById(R.id.txt_name);
        playerTitleText = findViewById(R.id.txt_player_title);
        LinearLayout buttonsLayout = findViewById(R.id.buttons);
        prevButton = findViewById(R.id.img_prev);
        playButton = findViewById(R.id.img_play);
        nextButton = findViewById(R.id.img_next);

        menuButton.setOnClickListener(clickListener);
        prevButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        // Only installs coming from the Play Store fetch the remote configuration
        ArrayList<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // Returns null when no installer was recorded, for example a sideload over adb. Null fails
        // the check below.
        final String installer = getPackageManager().getInstallerPackageName(getPackageName());
        // Example: "com.android.vending" passes, while any other installer name, or null, takes
        // the alert branch.
        boolean validApp = installer != null && validInstallers.contains(installer);

        if (validApp) {
            RemoteSettings remoteConfig = RemoteSettings.getInstance();

            ConfigFetcher fetcher = remoteConfig.fetcher;
            ConfigMetadata metadata = fetcher.metadata;
            long defaultInterval = ConfigFetcher.defaultFetchInterval;
            // The minimum fetch interval comes from the fetcher's stored preferences and falls
            // back to ConfigFetcher.defaultFetchInterval when it was never set. Despite the
            // variable name, it is an interval.
            long fetchTimeoutInSeconds = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            // Copies the fetcher's custom headers, so adding the fetch-type header leaves
            // fetcher.customHeaders unchanged.
            HashMap hashMap = new HashMap(fetcher.customHeaders);
            hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            PendingTask cachedConfig = fetcher.fetchedCache.load();
            FetchContinuation fetchContinuation = new FetchContinuation(fetcher, fetchTimeoutInSeconds, hashMap);
            // Step order: load the cached config, run FetchContinuation on fetcher.executor, then
            // IndexedContinuation(24) on DirectExecutor.
            PendingTaskImpl continueWith = cachedConfig.thenTask(fetcher.executor, fetchContinuation).thenOnSuccess(DirectExecutor.INSTANCE, new IndexedContinuation(24));
            ActivateStep onSuccessTask = new ActivateStep(remoteConfig);
            // Activation is chained after the fetch chain and runs on remoteConfig.executor.
            PendingTaskImpl activateTask = continueWith.thenOnSuccess(remoteConfig.executor, onSuccessTask);

            // Completion listener bound to this activity's lifecycle
            MultiCallbackHandler completeHandler = new MultiCallbackHandler(this);
            // Wraps the handler so that completion is delivered through MainExecutors.mainThread.
            CompletionListenerWrapper listener = new CompletionListenerWrapper((Executor) MainExecutors.mainThread, (CompletionListener) completeHandler);
            activateTask.listenerQueue.add(listener);
            LifecycleHost lifecycleHost = zzd.zzc(this);
            // Reuses the StopCallback already stored on this lifecycle under "TaskOnStopCallback",
            // and makes a new one only when none exists.
            StopCallback stopCallback = (StopCallback) lifecycleHost.getCallbackOrNull("TaskOnStopCallback", StopCallback.class);
            if (stopCallback == null) {
                stopCallback = new StopCallback(lifecycleHost);
            }
            // Access to the shared list is locked. The WeakReference lets the stop callback track
            // the listener without keeping it reachable.
            synchronized (stopCallback.listeners) {
                stopCallback.listeners.add(new WeakReference(listener));
            }
            // Runs last, once both the task's queue and the stop callback hold the listener.
            activateTask.flushIfComplete();

        } else {
            // Non-Play installs get this alert and skip the remote configuration entirely.
            AppHelpers.showAlert(activity, "Install from Play Store!", "Please update app to the latest version to get it work properly.", new DialogAction(10, this));
        }
    }

    @Override
    public final void onResume() {
        // Receivers go to the registry obtained from the application context, keyed by the PLAY
        // and PAUSE actions.
        ReceiverRegistry.getInstance(getApplicationContext()).register(playReceiver, new IntentFilter("com.calverix.radiokhmerpro.PLAY"));
        ReceiverRegistry.getInstance(getApplicationContext()).register(pauseReceiver, new IntentFilter("com.calverix.radiokhmerpro.PAUSE"));
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Each unregister has its own try, so a failure on the first still lets the second and
        // super.onDestroy run.
        try {
            ReceiverRegistry.getInstance(getApplicationContext()).unregister(playReceiver);
        } catch (Exception ignored) { ignored.toString(); }
        try {
            ReceiverRegistry.getInstance(getApplicationContext()).unregister(pauseReceiver);
        } catch (Exception ignored) { ignored.toString(); }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (exitPressed) {
            // System.exit(0) ends the whole process, including anything else running in it, rather
            // than just finishing this activity.
            System.exit(0);
        } else {
            exitPressed = true;
            // Reuses the earlier toast only while it still has a view. Otherwise a new short toast
            // is made.
            if (exitToast != null && exitToast.getView() != null) {
                exitToast.setText("Press again to exit");
            } else {
                exitToast = Toast.makeText(MainActivity.this, "Press again to exit", Toast.LENGTH_SHORT);
            }
            exitToast.show();
            // Posts ExitPressedReset for this activity to the current thread's looper, to run 1000 ms later.
            new Handler().postDelayed(new ExitPressedReset(3, this), 1000);
        }
    }

    @Override
    public final void onPause() {
        // Cancelling keeps the exit hint from staying on screen after the activity is paused.
        if (exitToast != null) {
            exitToast.cancel();
        }
        super.onPause();
    }
}
