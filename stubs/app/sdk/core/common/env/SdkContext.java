package app.sdk.core.common.env;

import android.content.Context;

/**
 * Stand-in for the ad SDK's context holder; set when a content view initialises.
 */
public class SdkContext {
    private static final SdkContext instance = new SdkContext();
    public Context context;

    public static SdkContext getInstance() {
        return instance;
    }
}
