package com.google.android.gms.ads.internal;

import exquisite.mutually.the.undo.artistically.undo.TrackedTask;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Stand-in for com.google.android.gms.ads.internal.zzbv (play-services-ads, not served): the ads SDK's
 * singleton registry; zzek, zzel and zzff give the registry, which holds the running tracked tasks.
 */
public class zzbv {
    private static final zzbv instance = new zzbv();
    public final Collection<TrackedTask> tasks = Collections.synchronizedSet(new HashSet<TrackedTask>());

    public static zzbv zzek() {
        return instance;
    }

    public static zzbv zzel() {
        return instance;
    }

    public static zzbv zzff() {
        return instance;
    }
}
