/*
 * Defines a binder interface with a single call that returns an Account, along with its stub and
 * proxy pair. Callers turn an IBinder into an IAccountAccessor through asInterface, and a proxy
 * then sends the request across the binder and decodes the Account from the reply. The descriptor
 * string appears in both asInterface's lookup and the proxy's interface token, so the two must
 * change together.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Account accessor interface as an IInterface.
 */
public interface IAccountAccessor extends IInterface {

    /**
     * Gets account being used.
     *
     * @throws RemoteException in case the Account info cannot be retrieved by the client
     */
    Account getAccount() throws RemoteException;

    abstract class Stub extends exquisite.mutually.the.undo.artistically.exquisite.BaseStub implements IAccountAccessor {

        public static IAccountAccessor asInterface(IBinder iBinder) {
            IInterface iInterface;

            if (iBinder == null) {
                return null;
            }
            // A binder in the same process returns its own implementation here, which avoids a
            // transaction; any other binder is wrapped in a Proxy.
            iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return iInterface instanceof IAccountAccessor ? (IAccountAccessor) iInterface : new Proxy(
                    iBinder);
        }

        protected Stub() {
            super(null);
        }

        public static class Proxy extends exquisite.mutually.the.undo.artistically.exquisite.BaseProxy implements IAccountAccessor {

            public Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
            }

            @Override
            public Account getAccount() throws RemoteException {
                Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
                Account account = exquisite.mutually.the.undo.artistically.exquisite.Codecs.createParcelable(
                        reply, Account.CREATOR);
                reply.recycle();
                return account;
            }

        }

    }

}
