// Stand-in for Play services' GetServiceRequest: which service a client asks the broker for.
package com.google.android.gms.common.internal;

import android.os.Bundle;

public final class GetServiceRequest {
    public final int serviceId;
    public final String callingPackage;
    public final Bundle extras;

    public GetServiceRequest(int serviceId, String callingPackage, Bundle extras) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
        this.extras = extras;
    }
}
