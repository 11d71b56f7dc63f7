package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

/** Stand-in for com.google.android.gms.signin.internal.SignInResponse (play-services-base): the sign-in result and the account response. */
public class SignInResponse {
    private final ConnectionResult connectionResult;
    private final ResolveAccountResponse resolveAccountResponse;

    /**
     * Unlike Play services' SignInResponse, this class is not Parcelable, so it cannot cross a
     * binder.
     */
    public SignInResponse(ConnectionResult result, ResolveAccountResponse accountResponse) {
        this.connectionResult = result;
        this.resolveAccountResponse = accountResponse;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public ResolveAccountResponse getResolveAccountResponse() {
        return resolveAccountResponse;
    }
}
