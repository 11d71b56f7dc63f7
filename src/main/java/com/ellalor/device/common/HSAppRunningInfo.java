/*
 * Extends the app record with a process id, a list of ComponentName and an int array of ids, and
 * parcels them after the parent's fields. Only pid and ids are written to the Parcel, so an
 * unparcelled copy starts with an empty components list.
 */
package com.ellalor.device.common;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

public class HSAppRunningInfo extends HSAppInfo
        implements Parcelable
{
    public static final Creator<HSAppRunningInfo> CREATOR = new Creator()
    {
        @Override
        public HSAppRunningInfo createFromParcel(Parcel parcel)
        {
            return new HSAppRunningInfo(parcel);
        }

        @Override
        public HSAppRunningInfo[] newArray(int size)
        {
            return new HSAppRunningInfo[size];
        }
    };
    /**
     * Stays at -1 until setPid is called or a value is read from a Parcel.
     */
    public int pid = -1;
    /**
     * Final, so the list reference stays fixed while its contents can still be changed.
     */
    public final List<ComponentName> components = new ArrayList();
    public int[] ids;

    public int getPid()
    {
        return pid;
    }

    @Keep
    public HSAppRunningInfo(String info)
    {
        super(info);
    }

    public int[] getIds()
    {
        return ids;
    }

    public void setPid(int pid)
    {
        this.pid = pid;
    }

    public void setIds(int[] ids)
    {
        this.ids = ids;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(pid);
        // writeIntArray accepts null, and createIntArray then returns null, so ids can be null
        // after a round trip.
        parcel.writeIntArray(ids);
    }

    public HSAppRunningInfo(Parcel parcel)
    {
        super(parcel);
        pid = parcel.readInt();
        ids = parcel.createIntArray();
    }
}
