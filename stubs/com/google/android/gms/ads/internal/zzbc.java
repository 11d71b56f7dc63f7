package com.google.android.gms.ads.internal;

/** Stand-in for com.google.android.gms.ads.internal.zzbc (play-services-ads, not served): an ad's manager. */
public class zzbc {
    public final zzw dependency = new zzw();

    public zzw zzbi() {
        return dependency;
    }
}
