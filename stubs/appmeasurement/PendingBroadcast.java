// Stand-in for the measurement SDK's deferred deep-link responder: broadcasts a deep link the server returned.
package appmeasurement;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PendingBroadcast {
    public final Context context;

    public PendingBroadcast(Context context) {
        this.context = context;
    }

    public void handleResponse(String appId, int status, Throwable error, byte[] body, Map headers) {
        if (error != null || (status != 200 && status != 204 && status != 304)) {
            Log.w("FA", "Network Request for Deferred Deep Link failed. response, exception: " + status + ", " + error);
            return;
        }
        if (body == null || body.length == 0) {
            Log.v("FA", "Deferred Deep Link response empty.");
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            String deeplink = json.optString("deeplink", "");
            if (deeplink.isEmpty()) {
                Log.v("FA", "Deferred Deep Link is empty.");
                return;
            }
            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION")
                    .putExtra("deeplink", deeplink)
                    .putExtra("gclid", json.optString("gclid", ""));
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            Log.e("FA", "Failed to parse the Deferred Deep Link response.", e);
        }
    }
}
