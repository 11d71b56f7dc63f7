package com.google.android.gms.common;

/** Stand-in for com.google.android.gms.common.ConnectionResult (play-services-basement; the files call its renamed lace() = isSuccess()). */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    /** Whether the connection succeeded. */
    public boolean lace() {
        return statusCode == SUCCESS;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
