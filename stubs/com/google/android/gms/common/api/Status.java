package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for com.google.android.gms.common.api.Status (play-services-basement): a status code with its message and resolution. */
public class Status {
    public final int versionCode;
    private final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;

    public Status(int statusCode) {
        this(1, statusCode, null, null);
    }

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
    }

    /**
     * Only the status code getter is kept, while Play services' Status also has isSuccess() and
     * resolution helpers.
     */
    public final int getStatusCode() {
        return statusCode;
    }
}
