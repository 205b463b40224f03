/*
 * Holds one pending request to a client for a numbered service, with optional extras, a result
 * that starts as Boolean.TRUE and a delivered flag. Subclasses report failure and success. dispose
 * clears the result under the request's own lock, then removes the request from the client's
 * callbackProxies under that collection's lock.
 */
package app.certificate.ipc;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionRequest {
    public final GmsClient outerClient;
    public final GmsClient client;
    public final Bundle extras;
    public final int serviceId;
    public Object result;
    public boolean delivered;

    public ConnectionRequest(GmsClient gmsClient, int serviceId, Bundle extras) {
        this.outerClient = gmsClient;
        this.client = gmsClient;
        this.result = Boolean.TRUE;
        this.delivered = false;
        this.serviceId = serviceId;
        this.extras = extras;
    }

    public abstract void onFailure(ConnectionResult connectionResult);
    public abstract boolean isSuccess();

    public final void clearResult() {
        synchronized (this) {
            this.result = null;
        }
    }

    public final void dispose() {
        clearResult();
        synchronized (this.client.callbackProxies) {
            this.client.callbackProxies.remove(this);
        }
    }
}
