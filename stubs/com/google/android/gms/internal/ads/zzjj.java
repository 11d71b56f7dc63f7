package com.google.android.gms.internal.ads;

/** Stand-in for com.google.android.gms.internal.ads.zzjj (play-services-ads, not served): an ad request. */
public class zzjj {
}
