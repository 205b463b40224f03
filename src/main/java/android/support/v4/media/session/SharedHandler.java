/*
 * Dispatches messages for unrelated owners from one Handler class. Type 0 forwards single-tap
 * play/pause to a MediaSessionCallback. Type 1 runs session commands on a MediaSessionImplBase
 * with the caller recorded around each one. Type 2 routes dialog button clicks and dismissals.
 * Type 3 drains a ReceiverRegistry's pending broadcasts. Type 4 applies player position and
 * playback events to a PlayerImpl. Any other type queues codec input buffers for a BufferEnqueuer,
 * stores failures in its error reference and returns MessageParams objects to a shared pool.
 */
package android.support.v4.media.session;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.RatingCompat;
import android.util.Log;
import android.view.KeyEvent;

import androidx.media.RemoteUserInfo;

import broadcast.BroadcastRecord;
import broadcast.ReceiverEntry;
import broadcast.ReceiverRegistry;
import bundles.BundleValidator;
import com.google.android.gms.internal.ads.BufferEnqueuer;
import com.google.android.gms.internal.ads.MessageParams;
import events.ListenerEvent;
import player.PlaybackEvent;
import player.PlayerImpl;
import player.PositionEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One Handler serving unrelated owners: a selects the branch, and b is cast to that branch's owner
 * type, so the type passed in must match the target. Types 0, 1, 3 and 4 expect
 * MediaSessionCallback, MediaSessionImplBase, ReceiverRegistry and PlayerImpl; any other value
 * expects a BufferEnqueuer.
 */
public final class SharedHandler extends Handler {
    // Selects which branch of handleMessage runs.
    public final int a;
    // The object the selected branch works on.
    public final Object b;

