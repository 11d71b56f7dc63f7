package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;
import exquisite.mutually.the.undo.artistically.undo.SignalMessage;

/**
 * Stand-in for com.google.android.gms.internal.ads.zzatv (play-services-ads, not served): the GASS
 * signal response, serialized bytes (messageBytes) until parsed into a SignalMessage (message).
 */
public class zzatv implements Parcelable {
    public static final Parcelable.Creator<zzatv> CREATOR = new Parcelable.Creator<zzatv>() {
        @Override
        public zzatv createFromParcel(Parcel in) {
            zzatv response = new zzatv();
            response.messageBytes = in.createByteArray();
            return response;
        }

        @Override
        public zzatv[] newArray(int size) {
            return new zzatv[size];
        }
    };

    public SignalMessage message;
    public byte[] messageBytes;

    /** Checks that the response holds either a parsed message or its bytes. */
    public void checkValid() {
        if (message == null && messageBytes == null) {
            throw new IllegalStateException("Invalid internal representation - full");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(messageBytes);
    }
}
