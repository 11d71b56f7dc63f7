/*
 * Ads-side proxy base whose obtainParcel and transact are aliases for the generic calls that write
 * the token and read the exception.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder proxy base of the ads interfaces. */
public class BaseProxy extends exquisite.mutually.the.undo.artistically.exquisite.BaseProxy {
    public BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainParcel() {
        return obtainAndWriteInterfaceToken();
    }

    /**
     * As with the parent, the caller must recycle the returned reply.
     */
    public Parcel transact(int code, Parcel data) throws RemoteException {
        return transactAndReadException(code, data);
    }
}
