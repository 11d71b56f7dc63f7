/*
 * Binder interface through which app-wide ad settings are set and read; listeners cross it wrapped
 * as IObjectWrapper along with a name.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.IInterface;
import exquisite.mutually.the.undo.exquisite.IObjectWrapper;

/** The mobile-ads settings service interface. */
public interface MobileAdsSettingManager extends IInterface {
    void initialize();

    void setAppVolume(float volume);

    void setAppId(String appId);

    void setAppMuted(boolean muted);

    void setAppListener(IObjectWrapper listener, String name);

    /**
     * Same parameters as the overload above, in reversed order; the argument types at the call
     * site choose between them.
     */
    void setAppListener(String name, IObjectWrapper listener);

    float getAppVolume();

    boolean isAppMuted();
}
