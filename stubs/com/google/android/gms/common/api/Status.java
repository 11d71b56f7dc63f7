package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for com.google.android.gms.common.api.Status (play-services-base; the files read its renamed status-code field the). */
public class Status {
    public final int versionCode;
    public final int the;
    public final String statusMessage;
    public final PendingIntent pendingIntent;

    public Status(int statusCode) {
        this(1, statusCode, null, null);
    }

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.versionCode = versionCode;
        this.the = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
    }
}
