/*
 * Packs an event id and one key/value pair into a Bundle and sends it through RemoteCalls with
 * METHOD_LOG_EVENT to the URI from SessionHelper.analyticsUri.
 */
package lib.device.analytics.event;

import android.os.Bundle;

import java.util.HashMap;

import exquisite.artfully.eight.RemoteCalls;
import exquisite.shoes.undo.the.SessionHelper;

/**
 * Hands analytics events of the device-clean library to the app's analytics entry.
 */
public class EventLogger {

    public static void logEvent(String event, String key, String value) {
        // A HashMap is used because it is Serializable and can go into the Bundle whole.
        HashMap<String, String> values = new HashMap<>();
        values.put(key, value);
        Bundle extras = new Bundle();
        extras.putString("EXTRA_EVENT_ID", event);
        extras.putSerializable("EXTRA_EVENT_VALUE", values);
        RemoteCalls.call(SessionHelper.analyticsUri(), "METHOD_LOG_EVENT", null, extras);
    }
}
