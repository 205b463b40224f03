// Stand-in for the ads SDK's codec input-buffer record: index, size, crypto info, time and flags.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public class MessageParams {
    public int index;
    public int size;
    public MediaCodec.CryptoInfo cryptoInfo;
    public long presentationTimeUs;
    public int flags;
}
