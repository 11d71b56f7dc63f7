package com.google.android.gms.ads.internal.gmsg;

/** Stand-in for com.google.android.gms.ads.internal.gmsg.zzv (play-services-ads, not served): a web-view message handler. */
public interface zzv<T> {
}
