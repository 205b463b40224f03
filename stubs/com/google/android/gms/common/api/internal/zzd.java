// Stand-in for Play services' support lifecycle fragment: a retained, headless fragment that runs its callbacks on stop.
package com.google.android.gms.common.api.internal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import lifecycle.LifecycleHost;

import tasks.StopCallback;

public final class zzd extends Fragment implements LifecycleHost {

    private static final String TAG = "SupportLifecycleFragmentImpl";
    private final Map<String, StopCallback> callbacks = new HashMap<>();

    public zzd() {
        setRetainInstance(true);
    }

    /** The activity's host fragment: the one already added, or a new one. */
    public static LifecycleHost zzc(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        zzd host = (zzd) manager.findFragmentByTag(TAG);
        if (host == null) {
            host = new zzd();
            manager.beginTransaction().add(host, TAG).commitAllowingStateLoss();
        }
        return host;
    }

    @Override
    public <T> T getCallbackOrNull(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    @Override
    public void addCallback(String name, StopCallback callback) {
        // A repeated name replaces the old callback here; Play services throws
        // IllegalArgumentException.
        callbacks.put(name, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only stop is forwarded here; Play services forwards every lifecycle callback.
        for (StopCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }
}
