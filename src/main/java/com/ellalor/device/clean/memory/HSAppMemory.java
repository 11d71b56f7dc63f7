/*
 * Running-app record that adds a memory figure to HSAppRunningInfo and carries it as a Parcel. The
 * parent's fields are written and read first, then memory last, so the order must stay the same in
 * both methods.
 */
package com.ellalor.device.clean.memory;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellalor.device.common.HSAppRunningInfo;

public class HSAppMemory extends HSAppRunningInfo
        implements Parcelable
{
    public static final Creator<HSAppMemory> CREATOR = new Creator()
    {
        @Override
        public HSAppMemory createFromParcel(Parcel in)
        {
            return new HSAppMemory(in);
        }

        @Override
        public HSAppMemory[] newArray(int size)
        {
            return new HSAppMemory[size];
        }
    };
    /**
     * Stays at -1 until assigned; the String constructor does not set it.
     */
    public long memory = -1L;

    public HSAppMemory(String info) {
        super(info);
    }

    public HSAppMemory(Parcel parcel)
    {
        super(parcel);
        memory = parcel.readLong();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(memory);
    }
}
