// Stand-in for the ads SDK's copy of ExoPlayer's asynchronous codec buffer enqueuer: its codec, error slot, condition and pools.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class BufferEnqueuer {
    /** Pool of reusable buffer records (MessageParams). */
    public static final ArrayDeque PARAMS_POOL = new ArrayDeque();
    /** Serializes secure queueing across enqueuers. */
    public static final Object QUEUE_SECURE_LOCK = new Object();
    public final MediaCodec codec;
    /** The first queueing error. */
    public final AtomicReference error = new AtomicReference();
    /** Opened when the enqueuer's thread has drained its queue. */
    public final ConditionVariable conditionVariable = new ConditionVariable();

    public BufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }
}
