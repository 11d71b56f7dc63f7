package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;
import exquisite.mutually.the.undo.lace.artfully.IAccountAccessor;

/**
 * Stand-in for com.google.android.gms.common.internal.ResolveAccountResponse (play-services-base):
 * the connection result of resolving the account, the account accessor, and the account flags.
 */
public class ResolveAccountResponse {
    private final ConnectionResult connectionResult;
    private final IAccountAccessor accountAccessor;
    private final boolean saveDefaultAccount;
    private final boolean fromCrossClientAuth;

    /**
     * Unlike the Play services class, this one is not Parcelable, so it cannot be written to or
     * read from a binder.
     */
    public ResolveAccountResponse(ConnectionResult result, IAccountAccessor accountAccessor,
            boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.connectionResult = result;
        this.accountAccessor = accountAccessor;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public IAccountAccessor getAccountAccessor() {
        return accountAccessor;
    }

    public boolean getSaveDefaultAccount() {
        return saveDefaultAccount;
    }

    public boolean isFromCrossClientAuth() {
        return fromCrossClientAuth;
    }
}
