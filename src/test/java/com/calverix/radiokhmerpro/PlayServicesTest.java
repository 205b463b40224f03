/*
 * Exercises each Binder proxy against a Binder in the same process. That Binder checks the
 * interface token, reads the arguments back in the order the proxy wrote them and writes a reply,
 * so each assertion fixes a transaction code, an argument order or how a reply is decoded. remote
 * wraps an Answer in such a Binder, and value, read and reply pass objects across a Parcel inside
 * ObjectWrapperHolder binders. The last tests cover the connection request, the launch actions,
 * StringKey equality and the per-thread objects of ResourceThreadLocal.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import app.certificate.ipc.*;
import certificates.CertDataImpl;
import com.google.android.gms.common.internal.*;
import dynamite.*;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.*;
import java.util.*;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import parcelable.GetServiceRequestWriter;
import wrapper.*;

/** Each proxy against a Binder in this process that reads what it wrote and answers. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    static final String G = "com.google.android.gms.";

    interface Answer { void answer(int code, Parcel d, Parcel r) throws RemoteException; }

    /**
     * onTransact first enforces the token G plus descriptor, so a call carrying any other token
     * fails before the Answer runs. It always returns true, so every code counts as handled.
     */
    static Binder remote(String descriptor, Answer answer) {
        return new Binder() {
            protected boolean onTransact(int code, Parcel d, Parcel r, int f) throws RemoteException {
                d.enforceInterface(G + descriptor);
                answer.answer(code, d, r);
                return true;
            }
        };
    }

    /**
     * The cast needs the wrapper itself to be an ObjectWrapperHolder; any other ObjectWrapper
     * throws ClassCastException.
     */
    static Object value(ObjectWrapper w) {
        return ((ObjectWrapperHolder) w).value;
    }

    /**
     * Must be called at the position where the proxy wrote a wrapper binder, since it consumes the
     * next strong binder.
     */
    static Object read(Parcel p) {
        return value(ObjectWrapperHolder.asInterface(p.readStrongBinder()));
    }

    /**
     * Writes the no-exception header before the binder, the layout every reply in these tests
     * uses.
     */
    static void reply(Parcel r, Object value) {
        r.writeNoException();
        r.writeStrongBinder(new ObjectWrapperHolder(value));
    }

    /**
     * The proxy sits directly on the implementation object. assertSame shows the certificate array
     * comes back as the same instance, and a correctly tokened call with code 3 gets false, so
     * that code is not handled.
     */
    @Test
    public void certData() throws Exception {
        byte[] cert = {1, 2, 3};
        CertDataImpl impl = new CertDataImpl(cert);
        CertDataProxy proxy = new CertDataProxy(impl);
        assertSame(cert, value(proxy.getCertificate()));
        assertEquals(impl.certCount, proxy.getCertCount());
        Parcel d = Parcel.obtain();
        d.writeInterfaceToken(G + "common.internal.ICertData");
        assertFalse(impl.transact(3, d, Parcel.obtain(), 0));
    }

    /**
     * The stub answers 2 to code 7 and 0 to every other code, so the true result depends on the
     * proxy sending code 7.
     */
    @Test
    public void googleCertificates() throws Exception {
        GoogleCertificatesStub stub = new GoogleCertificatesStub() {
            public boolean dispatchTransaction(int code, Parcel d, Parcel r) {
                r.writeNoException();
                r.writeInt(code == 7 ? 2 : 0);
                return true;
            }
        };
        assertTrue(new GoogleCertificatesProxy(stub).isAllowed());
    }

    /**
     * The broker calls the callbacks back inside the same transaction, so status and service are
     * already set when getService returns.
     */
    @Test
    public void serviceBroker() {
        Binder service = new Binder();
        GetServiceRequest[] got = new GetServiceRequest[1];
        Binder broker = remote("common.internal.IGmsServiceBroker", (code, d, r) -> {
            IBinder callbacks = d.readStrongBinder();
            assertEquals(1, d.readInt());
            got[0] = new GetServiceRequestWriter().createFromParcel(d);
            Parcel p = Parcel.obtain();
            p.writeInterfaceToken(G + "common.internal.IGmsCallbacks");
            // The status sent back is the code minus 46, so the later check for status 0 passes
            // only if getService used transaction code 46.
            p.writeInt(code - 46);
            p.writeStrongBinder(service);
            p.writeInt(0);
            callbacks.transact(1, p, Parcel.obtain(), 0);
            r.writeNoException();
        });
        Bundle extras = new Bundle();
        extras.putInt("k", 5);
        GmsCallbacks callbacks = new GmsCallbacks();
        new GmsServiceBrokerProxy(broker).getService(callbacks, new GetServiceRequest(93, "pkg", extras));
        // Trace: serviceId 93, package "pkg" and extra k = 5 give "93pkg5" only if all three
        // survived the parcel.
        assertEquals("93pkg5", got[0].serviceId + got[0].callingPackage + got[0].extras.getInt("k"));
        assertEquals(0, callbacks.status);
        assertSame(service, callbacks.service);
        Binder dead = remote("common.internal.IGmsServiceBroker", (code, d, r) -> {
            throw new DeadObjectException();
        });
        assertThrows(DeadObjectException.class, () -> new GmsServiceBrokerProxy(dead).getService(callbacks, got[0]));
    }

    @Test
    public void signInButtonCreator() throws Exception {
        Binder creator = remote("common.internal.ISignInButtonCreator",
                (code, d, r) -> reply(r, code + ":" + read(d) + d.readInt() + d.readInt() + d.readInt()));
        // Trace: code 2 and context "c", then the three ints arrive as 1, 0 and 2 for zax(0, 2),
        // giving "2:c102".
        assertEquals("2:c102", value(new SignInButtonCreatorProxy(creator)
                .createSignInButton(new ObjectWrapperHolder("c"), new zax(0, 2))));
    }

    /**
     * Echoes a loader call as text: the code, the context, the module name and an int. A long is
     * read only for v1's code 7, and a trailing wrapper for every v2 call and for v1's code 8.
     */
    static Binder loader(String descriptor, boolean v2) {
        return remote(descriptor, (code, d, r) -> {
            String got = code + ":" + read(d) + d.readString() + d.readInt() + (!v2 && code == 7 ? d.readLong() : "");
            reply(r, v2 || code == 8 ? got + read(d) : got);
        });
    }

    @Test
    public void dynamiteLoaders() throws Exception {
        ObjectWrapperHolder c = new ObjectWrapperHolder("c"), f = new ObjectWrapperHolder("f");
        DynamiteLoaderProxy v1 = new DynamiteLoaderProxy(loader("dynamite.IDynamiteLoader", false));
        assertEquals("2:cm5", value(v1.loadModuleContext(c, "m", 5)));
        assertEquals("4:cm6", value(v1.loadLocalModule(c, "m", 6)));
        // Trace for code 7: "c", then "m", then true written as the int 1, then the long 9, giving
        // "7:cm19".
        assertEquals("7:cm19", value(v1.loadRemoteModule(c, "m", true, 9L)));
        assertEquals("8:cm7f", value(v1.loadModuleContextWithFallback(c, "m", 7, f)));
        DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(loader("dynamite.IDynamiteLoaderV2", true));
        assertEquals("2:cm3f", value(v2.loadModuleContextV2(c, "m", 3, f)));
        assertEquals("3:cm4f", value(v2.loadModuleContextWithFallbackV2(c, "m", 4, f)));
    }

    @Test
    public void requestsActionsAndKeys() {
        GmsClient client = new GmsClient();
        ConnectionRequest request = new ConnectionRequest(client, 1, null) {
            public void onFailure(com.google.android.gms.common.ConnectionResult r) { }
            public boolean isSuccess() { return true; }
        };
        client.callbackProxies.add(request);
        request.dispose();
        assertNull(request.result);
        assertTrue(client.callbackProxies.isEmpty());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null intent starts nothing; with an intent, the activity is started for a result with
        // request code 2.
        new ActivityResultAction(activity, null).launch();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent intent = new Intent("x");
        new ActivityResultAction(activity, intent).launch();
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        List<Object> started = new ArrayList<>();
        // FragmentIntentAction follows the same rule: only the non-null intent reaches the
        // callback, with code 2.
        new FragmentIntentAction(null, (i, code) -> started.add(code)).launch();
        new FragmentIntentAction(intent, (i, code) -> started.add(code)).launch();
        assertEquals(List.of(2), started);

        assertEquals(new StringKey("a"), new StringKey("a"));
        assertNotEquals(new StringKey("a"), new StringKey("b"));
        assertEquals(StringKey.EMPTY, new StringKey(null));
        assertEquals(StringKey.EMPTY.hashCode(), new StringKey(null).hashCode());
    }

    /**
     * The constructor argument selects what each thread gets: 0 gives a Long 0, no argument a
     * 32-byte ByteBuffer, 2 to 6 AES ciphers, 7 a SecureRandom, 8 a plain Random and 9 a
     * DateFormat.
     */
    @Test
    public void resourceThreadLocals() throws Exception {
        assertEquals(0L, new ResourceThreadLocal(0).get());
        assertEquals(32, ((ByteBuffer) new ResourceThreadLocal().get()).capacity());
        String[] ciphers = {"GCM/NoPadding", "GCM-SIV/NoPadding", "CTR/NoPadding", "ECB/NOPADDING", "CTR/NOPADDING"};
        for (int k = 2; k <= 6; k++) {
            // Trace: k = 2 picks ciphers[0], giving "AES/GCM/NoPadding"; k = 6 gives
            // "AES/CTR/NOPADDING".
            assertEquals("AES/" + ciphers[k - 2], ((Cipher) new ResourceThreadLocal(k).get()).getAlgorithm());
        }
        assertTrue(new ResourceThreadLocal(7).get() instanceof SecureRandom);
        assertEquals(Random.class, new ResourceThreadLocal(8).get().getClass());
        ResourceThreadLocal dates = new ResourceThreadLocal(9);
        DateFormat format = (DateFormat) dates.get();
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", format.format(new Date(0)));
        // Day 32 must be rejected rather than rolled over into the next month.
        assertThrows(ParseException.class, () -> format.parse("Fri, 32 Jan 1970 00:00:00 GMT"));
        assertSame(format, dates.get());
        Object[] other = new Object[1];
        Thread thread = new Thread(() -> other[0] = dates.get());
        thread.start();
        thread.join();
        assertNotSame(format, other[0]);
    }
}
