// Stand-in for the HTTP request-properties holder (ExoPlayer's, carried under this name): the headers a data source sends.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class qu {

    public final Map a = new HashMap();
    public Map b;

    public synchronized void b(String key, String value) {
        b = null;
        a.put(key, value);
    }

    /** The headers as a request would send them, cached until the next change. */
    public synchronized Map snapshot() {
        if (b == null) {
            b = Collections.unmodifiableMap(new HashMap(a));
        }
        return b;
    }
}
