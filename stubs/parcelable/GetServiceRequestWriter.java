// Stand-in for Play services' GetServiceRequest parcel creator: writes and reads its fields in one order.
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestWriter implements Parcelable.Creator<GetServiceRequest> {
    public static void writeToParcel(GetServiceRequest request, Parcel parcel, int flags) {
        parcel.writeInt(request.serviceId);
        parcel.writeString(request.callingPackage);
        parcel.writeBundle(request.extras);
    }

    @Override
    public GetServiceRequest createFromParcel(Parcel parcel) {
        int serviceId = parcel.readInt();
        String callingPackage = parcel.readString();
        return new GetServiceRequest(serviceId, callingPackage, parcel.readBundle(getClass().getClassLoader()));
    }

    @Override
    public GetServiceRequest[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
