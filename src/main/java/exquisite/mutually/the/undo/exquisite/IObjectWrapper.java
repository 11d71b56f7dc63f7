/*
 * Binder interface for passing an object across binder calls. Stub registers itself under
 * DESCRIPTOR, and asInterface turns a binder back into an IObjectWrapper.
 */
package exquisite.mutually.the.undo.exquisite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A binder that carries a local object across the binder interfaces. */
public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class Stub extends Binder implements IObjectWrapper {
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this stub when caller
            // and stub share a process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Any other binder is wrapped in a lambda whose asBinder returns that binder, since
            // asBinder is the only abstract method.
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : () -> binder;
        }
    }
}
