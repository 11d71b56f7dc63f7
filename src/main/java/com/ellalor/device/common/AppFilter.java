/*
 * Holds a whitelist and a blacklist of strings and carries them as a Parcel. writeToParcel writes
 * the whitelist before the blacklist, and the Parcel constructor reads them back in that order.
 */
package com.ellalor.device.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppFilter
        implements Parcelable
{
    public static final Creator<AppFilter> CREATOR = new Creator()
    {
        @Override
        public AppFilter createFromParcel(Parcel parcel)
        {
            return new AppFilter(parcel);
        }

        @Override
        public AppFilter[] newArray(int size)
        {
            return new AppFilter[size];
        }
    };
    public List<String> blacklist = new ArrayList();
    public List<String> whitelist = new ArrayList();

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeStringList(whitelist);
        parcel.writeStringList(blacklist);
    }

    public AppFilter(Parcel parcel)
    {
        // readStringList fills an existing list, which depends on the field initialisers having
        // already created both lists before the constructor body runs.
        parcel.readStringList(whitelist);
        parcel.readStringList(blacklist);
    }
}
