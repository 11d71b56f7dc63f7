package adsdk.mobile.core.internal.controller;

import android.content.Context;

/** Stand-in for the ad SDK's (adsdk.mobile.core, Mintegral internals, not served) controller: app context and app id. */
public class SdkController {
    private static final SdkController instance = new SdkController();
    public Context context;
    public String appId;

    public static SdkController getInstance() {
        return instance;
    }

    public String getAppId() {
        return appId;
    }
}
