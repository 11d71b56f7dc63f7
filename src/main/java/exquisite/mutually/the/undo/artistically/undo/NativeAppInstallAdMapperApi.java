package exquisite.mutually.the.undo.artistically.undo;

import android.os.IInterface;

/** The mediation app-install ad mapper interface. */
public interface NativeAppInstallAdMapperApi extends IInterface {
}
