// Stand-in for the measurement SDK's queued calls; kind 2 registers an event listener with the service.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class r0_2 implements Runnable {
    public final g1_2 sdk;
    public final c1_2 listener;
    public final int kind;

    public r0_2(g1_2 sdk, c1_2 listener, int kind) {
        this.sdk = sdk;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            try {
                sdk.i.registerOnMeasurementEventListener(listener);
            } catch (Exception e) {
                Log.w(sdk.a, "Failed to register event listener.", e);
            }
        }
    }
}
