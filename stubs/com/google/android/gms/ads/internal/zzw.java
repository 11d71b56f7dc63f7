package com.google.android.gms.ads.internal;

/** Stand-in for com.google.android.gms.ads.internal.zzw (play-services-ads, not served): an ad's dependency holder. */
public class zzw {
}
