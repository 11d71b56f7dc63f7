/*
 * Binder stub for the IMobileAdsSettingManager descriptor that decodes incoming transactions and
 * passes each one to an abstract setting method, which a subclass supplies. dispatchTransaction
 * reads the arguments from data in the order the caller wrote them. It then calls the method,
 * writes the no-exception marker and any result to reply, and returns true. Unknown codes return
 * false and leave reply untouched.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.Parcel;

import exquisite.mutually.the.undo.exquisite.BinderWrapper;

public abstract class MobileAdsSettingManagerStub extends BaseStub implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    /**
     * Codes 1 to 8 and each one's argument order must match the remote caller exactly; changing
     * either one breaks the calls.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean handled;
        switch (code) {
            case 1:
                this.initialize();
                reply.writeNoException();
                handled = true;
                return handled;
            case 2:
                this.setAppVolume(data.readFloat());
                reply.writeNoException();
                handled = true;
                return handled;
            case 3:
                this.setAppId(data.readString());
                reply.writeNoException();
                handled = true;
                return handled;
            case 4:
                this.setAppMuted(ParcelUtils.readBoolean(data));
                reply.writeNoException();
                handled = true;
                return handled;
            // Codes 5 and 6 both call setAppListener but read the binder and the string in
            // opposite orders, so each picks a different overload.
            case 5:
                this.setAppListener(BinderWrapper.Stub.asInterface(data.readStrongBinder()),
                        data.readString());
                reply.writeNoException();
                handled = true;
                return handled;
            case 6:
                this.setAppListener(data.readString(),
                        BinderWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                handled = true;
                return handled;
            // Codes that return a value write the no-exception marker first and the value after
            // it, in the order the reading side expects.
            case 7:
                float volume = this.getAppVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                handled = true;
                return handled;
            case 8:
                boolean muted = this.isAppMuted();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, muted);
                handled = true;
                return handled;
            default:
                handled = false;
        }

        return handled;
    }
}
