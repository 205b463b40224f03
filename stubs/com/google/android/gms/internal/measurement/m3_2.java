// Stand-in for LocalBroadcastManager's pending-broadcast record, under the name the bundled code uses.
package com.google.android.gms.internal.measurement;

import android.content.Intent;

import java.util.ArrayList;

public class m3_2 {
    /** The Intent. */
    public final Object B;
    /** The ArrayList of broadcast.ReceiverEntry it goes to. */
    public final Object C;

    public m3_2(Intent intent, ArrayList entries) {
        this.B = intent;
        this.C = entries;
    }
}
