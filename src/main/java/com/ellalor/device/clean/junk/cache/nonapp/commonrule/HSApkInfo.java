/*
 * Parcelable details of an APK file passed between components: package name, version name and
 * code, icon path and an icon flag.
 */
package com.ellalor.device.clean.junk.cache.nonapp.commonrule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package details read from an APK file. The icon is saved as a PNG at iconPath; hasIcon tells
 * whether that worked.
 */
public class HSApkInfo implements Parcelable
{
    public static final Creator<HSApkInfo> CREATOR = new Creator<HSApkInfo>()
    {
        @Override
        public HSApkInfo createFromParcel(Parcel parcel)
        {
            return new HSApkInfo(parcel);
        }

        @Override
        public HSApkInfo[] newArray(int size)
        {
            return new HSApkInfo[size];
        }
    };
    public String packageName;
    public String versionName;
    public int versionCode;
    public String iconPath;
    public boolean hasIcon;

    /**
     * Only the icon path is set here; the other fields stay null, 0 and false until someone fills
     * them in.
     */
    public HSApkInfo(String iconPath)
    {
        this.iconPath = iconPath;
    }

    /**
     * Must read in writeToParcel's order: string, string, int, string, int.
     */
    public HSApkInfo(Parcel parcel)
    {
        packageName = parcel.readString();
        versionName = parcel.readString();
        versionCode = parcel.readInt();
        iconPath = parcel.readString();
        // The boolean travels as an int, 1 for true and 0 for false; any other int reads back as
        // false.
        hasIcon = parcel.readInt() == 1;
    }

    public String getIconPath()
    {
        return iconPath;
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
        parcel.writeString(versionName);
        parcel.writeInt(versionCode);
        parcel.writeString(iconPath);
        parcel.writeInt(hasIcon ? 1 : 0);
    }
}
