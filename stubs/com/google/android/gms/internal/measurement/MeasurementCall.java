// Stand-in for the measurement SDK's queued calls; kind 2 registers an event listener with the service.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class MeasurementCall implements Runnable {
    public final MeasurementSdk sdk;
    public final EventListenerProxy listener;
    public final int kind;

    public MeasurementCall(MeasurementSdk sdk, EventListenerProxy listener, int kind) {
        this.sdk = sdk;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            try {
                sdk.service.registerOnMeasurementEventListener(listener);
            } catch (Exception e) {
                Log.w(sdk.tag, "Failed to register event listener.", e);
            }
        }
    }
}
