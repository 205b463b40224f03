// Stand-in for the measurement SDK front: its listener list, its service and its worker queue.
package com.google.android.gms.internal.measurement;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class MeasurementSdk {
    public final String tag = "FA";
    public final List<Pair> eventListeners = new ArrayList<>();
    public volatile MeasurementService service;
    public final Executor worker;

    // The init that creates the service is queued first, so every later task sees it.
    public MeasurementSdk(Executor worker) {
        this.worker = worker;
        enqueue(() -> service = new MeasurementService());
    }

    public void enqueue(Runnable task) {
        worker.execute(task);
    }
}
