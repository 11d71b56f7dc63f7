package exquisite.shoes.undo.the;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK wrapper (Flurry, AppsFlyer and Facebook event logging) behind
 * AnalyticsProvider. It sends nothing anywhere: it records each call it is given in {@link #calls}.
 */
public class AnalyticsTracker {

    /** What the trackers were given, oldest first. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    /** The Facebook event logger. */
    public final Facebook facebook = new Facebook();

    public AnalyticsTracker(Context context) {
    }

    /** Starts the analytics session. */
    public void start(Context context) {
        calls.add("start");
    }

    /** Stops the analytics session. */
    public void stop() {
        calls.add("stop");
    }

    /** Starts Flurry. */
    public void startFlurry(Context context) {
        calls.add("startFlurry");
    }

    /** Stops Flurry. */
    public void stopFlurry() {
        calls.add("stopFlurry");
    }

    public void logEvent(String eventId, Map values) {
        calls.add("event " + eventId + " " + values);
    }

    /** An AppsFlyer event. */
    public void logAppsFlyerEvent() {
        calls.add("appsFlyerEvent");
    }

    /** Stand-in for the Facebook app-events logger. */
    public static class Facebook {

        /** An event with parameters and a value to sum. */
        public void logEventWithValueToSum() {
            calls.add("fbEventWithValueToSum");
        }

        /** An event with parameters. */
        public void logEventWithParameters() {
            calls.add("fbEventWithParameters");
        }

        public void logEvent(String eventName, double valueToSum) {
            calls.add("fbEvent " + eventName + " " + valueToSum);
        }

        public void logEvent(String eventName) {
            calls.add("fbEvent " + eventName);
        }

        /** A purchase. */
        public void logPurchase() {
            calls.add("fbPurchase");
        }

        /** A login. */
        public void logLogin() {
            calls.add("fbLogin");
        }

        /** Spent credits. */
        public void logSpentCredits() {
            calls.add("fbSpentCredits");
        }
    }
}
