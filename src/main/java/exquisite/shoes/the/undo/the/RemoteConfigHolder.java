/*
 * Looks up an analytics key when constructed by putting a key path into a Bundle and calling a
 * remote string lookup on the remote config content URI. The returned string is read but not
 * stored, and the other three methods have empty bodies.
 */
package exquisite.shoes.the.undo.the;

import android.os.Bundle;

import com.ellalor.app.framework.HSApplication;
import com.ellalor.commons.config.RemoteConfigProvider;

import exquisite.artfully.eight.RemoteCalls;

public class RemoteConfigHolder {
    
    public RemoteConfigHolder() {
        // Analytics
        final String[] flurryKeyPath = {"libCommons", "Analytics", "FlurryKey"};
        final Bundle argFlurryKey = new Bundle();
        argFlurryKey.putStringArray("EXTRA_KEY_PATH", flurryKeyPath);
        Bundle resFlurryKey = RemoteCalls.call(RemoteConfigProvider.createContentUri(HSApplication.appContext), 
            "METHOD_GET_STRING", null, argFlurryKey);
        // A null result means the remote call returned nothing, so the lookup is skipped.
        if (resFlurryKey != null) {
            resFlurryKey.getString("EXTRA_VALUE_RESULT");
        }
    }
    
    public void readConfig() {
    }

    public void release() {
    }
    
    public void changeConfig() {
    }
}
