package com.google.android.gms.common.internal;

import android.accounts.Account;
import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for com.google.android.gms.common.internal.ResolveAccountResponse (play-services-basement;
 * the files use its renamed members: lace = connection result, the() = account, lace() = save default
 * account, exquisite() = from cross-client auth).
 */
public class ResolveAccountResponse {
    public final ConnectionResult lace;
    public final Account account;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public ResolveAccountResponse(ConnectionResult result, Account account, boolean saveDefaultAccount,
            boolean fromCrossClientAuth) {
        this.lace = result;
        this.account = account;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    public Account the() {
        return account;
    }

    public boolean lace() {
        return saveDefaultAccount;
    }

    public boolean exquisite() {
        return fromCrossClientAuth;
    }
}
