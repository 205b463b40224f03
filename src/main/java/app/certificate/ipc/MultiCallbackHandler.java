/*
 * Implements many unrelated callback interfaces in one class, all acting on a single untyped
 * target that the constructors or registerHandler set. Each method casts target to the type it
 * expects, so an instance can only serve the interfaces matching the type it was given; a
 * mismatched call throws ClassCastException. It covers task latch release, event-to-breadcrumb
 * logging, measurement listener registration, the stations screen, app set ID error mapping,
 * extended FAB sizing, JSON writing and side sheet widths.
 */
package app.certificate.ipc;

import android.content.Context;
import android.graphics.Typeface;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.internal.measurement.EventListenerProxy;
import com.google.android.gms.internal.measurement.MeasurementCall;
import com.google.android.gms.internal.measurement.MeasurementSdk;
import com.google.android.material.button.ButtonListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.home.MainActivity;
import com.calverix.radiokhmerpro.ui.home.StationsFragment;
import com.calverix.radiokhmerpro.ui.views.InfoView;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import adapters.StationsAdapter;
import ads.AdItem;
import analyticsevents.AnalyticsEventReceiver;
import api.ApiStatusException;
import apiclient.ConnectionCallbacks;
import appmeasurement.MeasurementLogger;
import appmeasurement.MeasurementRuntime;
import appmeasurement.PendingBroadcast;
import appmeasurement.ResponseCallback;
import appset.AppSetIdClient;
import callbacks.HomeScreenCallback;
import callbacks.LoadCallback;
import compat.ContextColors;
import settings.RemoteSettings;
import converters.ResponseConverter;
import crashlytics.BreadcrumbHandler;
import crashlyticscore.BreadcrumbWriter;
import crashlyticscore.CrashlyticsController;
import crashlyticscore.CrashlyticsCore;
import crashlyticscore.LogBreadcrumbTask;
import fab.FabSize;
import fonts.FontApplyCallback;
import jsonencoding.JsonEncoderConfig;
import jsonencoding.JsonEncoderContext;
import layout.StationSpanSizeLookup;
import app.callbacks.EventListener;
import menu.MenuCallback;
import menu.MenuModel;
import api.ApiClient;
import utils.AppHelpers;
import utils.AppPreferences;
import taskutil.TaskFactory;
import tasks.CanceledListener;
import tasks.CompleteListener;
import tasks.Continuation;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskImpl;
import tips.ArticleManager;
import tips.StationsCallback;

