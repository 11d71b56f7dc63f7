package exquisite.mutually.the.undo.lace.artfully;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

/**
 * Utilities for Accounts.
 */
public abstract class AccountUtils extends IAccountAccessor.Stub {

    /**
     * Gets the account object from {@code accountAccessor} on behalf of the caller.
     *
     * @param accountAccessor an account accessor.
     * @return the account object, if available; otherwise, null.
     */
    public static Account getAccount(IAccountAccessor accountAccessor) {
        // A null accessor, or a RemoteException from the call, yields null.
        if (accountAccessor != null) {
            // Clears the caller's identity so the call runs as this process. finally restores it
            // even when the call throws.
            long id = Binder.clearCallingIdentity();
            try {
                return accountAccessor.getAccount();
            } catch (RemoteException e) {
                // Failures are reported as a missing account.
            } finally {
                Binder.restoreCallingIdentity(id);
            }
        }
        return null;
    }
}
