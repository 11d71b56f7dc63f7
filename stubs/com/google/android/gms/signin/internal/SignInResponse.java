package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

/** Stand-in for com.google.android.gms.signin.internal.SignInResponse (play-services-base; the files read its renamed fields the = result, lace = account response). */
public class SignInResponse {
    public final ConnectionResult the;
    public final ResolveAccountResponse lace;

    public SignInResponse(ConnectionResult result, ResolveAccountResponse accountResponse) {
        this.the = result;
        this.lace = accountResponse;
    }
}
