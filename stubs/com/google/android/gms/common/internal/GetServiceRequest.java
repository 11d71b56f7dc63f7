package com.google.android.gms.common.internal;

import android.os.Parcel;

/** Stand-in for com.google.android.gms.common.internal.GetServiceRequest (play-services-basement): the request sent to the service broker. */
public class GetServiceRequest {
    public final int serviceId;
    public final String callingPackage;

    public GetServiceRequest(int serviceId, String callingPackage) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
    }

    /**
     * Writes just these two fields, not the real safe-parcel layout.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serviceId);
        dest.writeString(callingPackage);
    }
}
