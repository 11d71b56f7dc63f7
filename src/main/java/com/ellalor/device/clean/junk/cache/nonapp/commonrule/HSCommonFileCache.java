/*
 * Parcelable record of a found file with its size, path, name and type string, plus optional APK
 * details nested as their own Parcelable.
 */
package com.ellalor.device.clean.junk.cache.nonapp.commonrule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file of an asked type (its extension, e.g. "apk"); APKs carry their package details.
 */
public class HSCommonFileCache implements Parcelable
{
    public static final Creator<HSCommonFileCache> CREATOR = new Creator<HSCommonFileCache>()
    {
        @Override
        public HSCommonFileCache createFromParcel(Parcel parcel)
        {
            return new HSCommonFileCache(parcel);
        }

        @Override
        public HSCommonFileCache[] newArray(int size)
        {
            return new HSCommonFileCache[size];
        }
    };
    public long size = 0L;
    public String path;
    public String name;
    public String type;
    public HSApkInfo apkInfo;

    public HSCommonFileCache(long size, String path, String name, String type)
    {
        this.size = size;
        this.path = path;
        this.name = name;
        this.type = type;
    }

    public HSCommonFileCache(Parcel parcel)
    {
        size = parcel.readLong();
        path = parcel.readString();
        name = parcel.readString();
        type = parcel.readString();
        // The nested record is read with HSApkInfo's class loader. A null apkInfo is written as a
        // null parcelable and reads back as null, so non-APK files round-trip.
        apkInfo = parcel.readParcelable(HSApkInfo.class.getClassLoader());
    }

    /**
     * Compares case-insensitively, so isType("APK") matches a stored "apk". A null argument gives
     * false, and so does a null stored type, because equalsIgnoreCase(null) is false.
     */
    public boolean isType(String type)
    {
        return type != null && type.equalsIgnoreCase(this.type);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(size);
        parcel.writeString(path);
        parcel.writeString(name);
        parcel.writeString(type);
        parcel.writeParcelable(apkInfo, flags);
    }
}
