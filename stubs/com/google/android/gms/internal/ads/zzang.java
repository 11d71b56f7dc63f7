package com.google.android.gms.internal.ads;

/** Stand-in for com.google.android.gms.internal.ads.zzang (play-services-ads, not served): the SDK version info. */
public class zzang {
}
