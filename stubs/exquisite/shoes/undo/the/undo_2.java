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
public class undo_2 {

    /** What the trackers were given, oldest first. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    /** The Facebook event logger. */
    public final Facebook undo = new Facebook();

    public undo_2(Context context) {
    }

    /** Starts the analytics session. */
    public void undo(Context context) {
        calls.add("start");
    }

    /** Stops the analytics session. */
    public void the() {
        calls.add("stop");
    }

    /** Starts Flurry. */
    public void the(Context context) {
        calls.add("startFlurry");
    }

    /** Stops Flurry. */
    public void lace() {
        calls.add("stopFlurry");
    }

    public void undo(String eventId, Map values) {
        calls.add("event " + eventId + " " + values);
    }

    /** An AppsFlyer event. */
    public void undo() {
        calls.add("appsFlyerEvent");
    }

    /** Stand-in for the Facebook app-events logger. */
    public static class Facebook {

        /** An event with parameters and a value to sum. */
        public void the() {
            calls.add("fbEventWithValueToSum");
        }

        /** An event with parameters. */
        public void undo() {
            calls.add("fbEventWithParameters");
        }

        public void undo(String eventName, double valueToSum) {
            calls.add("fbEvent " + eventName + " " + valueToSum);
        }

        public void undo(String eventName) {
            calls.add("fbEvent " + eventName);
        }

        /** A purchase. */
        public void exquisite() {
            calls.add("fbPurchase");
        }

        /** A login. */
        public void lace() {
            calls.add("fbLogin");
        }

        /** Spent credits. */
        public void apparently() {
            calls.add("fbSpentCredits");
        }
    }
}
