/*
 * Converts a record of app version code, app version and OS version to and from a JSON string.
 */
package lib.commons.core.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo {
    public int appVersionCode;
    public String appVersion;
    public String osVersion;

    public static VersionInfo parse(String string) {
        // Null for an empty string, invalid JSON, or a missing appVersion or osVersion; a missing
        // appVersionCode becomes -1.
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject json = new JSONObject(string);
                VersionInfo versionInfo = new VersionInfo();
                versionInfo.appVersionCode = json.optInt("appVersionCode", -1);
                versionInfo.appVersion = json.getString("appVersion");
                versionInfo.osVersion = json.getString("osVersion");
                return versionInfo;
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // When both strings are set, passing this output to parse gives the same three fields
        // back.
        try {
            JSONObject json = new JSONObject();
            json.put("appVersionCode", this.appVersionCode);
            json.put("appVersion", this.appVersion);
            json.put("osVersion", this.osVersion);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
