package com.google.android.gms.ads.internal.gmsg;

import android.content.Context;

/** Stand-in for com.google.android.gms.ads.internal.gmsg.zzab (play-services-ads, not served): the Scion event logger handler. */
public class zzab implements zzv<Object> {
    public final Context context;

    public zzab(Context context) {
        this.context = context;
    }
}
