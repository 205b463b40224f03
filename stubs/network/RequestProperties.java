// Stand-in for ExoPlayer's HttpDataSource.RequestProperties: the headers a data source sends.
package network;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestProperties {

    public final Map properties = new HashMap();
    public Map snapshot;

    public synchronized void set(String key, String value) {
        snapshot = null;
        properties.put(key, value);
    }

    /** The headers as a request would send them, cached until the next change. */
    public synchronized Map getSnapshot() {
        if (snapshot == null) {
            snapshot = Collections.unmodifiableMap(new HashMap(properties));
        }
        return snapshot;
    }
}
