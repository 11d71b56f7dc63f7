package com.google.android.gms.ads.internal;

import android.content.Context;

/** Stand-in for com.google.android.gms.ads.internal.zzx (play-services-ads, not served): an ad click handler. */
public class zzx {
    public final Context context;
    public final Object first;
    public final Object second;

    public zzx(Context context, Object first, Object second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
