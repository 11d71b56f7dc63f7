package com.google.android.gms.internal.ads;

/** Stand-in for com.google.android.gms.internal.ads.zzaej (play-services-ads, not served): an ad response with its adapter config and adapter response. */
public class zzaej {
    public Object adapterConfig;
    public Object adapterResponse;
}
