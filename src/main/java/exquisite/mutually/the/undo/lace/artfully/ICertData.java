/*
 * Answers incoming binder calls for certificate data. dispatchTransaction reads its values from
 * the object itself, so a concrete Stub must also be a CertData, or the cast throws
 * ClassCastException.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder interface exposing certificate data.
 */
public interface ICertData extends IInterface {

    abstract class Stub extends exquisite.mutually.the.undo.artistically.exquisite.BaseStub implements ICertData {
        @Override
        public boolean dispatchTransaction(int opcode, Parcel data, Parcel reply,
                                           int flags) {
            switch (opcode) {
                // Code 1 wraps the certificate bytes in an ObjectWrapper and sends it as a binder,
                // and code 2 sends the hash as an int.
                case 1: {
                    byte[] bytes = ((exquisite.mutually.the.undo.lace.certs.CertData) this).getBytes();
                    exquisite.mutually.the.undo.exquisite.ObjectWrapper wrapper =
                            new exquisite.mutually.the.undo.exquisite.ObjectWrapper<>(bytes);
                    // The no-exception marker is written before the payload, which matches the
                    // caller reading the exception first and the result second.
                    reply.writeNoException();
                    exquisite.mutually.the.undo.artistically.exquisite.Codecs.writeStrongInterface(reply, wrapper);
                    return true;
                }
                case 2: {
                    int hash = ((exquisite.mutually.the.undo.lace.certs.CertData) this).hash;
                    reply.writeNoException();
                    reply.writeInt(hash);
                    return true;
                }
                default: {
                    return false;
                }
            }
        }

        public Stub() {
            super("com.google.android.gms.common.internal.ICertData");
        }

    }

}
