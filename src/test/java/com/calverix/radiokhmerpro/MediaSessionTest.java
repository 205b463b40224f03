/*
 * Drives media-session and handler classes directly, with hand-built messages and binders. It
 * covers a controller talking to a proxy ISessionController, a session whose platform callback
 * forwards media buttons, a raw binder behind MediaSessionProxy, and SharedHandler, whose
 * behaviour depends on the object and mode it is built with. Callbacks append what they see to the
 * shared seen list, and each test compares that list in order with the expected sequence, so the
 * order of appends matters.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.*;

import android.content.*;
import android.media.*;
import android.media.session.*;
import android.os.*;
import android.support.v4.media.session.*;
import android.view.KeyEvent;

import androidx.media.RemoteUserInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import broadcast.ReceiverRegistry;
import com.google.android.gms.internal.ads.*;
import player.*;

/** Media-session copy and the SharedHandler branches PlayerService misses. */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Looper main = Looper.getMainLooper();
    private final List<Object> seen = new ArrayList<>();

    private static Message m(int what, int arg1, Object obj) {
        // Handlers read what, arg1 and obj; arg2 is fixed at -1 and no target handler is set, so
        // these messages are only handled through direct handleMessage calls.
        return Message.obtain(null, what, arg1, -1, obj);
    }

    /**
     * The recorder records the calling package, or "session" when no impl is given, then the key
     * code for a media button, and the caller for a play/pause single tap. Returning true marks
     * the button as handled.
     */
    private MediaSessionCallback recorder(MediaSessionImplBase impl) {
        return new MediaSessionCallback(0) {
            public boolean onMediaButtonEvent(Intent intent) {
                seen.add(impl == null ? "session" : impl.caller.packageName);
                seen.add(((KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
                return true;
            }

            public void onPlayPauseSingleTap(RemoteUserInfo caller) {
                seen.add(caller);
            }
        };
    }

    @Test
    public void controllerSessionAndCallbacks() {
        Binder extra = new Binder();
        // The dynamic proxy answers sendCommand by recording the command and replying at once
        // through the ResultReceiver with a Bundle that carries extra under the binder key.
        // sendMediaButton records the key code and returns true, and any other call returns 0,
        // false or null by return type.
        ISessionController remote = (ISessionController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {ISessionController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendCommand")) {
                        seen.add(args[1]);
                        Bundle result = new Bundle();
                        result.putBinder("android.support.v4.media.session.EXTRA_BINDER", extra);
                        ((ResultReceiver) args[3]).send(0, result);
                    } else if (method.getName().equals("sendMediaButton")) {
                        seen.add(((KeyEvent) args[1]).getKeyCode());
                        return true;
                    }
                    return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
                });
        MediaSessionCompat$Token token = new MediaSessionCompat$Token(new MediaSession.Token(0, remote), null);
        // Building the controller sends the get-extra-binder command, and its immediate reply
        // fills token.extraBinder, which is checked next.
        MediaControllerImplApi21 controller = new MediaControllerImplApi21(ctx, token);
        assertSame(extra, token.extraBinder.asBinder());
        assertTrue(controller.dispatchMediaButtonEvent(new KeyEvent(0, 85)));
        assertEquals(List.of("android.support.v4.media.session.command.GET_EXTRA_BINDER", 85), seen);
        seen.clear();
        MediaSessionImplApi21 session = new MediaSessionImplApi21(ctx, "test");
        MediaSessionCallback callback = recorder(null);
        session.setCallback(callback, new Handler(main));
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(0, 85));
        // The platform callback's onMediaButtonEvent reaches the compat callback, which records
        // "session" and the key code.
        assertTrue(((MediaSession.Callback) callback.platformCallback).onMediaButtonEvent(key));
        assertEquals(List.of("session", 85), seen);
        // Each Bundle starts with its own anonymous class loader, so matching the test's loader
        // afterwards shows the API 24 proxy replaced both loaders.
        Bundle play = new Bundle(new ClassLoader() { });
        Bundle prepare = new Bundle(new ClassLoader() { });
        ((CallbackProxyApi24) callback.platformCallback).onPlayFromUri(null, play);
        ((CallbackProxyApi24) callback.platformCallback).onPrepareFromUri(null, prepare);
        assertSame(getClass().getClassLoader(), play.getClassLoader());
        assertSame(getClass().getClassLoader(), prepare.getClassLoader());
    }

    @Test
    public void binderProxy() throws Exception {
        Binder remote = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The binder accepts only IMediaSession transactions. It replies 1 only for code 2
                // when the data is an int 1 followed by a parcelled KeyEvent with code 85, and
                // replies 0 otherwise.
                data.enforceInterface("android.support.v4.media.session.IMediaSession");
                reply.writeNoException();
                reply.writeInt(code == 2 && data.readInt() == 1 && KeyEvent.CREATOR.createFromParcel(data).getKeyCode() == 85 ? 1 : 0);
                return true;
            }
        };
        assertTrue(new MediaSessionProxy(remote).sendMediaButton(new KeyEvent(0, 85)));
        // A null key event is answered with false.
        assertFalse(new MediaSessionProxy(remote).sendMediaButton(null));
        assertSame(remote, new MediaControllerCallbackProxy(remote).asBinder());
    }

    @Test
    public void sessionBranches() {
        RemoteUserInfo caller = new RemoteUserInfo("p", 1, 2);
        // Built on a callback with mode 0, message 1 hands the RemoteUserInfo to
        // onPlayPauseSingleTap.
        new SharedHandler(recorder(null), main, 0).handleMessage(m(1, 0, caller));
        MediaSessionImplBase impl = new MediaSessionImplBase(ctx, null);
        impl.callback = recorder(impl);
        SharedHandler handler = new SharedHandler(impl, main, 1);
        Message key = m(21, 0, new KeyEvent(0, 79));
        key.getData().putString("data_calling_pkg", "caller.pkg");
        // Built on the impl with mode 1, message 21 delivers the key event while impl.caller
        // carries the package from data_calling_pkg. Afterwards the caller is null again.
        handler.handleMessage(key);
        assertEquals(List.of(caller, "caller.pkg", 79), seen);
        assertNull(impl.caller);
        AudioManager audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        // Stream 3 starts at 5, and message 2 with arg1 1 raises it to 6. After the message 22
        // sent with 2 and the later one with 9 once volumeType is 2, the stream ends at 2.
        audio.setStreamVolume(3, 5, 0);
        handler.handleMessage(m(2, 1, null));
        assertEquals(6, audio.getStreamVolume(3));
        handler.handleMessage(m(22, 2, null));
        impl.volumeType = 2;
        handler.handleMessage(m(22, 9, null));
        assertEquals(2, audio.getStreamVolume(3));
    }

    @Test
    public void dialogAndBroadcastBranches() {
        DialogInterface dialog = new DialogInterface() {
            public void cancel() {
            }

            public void dismiss() {
                seen.add("dismissed");
            }
        };
        // Built around a dialog, message -2 calls the OnClickListener in obj with that dialog and
        // -2 as which, and message 1 dismisses the dialog in obj.
        SharedHandler handler = new SharedHandler(dialog);
        handler.handleMessage(m(-2, 0, (DialogInterface.OnClickListener) (d, which) -> seen.add(d == dialog ? which : d)));
        handler.handleMessage(m(1, 0, dialog));
        BroadcastReceiver dropped = new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                seen.add(i);
            }
        };
        ReceiverRegistry registry = ReceiverRegistry.getInstance(ctx);
        registry.register(dropped, new IntentFilter("X"));
        // sendBroadcast reports true because a receiver matches. Unregistering before the looper
        // idles means onReceive never runs, so no Intent reaches seen.
        assertTrue(registry.sendBroadcast(new Intent("X")));
        registry.unregister(dropped);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(-2, "dismissed"), seen);
    }

    @Test
    public void playerBranch() {
        PlayerImpl player = new PlayerImpl(ctx, null);
        player.addListener(new PlayerEventListener() {
            public void onPlaybackParametersChanged(PlaybackEvent parameters) {
                seen.add(parameters.speed);
            }
        });
        // On the first pass (ack 1) the state reads 1 and the parameter message reaches the
        // listener with speed 2. On the second pass (ack 0) the state still reads 1 and the
        // listener hears nothing, and only after that pass does the state read 3.
        player.pendingOperationAcks = 2;
        player.pendingParameterAcks = 1;
        for (int ack = 1; ack >= 0; ack--) {
            seen.add(player.getPlaybackState());
            player.handler.handleMessage(m(0, 1, new PositionEvent(new Timeline(1), 3, PositionEvent.TIME_UNSET)));
            player.handler.handleMessage(m(1, ack, new PlaybackEvent(2f, 1f)));
        }
        seen.add(player.getPlaybackState());
        assertEquals(List.of(1, 2f, 1, 3), seen);
    }

    @Test
    public void codecBranch() throws Exception {
        // The decoder records the remaining bytes of each input buffer it gets, so seen collects
        // the sizes queued into the codec.
        ShadowMediaCodec.addDecoder("test", new ShadowMediaCodec.CodecConfig(8, 8, (in, out) -> seen.add(in.remaining())));
        MediaCodec codec = MediaCodec.createByCodecName("test");
        BufferEnqueuer queue = new BufferEnqueuer(codec);
        SharedHandler handler = new SharedHandler(queue, main, 9);
        MessageParams record = new MessageParams();
        record.size = 4;
        // The pool is cleared so its size afterwards counts only what the messages below add.
        BufferEnqueuer.PARAMS_POOL.clear();
        // Message 7 stores an exception with the message "7" as the enqueuer's error.
        handler.handleMessage(m(7, 0, null));
        Object first = queue.error.get();
        assertEquals("7", ((Exception) first).getMessage());
        handler.handleMessage(m(0, 0, record));
        handler.handleMessage(m(1, 0, record));
        // Later messages keep the first error rather than replacing it, and the two queue messages
        // each add to the pool, giving a size of 2.
        assertSame(first, queue.error.get());
        assertEquals(2, BufferEnqueuer.PARAMS_POOL.size());
        handler.handleMessage(m(2, 0, null));
        // Message 2 opens the condition variable, so block(0) returns true without waiting.
        assertTrue(queue.conditionVariable.block(0));
        codec.configure(new MediaFormat(), null, null, 0);
        codec.start();
        record.index = codec.dequeueInputBuffer(0);
        BufferEnqueuer running = new BufferEnqueuer(codec);
        // A fresh enqueuer on the configured, started codec queues record's 4 bytes at the
        // dequeued index with no error, and the decoder sees 4.
        new SharedHandler(running, main, 9).handleMessage(m(0, 0, record));
        assertNull(running.error.get());
        assertEquals(List.of(4), seen);
    }
}
