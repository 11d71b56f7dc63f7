package com.google.android.gms.internal.ads;

/** Stand-in for com.google.android.gms.internal.ads.zzaej (play-services-ads, not served): an ad response with its adapter config (i) and adapter response (lace). */
public class zzaej {
    public Object i;
    public Object lace;
}
