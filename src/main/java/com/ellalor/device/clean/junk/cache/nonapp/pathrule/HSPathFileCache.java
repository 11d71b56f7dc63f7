/*
 * Carries one cache file found by a path rule across processes as a Parcel, holding its size, path
 * and name. writeToParcel writes size, then path, then name, and the Parcel constructor reads them
 * back in that same order, so a new field has to go in at the same position in both methods.
 */
package com.ellalor.device.clean.junk.cache.nonapp.pathrule;

import android.os.Parcel;
import android.os.Parcelable;

public class HSPathFileCache implements Parcelable
{
    /**
     * Android unparcels this type through this public static CREATOR, which hands each Parcel to
     * the Parcel constructor.
     */
    public static final Creator<HSPathFileCache> CREATOR = new Creator()
    {
        @Override
        public HSPathFileCache createFromParcel(Parcel parcel)
        {
            return new HSPathFileCache(parcel);
        }

        @Override
        public HSPathFileCache[] newArray(int size)
        {
            return new HSPathFileCache[size];
        }
    };
    public long size = 0L;
    public String path;
    public String name;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public HSPathFileCache(long size, String path, String name)
    {
        this.size = size;
        this.path = path;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(size);
        parcel.writeString(path);
        parcel.writeString(name);
    }

    public HSPathFileCache(Parcel parcel)
    {
        size = parcel.readLong();
        path = parcel.readString();
        name = parcel.readString();
    }
}
