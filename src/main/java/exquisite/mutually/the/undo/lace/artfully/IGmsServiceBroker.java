/*
 * Defines the binder interface used to ask a broker for a service. asInterface picks either the
 * in-process implementation or a Proxy around a remote binder. The proxy's getService packs the
 * callback and the request into one parcel, sends it, and rethrows any failure unchecked.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * Binder interface of the service broker, used to request a service.
 */
public interface IGmsServiceBroker extends IInterface {

    abstract class Stub extends Binder implements IGmsServiceBroker {

        public static IGmsServiceBroker asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // The instanceof test also rejects a local interface of another type, and that case
            // falls back to a Proxy.
            return (iInterface != null && (iInterface instanceof IGmsServiceBroker)) ? (IGmsServiceBroker) iInterface : new Proxy(binder);
        }

        public static final class Proxy implements IGmsServiceBroker {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * Requests a service from the broker.
             *
             * @param callback a callback implemented by the framework
             * @param request a {@link GetServiceRequest} instance containing information about the service
             * that is being retrieved
             */
            public final void getService(IGmsCallbacks callback, GetServiceRequest request) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                        // A null callback is sent as a null binder instead of throwing.
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        // The int written before the request marks whether one follows: 1 means a
                        // GetServiceRequest follows and 0 means none. The reader must check it
                        // before unparcelling, and the order token, binder, flag, request must
                        // match what the reader expects.
                        if (request != null) {
                            data.writeInt(1);
                            request.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        remote.transact(46, data, reply, 0);
                        // readException rethrows any exception the remote side wrote into the
                        // reply, and it does so before the parcels are recycled in finally.
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    // Every Throwable, including a checked RemoteException from transact, leaves
                    // here unchanged and undeclared, so callers should not expect a wrapping
                    // exception.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
