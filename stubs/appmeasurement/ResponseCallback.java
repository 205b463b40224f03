// Stand-in for the measurement SDK's network response callback.
package appmeasurement;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String appId, int status, Throwable error, byte[] body, Map headers);
}
