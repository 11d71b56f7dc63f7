package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for com.google.android.gms.internal.ads.zzatt (play-services-ads, not served): the GASS signal request. */
public class zzatt implements Parcelable {
    public final int version;
    public final String packageName;
    public final String sessionId;

    public zzatt(int version, String packageName, String sessionId) {
        this.version = version;
        this.packageName = packageName;
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeString(packageName);
        dest.writeString(sessionId);
    }
}