    /**
     * Keeps only a weak reference so the handler never keeps the dialog alive; once it is
     * collected, click listeners receive a null dialog.
     */
    public SharedHandler(DialogInterface dialog) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so that thread
        // must already have one, or a RuntimeException is thrown.
        super();
        // Type 2 is fixed here, and this is the constructor that wraps the target in a
        // WeakReference.
        this.a = 2;
        this.b = new WeakReference<>(dialog);
    }

    /**
     * Passing type 2 here breaks the dialog branch, which needs b to be a WeakReference.
     */
    public SharedHandler(Object target, Looper looper, int type) {
        // Messages run on the given looper's thread, whichever thread posts them.
        super(looper);
        this.a = type;
        this.b = target;
    }

    /**
     * b is cast to its owner type anew on every message, so a mismatched target fails only when a
     * message arrives, not at construction.
     */
    @Override
    public final void handleMessage(Message message) {
        // Set only when a MessageParams is read from the message; if non-null at the end, it goes
        // back to the shared BufferEnqueuer.PARAMS_POOL deque.
        MessageParams cryptoBufferInfo = null;
        // Every branch returns or throws on its own; none falls through into the next case.
        switch (this.a) {
            case 0:
                // Only what 1 is handled; other what values are ignored without calling super.
                if (message.what == 1) {
                    ((MediaSessionCallback) b).onPlayPauseSingleTap((RemoteUserInfo) message.obj);
                    return;
                }
                return;
            case 1:
                // Messages that arrive after the callback is cleared are dropped without recording
                // caller info.
                MediaSessionCallback callback = ((MediaSessionImplBase) b).callback;
                if (callback != null) {
                    // getData creates an empty bundle when none was set, so missing keys read as a
                    // null package and a pid and uid of 0.
                    Bundle data = message.getData();
                    // Caller package, pid and uid are recorded before dispatch; the finally below
                    // resets them to null even if a case throws.
                    BundleValidator.validate(data);
                    ((MediaSessionImplBase) b).setCurrentControllerInfo(new RemoteUserInfo(data.getString("data_calling_pkg"), data.getInt("data_calling_pid"), data.getInt("data_calling_uid")));
                    // The extras bundle is validated here but is not passed to any case below.
                    BundleValidator.validate(data.getBundle("data_extras"));
                    try {
                        boolean fixedVolume;
                        int i;
                        MediaSessionImplBase session;
                        // Most cases only cast obj to the type their command carries, and a wrong
                        // type throws ClassCastException while the finally still clears the
                        // caller. what values not listed, such as 3 or 7, match no case and only
                        // record and clear the caller.
                        switch (message.what) {
                            case 1:
                                String str2 = ((SessionCommand) message.obj).command;
                                break;
                            case 2:
                                session = (MediaSessionImplBase) b;
                                // arg1 is the step passed to adjustStreamVolume: 1 raises the
                                // local stream by one step and -1 lowers it.
                                i = message.arg1;
                                // A remote volume ignores the request; otherwise localStream is
                                // adjusted by arg1 with no flags, so no volume UI is shown.
                                if (session.volumeType == MediaController.PlaybackInfo.PLAYBACK_TYPE_REMOTE) {
                                    fixedVolume = true;
                                } else {
                                    fixedVolume = false;
                                }
                                if (!fixedVolume) {
                                    session.audioManager.adjustStreamVolume(session.localStream, i, 0);
                                    break;
                                }
                                break;
                            case 4:
                            case 5:
                            case 8:
                            case 9:
                            case 20:
                                str2 = (String) message.obj;
                                break;
                            case 6:
                            case 10:
                                Uri uri = (Uri) message.obj;
                                break;
                            case 11:
                            case 18:
                                ((Long) message.obj).longValue();
                                break;
                            case 19:
                            case 31:
                                RatingCompat rating = (RatingCompat) message.obj;
                                break;
                            case 21:
                                // obj may be null; the intent is still built and passed to the
                                // callback, and the null check below stops anything further.
                                KeyEvent keyEvent = (KeyEvent) message.obj;
                                // The key event goes under the standard key-event extra of a
                                // media-button intent, which is the form onMediaButtonEvent takes.
                                Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
                                intent.putExtra("android.intent.extra.KEY_EVENT", keyEvent);
                                // The intent goes to the callback first; only an unhandled
                                // key-down (action 0) reaches the play/pause check.
                                if (!callback.onMediaButtonEvent(intent) && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                    ((MediaSessionImplBase) b).getClass();
                                    int keyCode = keyEvent.getKeyCode();
                                    // This breaks for every key except HEADSETHOOK and
                                    // MEDIA_PLAY_PAUSE. For MEDIA_PLAY the condition is true and
                                    // nothing is logged; for HEADSETHOOK or MEDIA_PLAY_PAUSE it is
                                    // false and the warning below is written.
                                    if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK && (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                                            || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
                                        break;
                                    }
                                    Log.w("MediaSessionCompat", "KEYCODE_MEDIA_PLAY_PAUSE and KEYCODE_HEADSETHOOK are handled already");
                                }
                                break;
                            case 22:
                                session = (MediaSessionImplBase) b;
                                i = message.arg1;
                                // Same fixed-volume rule as case 2, but arg1 is an absolute index
                                // rather than a step.
                                if (session.volumeType == MediaController.PlaybackInfo.PLAYBACK_TYPE_REMOTE) {
                                    fixedVolume = true;
                                } else {
                                    fixedVolume = false;
                                }
                                if (!fixedVolume) {
                                    session.audioManager.setStreamVolume(session.localStream, i, 0);
                                    break;
                                }
                                break;
                            case 25:
                            case 26:
                            case 27:
                                MediaDescriptionCompat description = (MediaDescriptionCompat) message.obj;
                                break;
                            case 28:
                                ((MediaSessionImplBase) b).getClass();
                                break;
                            case 29:
                                ((Boolean) message.obj).booleanValue();
                                break;
                        }
                    } finally {
                        ((MediaSessionImplBase) b).setCurrentControllerInfo(null);
                    }
                }
                // Messages for a null callback also end here, without the caller field being
                // touched.
                return;
            case 2:
                switch (message.what) {
                    // Dialog button ids -1 to -3 are passed to the listener in obj, together with
                    // the dialog from the weak reference.
                    case DialogInterface.BUTTON_NEUTRAL:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_POSITIVE:
                        ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) b).get(), message.what);
                        return;
                    // what 1 carries the dialog itself in obj rather than using b, and dismisses
                    // it; other what values are ignored.
                    case 1:
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    default:
                        return;
                }
            case 3:
                // Drains in batches: the pending list is copied and cleared under the lock, and
                // receivers run outside it. Broadcasts queued by a receiver are picked up on the
                // next loop pass.
                if (message.what == 1) {
                    ReceiverRegistry receiverRegistry = (ReceiverRegistry) b;
                    while (true) {
                        BroadcastRecord[] broadcasts;
                        synchronized (receiverRegistry.lock) {
                            // The size is read under the lock, and 0 returns at once, so a message
                            // that finds the queue empty costs one lock.
                            int size = receiverRegistry.pendingBroadcasts.size();
                            if (size <= 0) {
                                return;
                            }
                            // An array of the exact size lets toArray fill it in place: with 3
                            // pending broadcasts, a 3-slot array is filled and the list is
                            // emptied.
                            broadcasts = new BroadcastRecord[size];
                            receiverRegistry.pendingBroadcasts.toArray(broadcasts);
                            receiverRegistry.pendingBroadcasts.clear();
                        }
                        for (int index = 0; index < broadcasts.length; index++) {
                            BroadcastRecord pendingBroadcast = broadcasts[index];
                            int size2 = pendingBroadcast.receivers.size();
                            // Receivers run in list order within each broadcast, and broadcasts
                            // run in queue order.
                            for (int j = 0; j < size2; j++) {
                                ReceiverEntry receiverEntry = pendingBroadcast.receivers.get(j);
                                // Entries unregistered after their batch was taken are skipped.
                                if (!receiverEntry.unregistered) {
                                    // If a receiver throws, the exception leaves handleMessage and
                                    // the rest of this copied batch is not delivered, because it
                                    // is no longer in the pending list.
                                    receiverEntry.receiver.onReceive(receiverRegistry.context, pendingBroadcast.intent);
                                }
                            }
                        }
                    }
                }
                // Reached only when what is not 1; the drain loop returns once the queue is empty.
                super.handleMessage(message);
                return;
            case 4:
                PlayerImpl playerImpl = (PlayerImpl) b;
                playerImpl.getClass();
                switch (message.what) {
                    case 0:
                        PositionEvent positionEvent = (PositionEvent) message.obj;
                        int arg1 = message.arg1;
                        int arg2 = message.arg2;
                        boolean discontinuity;
                        // arg2 of -1 means no discontinuity; any value, including -1, is passed on
                        // as arg2.
                        if (arg2 != -1) {
                            discontinuity = true;
                        } else {
                            discontinuity = false;
                        }
                        // arg1 counts the operations this event acknowledges, and the event is
                        // applied only when none remain outstanding. With 3 pending and arg1 of 2,
                        // one remains and this event is dropped.
                        playerImpl.pendingOperationAcks -= arg1;
                        // The count must be exactly zero; a remainder above or below zero leaves
                        // the event unapplied.
                        if (playerImpl.pendingOperationAcks == 0) {
                            // A requested position of Long.MIN_VALUE + 1 is replaced by a copy at
                            // position 0.
                            if (positionEvent.requestedPosition == PositionEvent.TIME_UNSET) {
                                positionEvent = positionEvent.copyWithPosition(positionEvent.periodId, 0L, positionEvent.contentPosition, positionEvent.bufferedDuration);
                            }
                            // Going from a non-empty to an empty timeline resets the saved window,
                            // period and position to 0.
                            if (!playerImpl.lastPositionEvent.timeline.isEmpty() && positionEvent.timeline.isEmpty()) {
                                playerImpl.savedWindowIndex = 0;
                                playerImpl.savedPeriodIndex = 0;
                                playerImpl.savedPositionMs = 0L;
                            }
                            // Seek reason is 0 if a seek was pending, else 2; both pending flags
                            // are cleared before handlePositionEvent runs.
                            int seekReason = playerImpl.pendingSeek ? 0 : 2;
                            // pendingPrepare is captured before it is cleared, so
                            // handlePositionEvent still gets the earlier value.
                            boolean prepared = playerImpl.pendingPrepare;
                            playerImpl.pendingSeek = false;
                            playerImpl.pendingPrepare = false;
                            // Example: with arg2 of 3 and a seek pending, handlePositionEvent gets
                            // true, 3, seek reason 0 and the earlier prepare flag.
                            playerImpl.handlePositionEvent(positionEvent, discontinuity, arg2, seekReason, prepared);
                            return;
                        }
                        // A nonzero remainder drops this event, while pendingOperationAcks stays
                        // reduced by arg1.
                        return;
                    case 1:
                        PlaybackEvent playbackEvent = (PlaybackEvent) message.obj;
                        boolean acknowledged;
                        // A nonzero arg1 marks one parameter acknowledgement. The event is
                        // published only once no acknowledgements remain and it differs from the
                        // last one.
                        if (message.arg1 != 0) {
                            acknowledged = true;
                        } else {
                            acknowledged = false;
                        }
                        if (acknowledged) {
                            playerImpl.pendingParameterAcks--;
                        }
                        // lastPlaybackEvent is updated before notifyListeners runs, so a listener
                        // that reads it sees the new event.
                        if (playerImpl.pendingParameterAcks == 0 && !playerImpl.lastPlaybackEvent.equals(playbackEvent)) {
                            playerImpl.lastPlaybackEvent = playbackEvent;
                            playerImpl.notifyListeners(new ListenerEvent(10, playbackEvent));
                            return;
                        }
                        // Example: with 2 acknowledgements pending and a nonzero arg1, one
                        // remains, so nothing is published and the decrement still stands.
                        return;
                    default:
                        // Any other what value is treated as a programming error.
                        throw new IllegalStateException();
                }
            default:
                // what 1 queues an encrypted buffer: index, cryptoInfo, time and flags come from
                // the MessageParams, and the offset is always 0.
                if (message.what == 1) {
                    // The params are captured before queueing, so they go back to the pool even
                    // when queueing throws.
                    cryptoBufferInfo = (MessageParams) message.obj;
                    int index = cryptoBufferInfo.index;
                    MediaCodec.CryptoInfo cryptoInfo = cryptoBufferInfo.cryptoInfo;
                    long presentationTimeUs = cryptoBufferInfo.presentationTimeUs;
                    int flags = cryptoBufferInfo.flags;
                    // Any RuntimeException from the codec, including MediaCodec.CryptoException,
                    // is caught here, so the looper keeps running.
                    try {
                        // Secure queueing is serialized across all instances on the static
                        // BufferEnqueuer.QUEUE_SECURE_LOCK lock.
                        synchronized (BufferEnqueuer.QUEUE_SECURE_LOCK) {
                            ((BufferEnqueuer) b).codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                        }
                    } catch (RuntimeException e) {
                        // Failures are stored in error instead of propagating out of handleMessage.
                        AtomicReference atomicReference = ((BufferEnqueuer) b).error;
                        // Store the error unless another one is already stored.
                        while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                        }
                    }
                } else {
                    switch (message.what) {
                        case 0:
                            // what 0 queues a plain input buffer at offset 0, with its size.
                            cryptoBufferInfo = (MessageParams) message.obj;
                            int index = cryptoBufferInfo.index;
                            int size = cryptoBufferInfo.size;
                            long presentationTimeUs = cryptoBufferInfo.presentationTimeUs;
                            int flags = cryptoBufferInfo.flags;
                            try {
                                ((BufferEnqueuer) b).codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                                // On success, break skips the catch, and the params still go back
                                // to the pool below.
                                break;
                            } catch (RuntimeException e) {
                                AtomicReference atomicReference = ((BufferEnqueuer) b).error;
                                // Store the error unless another one is already stored.
                                while (!atomicReference.compareAndSet(null, e) && atomicReference.get() == null) {
                                }
                                break;
                            }
                        // what 2 opens conditionVariable; no MessageParams is involved, so nothing is
                        // returned to the deque.
                        case 2:
                            ((BufferEnqueuer) b).conditionVariable.open();
                            break;
                        default:
                            // Unknown what values are recorded as an IllegalStateException
                            // carrying the code, not thrown.
                            AtomicReference atomicReference2 = ((BufferEnqueuer) b).error;
                            // Example: for what 7, the stored exception's message is "7". Nothing
                            // is thrown to the looper, and the pool is left untouched because no
                            // params were read.
                            IllegalStateException illegalStateException2 = new IllegalStateException(String.valueOf(message.what));
                            // Store the error unless another one is already stored.
                            while (!atomicReference2.compareAndSet(null, illegalStateException2) && atomicReference2.get() == null) {
                            }
                            break;
                    }
                }
                // The MessageParams goes back to PARAMS_POOL under the pool's lock, whether queueing
                // succeeded or failed.
                if (cryptoBufferInfo != null) {
                    // The deque is static and shared by every handler in this branch, so returns
                    // from handlers on different threads are serialized on it.
                    ArrayDeque arrayDeque = BufferEnqueuer.PARAMS_POOL;
                    synchronized (arrayDeque) {
                        arrayDeque.add(cryptoBufferInfo);
                    }
                }
                // Every message in this branch ends here, whether it succeeded, failed or had an
                // unknown what value.
                return;
        }
    }
}