public final class MultiCallbackHandler implements ConnectionListener, Continuation, ResponseCallback, SuccessListener,
        FailureListener, CanceledListener, ButtonListener, FabSize, FontApplyCallback,
        MenuCallback, AnalyticsEventReceiver, BreadcrumbHandler, SuccessContinuation, CompleteListener, LoadCallback,
        ResponseConverter {
    /**
     * Holds the one object every callback acts on; its runtime type decides which of the methods
     * below can run without a cast failure.
     */
    public Object target;

    // Task listeners: each releases the latch
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }
    @Override
    public final void onSuccess(Object m) {
        ((CountDownLatch) this.target).countDown();
    }

    // Crashlytics: records an analytics event as a breadcrumb
    @Override
    public final void onEvent(Bundle bundle, String str) {
        // The target must be a BreadcrumbWriter here; if the target is null, the event is dropped
        // silently.
        BreadcrumbWriter breadcrumbWriter = (BreadcrumbWriter) this.target;

        if (breadcrumbWriter != null) {
            try {
                // Serialization failures go to the JSONException branch below and only log a
                // warning.
                String eventJson = bundleToJson(bundle, str);
                StringBuilder sb = new StringBuilder(String.valueOf(eventJson).length() + 3);
                // The breadcrumb text is the event JSON with the prefix added. For example, name
                // "open" with an empty bundle gives $A$:{"name":"open","parameters":{}}.
                sb.append("$A$:");
                sb.append(eventJson);

                CrashlyticsCore sessionData = breadcrumbWriter.core;

                // These getClass calls act only as null checks, throwing NullPointerException when
                // the core or controller is missing.
                sessionData.getClass();

                // The timestamp is relative: milliseconds since the core's startTime, for example
                // 5000 if the core started five seconds earlier.
                long currentTimeMillis = System.currentTimeMillis() - sessionData.startTime;

                CrashlyticsController crashlyticsController = sessionData.controller;
                crashlyticsController.getClass();

                LogBreadcrumbTask logBreadcrumbTask =
                        new LogBreadcrumbTask(crashlyticsController, currentTimeMillis, sb.toString());

                // The task is handed to the controller's worker rather than run here.
                crashlyticsController.worker.submit(logBreadcrumbTask);
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.",
                        null);
            }
        }
    }
    /**
     * Builds {"name": str, "parameters": {...}} with one entry per bundle key, using values as
     * Bundle.get returns them. A value JSONObject rejects, such as a non-finite double, throws
     * JSONException.
     */
    public static String bundleToJson(Bundle bundle, String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        for (String str2 : bundle.keySet()) {
            jsonObject.put(str2, bundle.get(str2));
        }

        jSONObject.put("name", str);
        jSONObject.put("parameters", jsonObject);
        return jSONObject.toString();
    }

    // Measurement: registers an event listener once
    public final void registerEventListener(EventListener listener) {
        MeasurementSdk measurement = (MeasurementSdk) this.target;
        measurement.getClass();
        List<Pair> list = measurement.eventListeners;
        EventListenerProxy eventWrapper;

        // The duplicate check and the insert happen under one lock on eventListeners, so two
        // concurrent registrations of the same listener add only one pair.
        synchronized (list) {
            for (int i = 0; i < measurement.eventListeners.size(); i++) {
                // Duplicates are found by calling equals on the original listener stored as each
                // pair's first element; a repeat only logs a warning and returns.
                if (listener.equals(measurement.eventListeners.get(i).first)) {
                    Log.w(measurement.tag, "OnEventListener already registered.");
                    return;
                }
            }

            // The service receives this wrapper, never the listener itself.
            eventWrapper = new EventListenerProxy(listener);
            measurement.eventListeners.add(new Pair(listener, eventWrapper));
        }

        // Registration is tried directly on the calling thread when the service is set. If it is
        // null, or any listed exception occurs, it falls through to the retry below.
        if (measurement.service != null) {
            try {
                measurement.service.registerOnMeasurementEventListener(eventWrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(measurement.tag,
                        "Failed to register event listener on calling thread. Trying again on " +
                                "the dynamite thread.");
            }
        }

        // Reached when there is no service or the direct call failed; the queued call carries the
        // same wrapper.
        measurement.enqueue(new MeasurementCall(measurement, eventWrapper, 2));
    }

    // Stations list loaded
    @Override
    public final void onLoaded(boolean success) {
        ((StationsFragment) this.target).swipeRefresh.setRefreshing(false);
        ((StationsFragment) this.target).infoView.infoLayout.setVisibility(View.GONE);
        // The spinner and info overlay are hidden on both outcomes; on failure only the message is
        // shown, and the list keeps its previous adapter.
        if (success) {
            StationsFragment fragment = (StationsFragment) this.target;
            // A fresh copy of the manager's items is made, so the ad inserts below do not change
            // the manager's own list.
            List items = ArticleManager.getInstance(fragment.activity).items;
            fragment.items = new ArrayList<>();
            fragment.items.addAll(items);

            // Ad slots are inserted from the back so the earlier positions stay valid
            if (AppPreferences.getInstance(fragment.getActivity()).getString("ad_review").equalsIgnoreCase("0")) {
                // Ads are added only when the ad_review preference equals "0", ignoring case. With
                // 13 stations, a rectangle goes in at 12 (size 14), then a rectangle at 8 (size
                // 15), then a banner at 4 (size 16), so ads sit before the stations originally at
                // 4, 8 and 12. With 10 stations, only the ads at 8 and 4 are added.
                if (fragment.items.size() > 12) {
                    fragment.items.add(12, new AdItem(
                            ArticleManager.getInstance(fragment.activity).getRectangleAdId(), "RECTANGLE"));
                }
                if (fragment.items.size() > 8) {
                    fragment.items.add(8, new AdItem(
                            ArticleManager.getInstance(fragment.activity).getRectangleAdId(), "RECTANGLE"));
                }
                if (fragment.items.size() > 4) {
                    fragment.items.add(4, new AdItem(
                            ArticleManager.getInstance(fragment.activity).getBannerAdId(), "BANNER"));
                }
            }

            // The grid has 3 spans; StationSpanSizeLookup decides each item's span count.
            GridLayoutManager manager = fragment.layoutManager = new GridLayoutManager(fragment.activity, 3);
            fragment.recyclerView.setLayoutManager(manager);
            // A new adapter is built over the fresh list on every successful load, replacing any
            // earlier one.
            fragment.adapter = new StationsAdapter(fragment.activity, fragment.items);
            fragment.layoutManager.setSpanSizeLookup(new StationSpanSizeLookup(fragment));
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else {
            ((StationsFragment) this.target).infoView.showMessage("No Data");
        }
    }

    // Response conversion
    @Override
    public final Object convert(Object body) {
        // Delegates to the target converter and wraps its result, so a null conversion becomes an
        // empty Optional rather than null.
        ResponseBody result = (ResponseBody) body;
        ResponseConverter repository = (ResponseConverter) target;

        Object ret = repository.convert(result);
        return Optional.ofNullable(ret);
    }

    // App set ID: falls back or reports a readable error for known API status codes
    @Override
    public final Object continueTask(Task task) {
        AppSetIdClient appSetIdClient = (AppSetIdClient) this.target;

        // Successful and canceled tasks pass through unchanged; only failures are examined.
        if (task.isSuccessful() || ((TaskImpl) task).canceled) {
            return task;
        } else {
            Exception exception = task.getException();
            String errorMessage;

            // Status codes are routed as follows. 43000 and 15 become a new failed task with a
            // readable message. 43001, 43002, 43003 and 17 retry through the fallback client. Any
            // other code, or an exception that is not an ApiStatusException, returns the original
            // failed task. For example, status 15 yields a task failing with the time-out message.
            if (exception instanceof ApiStatusException) {
                switch (((ApiStatusException) exception).status.statusCode) {
                    case 43000:
                        errorMessage = "Failed to get app set ID due to an internal error. Please try again later.";
                        break;
                    case 43001:
                    case 43002:
                    case 43003:
                    case 17:
                        return appSetIdClient.fallbackClient.getAppSetIdInfo();
                    case 15:
                        errorMessage = "The operation to get app set ID timed out. Please try again later.";
                        break;
                    default:
                        return task;
                }
                return TaskFactory.forException(new Exception(errorMessage));
            } else {
                return task;
            }
        }
    }

    // Connection callbacks
    @Override
    public final void onConnectionSuspended(int i) {
        ((ConnectionCallbacks) this.target).onConnectionSuspended(i);
    }
    /**
     * Connection events pass straight through to the target ConnectionCallbacks.
     */
    @Override
    public final void onConnected() {
        ((ConnectionCallbacks) this.target).onConnected();
    }

    // Menu
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        NavigationView navigation = (NavigationView) target;
        int i = NavigationView.E;
        navigation.getClass();
        ((NavigationView) target).getClass();
        return false;
    }

    // Loads the stations when online, otherwise shows a connection error dialog
    @Override
    public final void onComplete(Task task) {
        // Nothing happens when the task failed; a successful task leads either to a load or to an
        // alert, depending on connectivity.
        if (task.isSuccessful()) {
            if (AppHelpers.isInternetAvailable(((MainActivity) target).activity)) {
                final MainActivity activity = (MainActivity) this.target;

                final InfoView infoView = activity.infoView;

                // The info overlay is made visible and clickable with a loading tint and spinner,
                // and its text is hidden, so it covers the content while stations load.
                infoView.infoLayout.setVisibility(View.VISIBLE);
                infoView.infoLayout.setClickable(true);

                Context context = infoView.getContext();
                infoView.infoLayout.setBackgroundColor(ContextColors.getColor(context,
                        R.color.loadingTransparent));

                infoView.progressBar.setVisibility(View.VISIBLE);

                infoView.infoText.setVisibility(View.GONE);

                ArticleManager instance = ArticleManager.getInstance(activity);
                instance.getClass();
                instance.cards = new ArrayList();

                RemoteSettings remoteConfig = RemoteSettings.getInstance();
                String authKey = remoteConfig.getString("bumar_auth_key");

                // The key comes from remote settings under bumar_auth_key and is sent with the
                // second argument fixed at "1". StationsCallback receives the response along with
                // the manager and the activity's refresh callback.
                ApiClient.getService().load(authKey, "1")
                        .enqueue(new StationsCallback(instance, activity.refreshCallback, 0));
            } else {
                String title = "\u63a5\u7d9a\u30a8\u30e9\u30fc";

                String message =
                        "\u30c7\u30d0\u30a4\u30b9\u304c\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u306b\u63a5\u7d9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\n" +
                        "\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u3092\u78ba\u8a8d\u3057\u3066\u3001\u3082\u3046\u4e00\u5ea6\u304a\u8a66\u3057" +
                        "\u304f\u3060\u3055\u3044\u3002";

                AppHelpers.showAlert(((MainActivity) target).activity, title, message,
                        new HomeScreenCallback(8, this));
            }
        }
    }

    // Success continuation
    @Override
    public final TaskImpl continueOnSuccess(Object obj) {
        // Ignores the Void result of the previous step and always yields a task already completed
        // with Boolean.TRUE.
        Void unused = (Void) obj;
        return TaskFactory.forResult(Boolean.TRUE);
    }

    // Extended FAB size
    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton extendedFab = ((ExtendedFloatingActionButton) this.target);
        int paddingStart = extendedFab.extendedPaddingStart;
        int paddingEnd = extendedFab.extendedPaddingEnd;
        // Example: measured width 200, collapsed padding 16 and extended paddings of 12 give
        // 200 - 32 + 24 = 192.
        return (extendedFab.getMeasuredWidth() - (extendedFab.getCollapsedPadding() * 2)) + paddingStart + paddingEnd;
    }
    /**
     * Start and end padding report the extended values, the same ones getWidth adds.
     */
    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).extendedPaddingStart;
    }
    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).extendedPaddingEnd;
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // Returns fresh wrap-content params on each call, independent of the target.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public final int getHeight() {
        // Height is the measured height as it stands, with no padding adjustment, unlike getWidth.
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }
    @Override
    public final void applyFont(Typeface typeface) {
        CollapsingTextHelper textHelper = (CollapsingTextHelper) target;
        // Recalculation runs only when setTypefaceInternal returns true.
        if(textHelper.setTypefaceInternal(typeface)) {
            textHelper.recalculate(false);
        }
    }

    // JSON
    public final void writeJson(Object obj, Writer writer) throws IOException {
        // The target must be a JsonEncoderConfig; its object and value encoders, fallback encoder
        // and null-skipping flag configure a one-shot encoder context over the given writer.
        JsonEncoderContext jsonWriter = new JsonEncoderContext(writer,
                ((JsonEncoderConfig) target).objectEncoders,
                ((JsonEncoderConfig) target).valueEncoders,
                ((JsonEncoderConfig) target).fallbackEncoder,
                ((JsonEncoderConfig) target).ignoreNullValues);
        jsonWriter.add(obj);
        // Each call encodes exactly one object, then closes the context and flushes the writer.
        jsonWriter.close();
        jsonWriter.writer.flush();
    }

    // SideSheet
    public final int getContentWidth() {
        int sideSheetWidth = getSideSheetWidth();
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
        // Clamped at zero. Example: width 300, inner margin 24 and outer margin 16 give 260. If the
        // margins exceed the width, the result is 0.
        return Math.max(0, (sideSheetWidth - sideSheetBehavior.innerMargin) - sideSheetBehavior.outerMargin);
    }
    public final int getSideSheetWidth() {
        return ((SideSheetBehavior) this.target).sheetWidth;
    }

    // Measurement: verbose logging check
    public final boolean isLoggingEnabled() {
        // With a tag override set, this always returns false.
        if (TextUtils.isEmpty(((MeasurementRuntime) this.target).tagOverride)) {
            MeasurementLogger logger = ((MeasurementRuntime) this.target).logger;
            // checkInitialized runs before the logger is used. When the tag override is empty, the
            // result is whether that logger's tag is loggable at DEBUG.
            MeasurementRuntime.checkInitialized(logger);

            return Log.isLoggable(logger.getTag(), Log.DEBUG);
        }
        return false;
    }

    // Measurement network response
    @Override
    public final void onResponse(String appId, int status, Throwable error, byte[] body, Map headers) {
        ((PendingBroadcast) this.target).handleResponse(appId, status, error, body, headers);
    }

    // Base Constructor
    public MultiCallbackHandler() { }
    // Latch released by the task listeners
    public MultiCallbackHandler(int i) {
        // Used by the task listeners: with a count of 1, the first success, failure or cancel
        // releases any waiter, and later count-downs have no effect.
        this.target = new CountDownLatch(1);
    }
    // Measurement
    public MultiCallbackHandler(final MeasurementRuntime measurementRuntime) {
        this.target = measurementRuntime;
    }
    // Crashlytics: breadcrumb handler registration
    @Override
    public final void registerHandler(reporting.BreadcrumbListener handler) {
        // Replaces whatever target was set before with the given listener; the debug message is
        // logged only when the Crashlytics tag is loggable at DEBUG.
        this.target = handler;

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * General constructor: the type of source chosen by the caller decides which callbacks the
     * instance can serve.
     */
    public MultiCallbackHandler(final Object source) {
        this.target = source;
    }

    // Menu
    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }
    @Override
    public final void onCanceled() {
        ((CountDownLatch)this.target).countDown();
    }

    // SideSheet
    public MultiCallbackHandler(SideSheetBehavior sideSheetBehavior) {
        this.target = sideSheetBehavior;
    }
}
