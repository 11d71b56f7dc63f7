/*
 * Describes one app: package name, label, size, rank, summary, and the system, selected, checked,
 * hidden and locked flags. It travels between processes as a Parcel, and subclasses call super so
 * these fields are written and read before their own. getLabel resolves the label from
 * PackageManager through HSApplication.context and caches it in the label field. hashCode depends
 * only on packageName.
 */
package com.ellalor.device.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.ellalor.app.framework.HSApplication;

public class HSAppInfo
        implements Parcelable
{
    public static final Creator<HSAppInfo> CREATOR = new Creator()
    {
        @Override
        public HSAppInfo createFromParcel(Parcel parcel)
        {
            return new HSAppInfo(parcel);
        }

        @Override
        public HSAppInfo[] newArray(int size)
        {
            return new HSAppInfo[size];
        }
    };
    public String packageName = "";
    public String label = "";
    public long size = 0L;
    public int rank = 0;
    public String summary = "";
    public boolean system = false;
    public boolean selected = false;
    public boolean checked = false;
    public boolean hidden = false;
    public boolean locked = false;

    public String getLabel()
    {
        // Lookup runs whenever label is empty, so it repeats on each call only while the result is
        // empty too, for example when packageName is empty.
        if (TextUtils.isEmpty(label))
        {
            String appName = packageName;
            try
            {
                ApplicationInfo applicationInfo = HSApplication.context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // Trims the label and removes non-breaking spaces (U+00A0); if any step throws,
                // for example because the package is not installed, appName keeps the package
                // name.
                appName = HSApplication.context.getPackageManager().getApplicationLabel(applicationInfo).toString().trim().replace("\u00a0", "");
            }
            catch (Exception e)
            {
                // fall back to the package name
            }
            label = appName;
        }
        return label;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public boolean getSelected()
    {
        return selected;
    }

    public HSAppInfo()
    {
    }

    public HSAppInfo(Parcel parcel)
    {
        packageName = parcel.readString();
        label = parcel.readString();
        size = parcel.readLong();
        rank = parcel.readInt();
        summary = parcel.readString();
        // Booleans travel as ints, and only 1 reads as true. The read order must match
        // writeToParcel: system, selected, checked, hidden, locked.
        int flag = parcel.readInt();
        boolean value = false;
        if (flag == 1)
            value = true;
        system = value;
        value = false;
        flag = parcel.readInt();
        if (flag == 1)
            value = true;
        selected = value;
        flag = parcel.readInt();
        value = false;
        if (flag == 1)
            value = true;
        checked = value;
        flag = parcel.readInt();
        value = false;
        if (flag == 1)
            value = true;
        hidden = value;
        flag = parcel.readInt();
        value = false;
        if (flag == 1)
            value = true;
        locked = value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public boolean isSelected()
    {
        return selected;
    }

    @Override
    public int hashCode()
    {
        // Throws NullPointerException if packageName is null, which can happen after unparcelling
        // a null string.
        return packageName.hashCode();
    }

    @Keep
    public HSAppInfo(String info)
    {
        // Keeps the text before the first colon, so "com.example.app:remote" gives
        // "com.example.app", and a string without a colon is used whole.
        packageName = info.split(":")[0];
    }

    public long getSize()
    {
        return size;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(packageName);
        parcel.writeString(label);
        parcel.writeLong(size);
        parcel.writeInt(rank);
        parcel.writeString(summary);
        // Each flag is written as 1 or 0, to match the constructor's test of flag == 1.
        parcel.writeInt(system ? 1 : 0);
        parcel.writeInt(selected ? 1 : 0);
        parcel.writeInt(checked ? 1 : 0);
        parcel.writeInt(hidden ? 1 : 0);
        parcel.writeInt(locked ? 1 : 0);
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }
}
