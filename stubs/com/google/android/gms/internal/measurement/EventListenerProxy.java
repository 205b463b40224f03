// Stand-in for the measurement SDK's event-listener proxy: hands each event to the app's listener.
package com.google.android.gms.internal.measurement;

import app.callbacks.EventListener;

public final class EventListenerProxy {
    public final EventListener listener;

    public EventListenerProxy(EventListener listener) {
        this.listener = listener;
    }

    public void onEvent() {
        listener.onEvent();
    }
}
