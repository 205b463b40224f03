// Stand-in for the measurement SDK front: its listener list, its service and its worker queue.
package com.google.android.gms.internal.measurement;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class g1_2 {
    public final String a = "FA";
    public final List<Pair> e = new ArrayList<>();
    public volatile MeasurementService i;
    public final Executor worker;

    // The init that creates the service is queued first, so every later task sees it.
    public g1_2(Executor worker) {
        this.worker = worker;
        b(() -> i = new MeasurementService());
    }

    public void b(Runnable task) {
        worker.execute(task);
    }
}
