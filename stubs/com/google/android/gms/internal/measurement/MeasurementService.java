// Stand-in for the measurement service: keeps the registered listeners and calls each for every logged event.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MeasurementService {
    public final List<EventListenerProxy> listeners = new CopyOnWriteArrayList<>();

    public void registerOnMeasurementEventListener(EventListenerProxy listener) throws RemoteException {
        listeners.add(listener);
    }

    public void logEvent() {
        for (EventListenerProxy listener : listeners) {
            listener.onEvent();
        }
    }
}
