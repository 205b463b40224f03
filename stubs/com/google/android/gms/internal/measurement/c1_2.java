// Stand-in for the measurement SDK's event-listener proxy: hands each event to the app's listener.
package com.google.android.gms.internal.measurement;

import app.callbacks.EventListener;

public final class c1_2 {
    public final EventListener listener;

    public c1_2(EventListener listener) {
        this.listener = listener;
    }

    public void onEvent() {
        listener.onEvent();
    }
}
