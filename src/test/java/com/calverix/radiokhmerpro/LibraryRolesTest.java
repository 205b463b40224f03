/*
 * Exercises MultiCallbackHandler, which wraps one target object and acts in several callback and
 * helper roles depending on that target's type. The roles covered are task latches, breadcrumb
 * logging, measurement listeners, app-set-id error mapping, response converters, connection
 * callbacks, JSON writing and Material views. Each test builds the real target, wraps it with on()
 * or a constructor, and asserts what the handler did to or read from it. ShadowLog captures the
 * Log calls some roles make, and setLoggable switches those that check loggability.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.*;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import api.ApiStatusException;
import app.callbacks.EventListener;
import app.certificate.ipc.MultiCallbackHandler;
import appmeasurement.*;
import appset.AppSetIdClient;
import com.google.android.gms.internal.measurement.MeasurementSdk;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import crashlytics.BreadcrumbRegistrationLogger;
import crashlyticscore.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import jsonencoding.JsonEncoderConfig;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import tasks.*;
import taskutil.TaskFactory;

/** MultiCallbackHandler's roles, each with its real target type. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {
    final Application app = RuntimeEnvironment.getApplication();

    static MultiCallbackHandler on(Object target) {
        return new MultiCallbackHandler(target);
    }

    /**
     * startsWith is used so a message with extra detail after the fixed text still counts.
     */
    static long logs(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(msg)).count();
    }

    @Test
    public void taskLatch() {
        // Each handler built from 0 exposes a CountDownLatch as target; success, failure and
        // cancel each leave their latch at zero.
        MultiCallbackHandler[] h = {new MultiCallbackHandler(0), new MultiCallbackHandler(0), new MultiCallbackHandler(0)};
        h[0].onSuccess(null);
        h[1].onFailure(null);
        h[2].onCanceled();
        for (MultiCallbackHandler x : h) {
            assertEquals(0, ((CountDownLatch) x.target).getCount());
        }
        // continueOnSuccess given a null task still returns a task whose result is true.
        assertEquals(true, h[0].continueOnSuccess(null).getResult());
    }

    @Test
    public void breadcrumbs() throws Exception {
        CrashlyticsCore core = new CrashlyticsCore(app);
        MultiCallbackHandler h = new MultiCallbackHandler();
        Bundle params = new Bundle();
        params.putString("s", "A");
        // This event is sent before any handler is registered, so it is dropped and leaves no line
        // in the user log.
        h.onEvent(params, "dropped");
        h.registerHandler(new BreadcrumbWriter(core));
        h.onEvent(params, "play");
        // The test waits on an empty job submitted to the same worker before reading the file, so
        // the breadcrumb write queued by onEvent is expected to be done.
        core.controller.worker.submit(() -> { }).get();
        String log = new String(Files.readAllBytes(core.controller.userLog.toPath()));
        // The log must hold exactly one line: a leading number, a marker, and the play event with
        // its parameters as JSON.
        assertTrue(log, log.matches("\\d+ \\$A\\$:\\{\"name\":\"play\",\"parameters\":\\{\"s\":\"A\"\\}\\}\n"));
        String tag = "FirebaseCrashlytics", msg = "Could not register handler";
        // With default log levels, failing to register a null handler logs nothing. Once the tag
        // is loggable at DEBUG, the same call logs once.
        new BreadcrumbRegistrationLogger().registerHandler(null);
        assertEquals(0, logs(tag, msg));
        ShadowLog.setLoggable(tag, Log.DEBUG);
        new BreadcrumbRegistrationLogger().registerHandler(null);
        assertEquals(1, logs(tag, msg));
    }

    @Test
    public void measurement() {
        List<Runnable> queue = new ArrayList<>();
        // The SDK runs its work through queue::add, so jobs only queue up until the test runs
        // them, which lets the test count them.
        MeasurementSdk sdk = new MeasurementSdk(queue::add);
        int[] events = new int[2];
        EventListener first = () -> events[0]++, second = () -> events[1]++;
        on(sdk).registerEventListener(first);
        assertEquals(2, queue.size());
        // A copy is iterated so that jobs queued while running cannot disturb the loop.
        List.copyOf(queue).forEach(Runnable::run);
        on(sdk).registerEventListener(first);
        assertEquals(1, logs("FA", "OnEventListener already registered."));
        on(sdk).registerEventListener(second);
        // The queue is never cleared, so a size of 2 means neither the duplicate nor the second
        // listener queued more work. Both listeners still receive the single logEvent, giving {1,
        // 1}.
        assertEquals(2, queue.size());
        sdk.service.logEvent();
        assertArrayEquals(new int[]{1, 1}, events);

        // isLoggingEnabled is true only once the logger's tag is loggable at DEBUG, and it turns
        // false again when tagOverride names another tag.
        MeasurementRuntime runtime = new MeasurementRuntime();
        runtime.logger = new MeasurementLogger("FA-SVC");
        MultiCallbackHandler check = new MultiCallbackHandler(runtime);
        assertFalse(check.isLoggingEnabled());
        ShadowLog.setLoggable("FA-SVC", Log.DEBUG);
        assertTrue(check.isLoggingEnabled());
        runtime.tagOverride = "other";
        assertFalse(check.isLoggingEnabled());

        byte[] body = "{\"deeplink\":\"app://x\",\"gclid\":\"g\"}".getBytes();
        // A 200 response whose body carries a gclid makes PendingBroadcast send a broadcast with
        // that gclid as an extra.
        on(new PendingBroadcast(app)).onResponse("id", 200, null, body, null);
        assertEquals("g", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("gclid"));
    }

    /**
     * An int becomes a failed task holding an ApiStatusException with that code before
     * continueTask runs. The helper returns "same" when the input task comes back unchanged,
     * otherwise the result or the error message.
     */
    static Object appSetId(MultiCallbackHandler h, Object codeOrTask) {
        Task in = codeOrTask instanceof Task ? (Task) codeOrTask
                : TaskFactory.forException(new ApiStatusException((Integer) codeOrTask));
        Task out = (Task) h.continueTask(in);
        return out == in ? "same" : out.isSuccessful() ? out.getResult() : out.getException().getMessage();
    }

    @Test
    public void appSetIdErrors() {
        MultiCallbackHandler h = on(new AppSetIdClient(app, new AppSetIdClient(app, null)));
        TaskImpl canceled = new PendingTaskImpl();
        canceled.trySetCanceled();
        // Successful and canceled tasks pass through untouched.
        assertEquals("same", appSetId(h, TaskFactory.forResult("x")));
        assertEquals("same", appSetId(h, canceled));
        // Codes 43000 and 15 become errors with readable messages, while 17 and 43002 both yield
        // the same 36-character string.
        assertTrue(appSetId(h, 43000).toString().contains("internal error"));
        assertTrue(appSetId(h, 15).toString().contains("timed out"));
        Object id = appSetId(h, 17);
        assertEquals(36, id.toString().length());
        assertEquals(id, appSetId(h, 43002));
    }

    @Test
    public void converterAndConnectionCallbacks() {
        ResponseBody body = ResponseBody.create(null, "abc");
        // convert wraps the converter's result in Optional, empty when the converter returns null;
        // the body "abc" has a content length of 3.
        assertEquals(Optional.empty(), on((converters.ResponseConverter) b -> null).convert(body));
        assertEquals(Optional.of(3L), on((converters.ResponseConverter) b -> ((ResponseBody) b).contentLength()).convert(body));
        List<Object> calls = new ArrayList<>();
        MultiCallbackHandler h = on(new apiclient.ConnectionCallbacks() {
            public void onConnected() { calls.add("up"); }
            public void onConnectionSuspended(int cause) { calls.add(cause); }
        });
        // Both connection callbacks reach the wrapped object in call order, with the suspension
        // cause passed through.
        h.onConnected();
        h.onConnectionSuspended(2);
        assertEquals(List.of("up", 2), calls);
    }

    @Test
    public void writeJson() throws IOException {
        JsonEncoderConfig config = new JsonEncoderConfig();
        // With ignoreNullValues, the null "no" field added by the Locale encoder is left out. The
        // LinkedHashMap keeps "l" before "ids", and the UUID goes through a value encoder, so it
        // is written as a plain string.
        config.ignoreNullValues = true;
        config.objectEncoders.put(Locale.class, (v, c) -> c.add("lang", ((Locale) v).getLanguage()).add("no", null));
        config.valueEncoders.put(UUID.class, (v, c) -> c.add(v.toString()));
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("l", Locale.ENGLISH);
        obj.put("ids", List.of(new UUID(0, 1)));
        StringWriter out = new StringWriter();
        on(config).writeJson(obj, new BufferedWriter(out));
        assertEquals("{\"l\":{\"lang\":\"en\"},\"ids\":[\"00000000-0000-0000-0000-000000000001\"]}", out.toString());
    }

    @Test
    public void materialPieces() {
        ExtendedFloatingActionButton fab = new ExtendedFloatingActionButton(app);
        fab.extendedPaddingStart = 12;
        fab.extendedPaddingEnd = 14;
        // 1 << 30 is View.MeasureSpec.EXACTLY, so the button is measured at exactly 200 by 60.
        fab.measure(200 | 1 << 30, 60 | 1 << 30);
        MultiCallbackHandler h = on(fab);
        // The width is 200 plus both extended paddings (12 + 14) less twice the collapsed padding,
        // hence 226 - 2 * getCollapsedPadding(). Both layout params are -2,
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        assertEquals(List.of(226 - 2 * fab.getCollapsedPadding(), 60, 12, 14, -2, -2), List.of(h.getWidth(),
                h.getHeight(), h.getPaddingStart(), h.getPaddingEnd(), h.getLayoutParams().width, h.getLayoutParams().height));

        SideSheetBehavior sheet = new SideSheetBehavior();
        sheet.sheetWidth = 300;
        sheet.innerMargin = sheet.outerMargin = 20;
        // The content width is the sheet width less both margins: 300 - 20 - 20 = 260. With an
        // inner margin of 290, 300 - 290 - 20 = -10 is clamped to 0.
        assertEquals(260, new MultiCallbackHandler(sheet).getContentWidth());
        sheet.innerMargin = 290;
        assertEquals(0, new MultiCallbackHandler(sheet).getContentWidth());

        TextView text = new TextView(app);
        MultiCallbackHandler font = on(new CollapsingTextHelper(text));
        Typeface bold = Typeface.create("serif", Typeface.BOLD);
        // The first applyFont sets bold on the view. After the view's typeface is set directly, a
        // second applyFont with the same font leaves MONOSPACE in place.
        font.applyFont(bold);
        assertSame(bold, text.getTypeface());
        text.setTypeface(Typeface.MONOSPACE);
        font.applyFont(bold);
        assertSame(Typeface.MONOSPACE, text.getTypeface());

        // A null menu and a null item give false rather than an exception.
        assertFalse(on(new NavigationView()).onMenuItemSelected(null, null));
    }

    @Test
    public void shapeOutline() {
        ShapeableImageView view = new ShapeableImageView(app);
        view.setPadding(2, 3, 2, 3);
        view.layout(0, 0, 50, 40);
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        // Without a shape appearance model the outline stays empty.
        assertTrue(outline.isEmpty());
        view.shapeAppearanceModel = new com.google.android.material.shape.ShapeAppearanceModel(6f);
        view.getOutlineProvider().getOutline(view, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        // With a 6 px corner model the outline is the 50 by 40 bounds inset by the padding of 2
        // and 3, Rect(2, 3, 48, 37), with radius 6.
        assertEquals(new Rect(2, 3, 48, 37), rect);
        assertEquals(6f, outline.getRadius(), 0f);
    }
}
