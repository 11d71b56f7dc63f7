/*
 * Parcelable record of a leftover folder, holding its package, display name, path and byte size,
 * so it can be passed between components.
 */
package com.ellalor.device.clean.junk.cache.app.nonsys.junk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Junk folder left on the storage by an app that is no longer installed.
 */
public class HSAppJunkCache implements Parcelable
{
    /**
     * Rebuilds each entry through the Parcel constructor and sizes arrays for bulk reads.
     */
    public static final Creator<HSAppJunkCache> CREATOR = new Creator<HSAppJunkCache>()
    {
        @Override
        public HSAppJunkCache createFromParcel(Parcel parcel)
        {
            return new HSAppJunkCache(parcel);
        }

        @Override
        public HSAppJunkCache[] newArray(int size)
        {
            return new HSAppJunkCache[size];
        }
    };
    public String packageName;
    public String name;
    public String path;
    public long size = 0L;

    public HSAppJunkCache(String packageName, String name, String path, long size)
    {
        this.packageName = packageName;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, then the long. Changing one
     * order without the other shifts every field, so a path could be read as a name.
     */
    public HSAppJunkCache(Parcel parcel)
    {
        packageName = parcel.readString();
        name = parcel.readString();
        path = parcel.readString();
        size = parcel.readLong();
    }

    public long getSize()
    {
        return size;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(packageName);
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeLong(size);
    }
}
