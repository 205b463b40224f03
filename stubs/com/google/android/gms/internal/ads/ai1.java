// Stand-in for the ads SDK's copy of ExoPlayer's asynchronous codec buffer enqueuer: its codec, error slot, gate and pools.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class ai1 {
    /** Pool of reusable buffer records (zh1). */
    public static final ArrayDeque g = new ArrayDeque();
    /** Serializes secure queueing across enqueuers. */
    public static final Object h = new Object();
    public final MediaCodec a;
    /** The first queueing error. */
    public final AtomicReference d = new AtomicReference();
    /** Opened when the enqueuer's thread has drained its queue. */
    public final Gate e = new Gate();

    public ai1(MediaCodec codec) {
        this.a = codec;
    }

    public static class Gate extends ConditionVariable {
        public void l() {
            open();
        }
    }
}
