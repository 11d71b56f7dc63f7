package lib.commons.core.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo {
    public int appVersionCode;
    public String appVersion;
    public String osVersion;

    /**
     * Returns null for empty input, malformed JSON, or when appVersion or osVersion is missing. A
     * missing appVersionCode alone does not fail the parse; it becomes -1.
     */
    public static VersionInfo parse(String string) {
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject jSONObject = new JSONObject(string);
                VersionInfo versionInfo = new VersionInfo();
                versionInfo.appVersionCode = jSONObject.optInt("appVersionCode", -1);
                versionInfo.appVersion = jSONObject.getString("appVersion");
                versionInfo.osVersion = jSONObject.getString("osVersion");
                return versionInfo;
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("appVersionCode", this.appVersionCode);
            jSONObject.put("appVersion", this.appVersion);
            jSONObject.put("osVersion", this.osVersion);
            return jSONObject.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
