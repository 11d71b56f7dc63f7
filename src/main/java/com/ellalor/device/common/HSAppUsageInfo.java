/*
 * Usage record for a running app, with timing fields, rates, CPU share, score, priority and group,
 * all parcelled after HSAppRunningInfo's fields. estimateMinutes turns the usage figure, read as a
 * percentage, into minutes using a time span from UsageEstimator's shared instance. writeToParcel
 * and the Parcel constructor use one fixed order: seven longs, six floats, then four ints with
 * enabled as 1 or 0, so both methods must change together.
 */
package com.ellalor.device.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import lib.device.clean.common.UsageEstimator;

public class HSAppUsageInfo extends HSAppRunningInfo
        implements Parcelable
{
    public static final Creator<HSAppUsageInfo> CREATOR = new Creator()
    {
        @Override
        public HSAppUsageInfo createFromParcel(Parcel parcel)
        {
            return new HSAppUsageInfo(parcel);
        }

        @Override
        public HSAppUsageInfo[] newArray(int size)
        {
            return new HSAppUsageInfo[size];
        }
    };
    public long lastUsed = 0L;
    public float rate = 0.0F;
    public long duration = 0L;
    public boolean enabled = false;
    public int launches = 0;
    public float averageRate = 0.0F;
    public long startTime = 0L;
    public int priority = -1;
    public float usage = 0.0F;
    public float score = 0.0F;
    public int group = -1;
    public long lastForeground = 0L;
    public long lastBackground = 0L;
    public float cpuPercent = 0.0F;
    public long firstUsed = 0L;
    public long totalDuration = 0L;
    public float peak = 0.0F;

    public long getFirstUsed()
    {
        return firstUsed;
    }

    public void setLastForeground(long lastForeground)
    {
        this.lastForeground = lastForeground;
    }

    public float getScore()
    {
        return score;
    }

    public void setLastBackground(long lastBackground)
    {
        this.lastBackground = lastBackground;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    @Keep
    public HSAppUsageInfo(String info)
    {
        super(info);
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public long getLastUsed()
    {
        return lastUsed;
    }

    public long getDuration()
    {
        return duration;
    }

    // Half of this app's usage share of the estimated time, in whole minutes, at least 1.
    public int estimateMinutes()
    {
        // With getTimeMillis at 3,600,000 ms and usage at 20: 3,600,000 × 20 / 100 × 0.5 = 360,000
        // ms, and dividing by 60 and then 1000 gives 6 minutes. The math is done in float, and the
        // cast to long drops the fraction.
        int minutes = (int) ((long) (UsageEstimator.Holder.INSTANCE.getTimeMillis()*usage/100.0F*0.5F) / 60L / 1000L);

        // Raises any result below 1 to 1, so usage 0.1 over one hour (1,800 ms, which is 0 whole
        // minutes) still reports 1, as does zero or negative usage.
        if (minutes < 1)
            return 1;
        return minutes;
    }

    public long getTotalDuration()
    {
        return totalDuration;
    }

    public long getLastForeground()
    {
        return lastForeground;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setScore(float score)
    {
        this.score = score;
    }

    public void setLastUsed(long lastUsed)
    {
        this.lastUsed = lastUsed;
    }

    public long getLastBackground()
    {
        return lastBackground;
    }

    public void setUsage(float usage)
    {
        this.usage = usage;
    }

    public float getUsage()
    {
        return usage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(duration);
        parcel.writeLong(lastUsed);
        parcel.writeLong(startTime);
        parcel.writeLong(firstUsed);
        parcel.writeLong(totalDuration);
        parcel.writeLong(lastBackground);
        parcel.writeLong(lastForeground);
        parcel.writeFloat(rate);
        parcel.writeFloat(averageRate);
        parcel.writeFloat(peak);
        parcel.writeFloat(cpuPercent);
        parcel.writeFloat(score);
        parcel.writeFloat(usage);
        parcel.writeInt(launches);
        // enabled is the only boolean written here, as 1 or 0; the next two ints are priority and
        // then group.
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(priority);
        parcel.writeInt(group);
    }

    public HSAppUsageInfo(Parcel parcel)
    {
        super(parcel);
        duration = parcel.readLong();
        lastUsed = parcel.readLong();
        startTime = parcel.readLong();
        firstUsed = parcel.readLong();
        totalDuration = parcel.readLong();
        lastBackground = parcel.readLong();
        lastForeground = parcel.readLong();
        rate = parcel.readFloat();
        averageRate = parcel.readFloat();
        peak = parcel.readFloat();
        cpuPercent = parcel.readFloat();
        score = parcel.readFloat();
        usage = parcel.readFloat();
        launches = parcel.readInt();
        boolean value = false;
        // Only 1 reads back as true, which matches the 1 or 0 written for enabled.
        if (parcel.readInt() == 1)
            value = true;
        enabled = value;
        priority = parcel.readInt();
        group = parcel.readInt();
    }
}
