/*
 * Installed-app cache entry built on HSAppInfo. It sets the inherited size and inherits the
 * parceling, adding no fields of its own.
 */
package com.ellalor.device.clean.junk.cache.app.sys;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellalor.device.common.HSAppInfo;

/**
 * System cache of one installed app: the app and the size of its cache folders.
 */
public class HSAppSysCache extends HSAppInfo
        implements Parcelable
{
    public static final Creator<HSAppSysCache> CREATOR = new Creator<HSAppSysCache>()
    {
        @Override
        public HSAppSysCache createFromParcel(Parcel parcel)
        {
            return new HSAppSysCache(parcel);
        }

        @Override
        public HSAppSysCache[] newArray(int size)
        {
            return new HSAppSysCache[size];
        }
    };

    public HSAppSysCache(String packageName, long size)
    {
        super(packageName);
        this.size = size;
    }

    /**
     * Restores everything through HSAppInfo's Parcel constructor, since this class writes nothing
     * beyond what its parent writes.
     */
    public HSAppSysCache(Parcel parcel)
    {
        super(parcel);
    }
}
