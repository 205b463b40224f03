/*
 * State that SharedHandler type 1 works on: the audio service used to adjust or set the local
 * stream, the callback that commands go to, and the caller recorded while each message is handled.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;

import androidx.media.RemoteUserInfo;

/** The session implementation before API 21: local volume on one stream, and the current caller. */
public class MediaSessionImplBase {
    public final AudioManager audioManager;
    /**
     * Not final; SharedHandler drops every message while this is null.
     */
    public MediaSessionCallback callback;
    /** Volume type: 1 local, 2 remote (fixed here). */
    public int volumeType = MediaController.PlaybackInfo.PLAYBACK_TYPE_LOCAL;
    /** The local stream (music). */
    public int localStream = AudioManager.STREAM_MUSIC;
    /** The caller whose command is being handled, else null. */
    public RemoteUserInfo caller;

    /**
     * audioManager is fetched once here and reused by both volume commands, so context must
     * provide the audio service.
     */
    public MediaSessionImplBase(Context context, MediaSessionCallback callback) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.callback = callback;
    }

    /**
     * SharedHandler sets this before each command and resets it to null in a finally block.
     */
    public void setCurrentControllerInfo(RemoteUserInfo info) {
        this.caller = info;
    }
}
