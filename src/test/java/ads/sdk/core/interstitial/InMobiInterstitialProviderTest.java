/*
 * Runs the interstitial provider through load, show and close, then checks that it stays not ready
 * until more than 15 seconds have passed since the last show.
 */
package ads.sdk.core.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.sdk.core.event.InterstitialClosedEvent;


import common.data.local.prefs.store.PrefStore;

import dispatch.EventDispatcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InMobiInterstitialProviderTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void loadShowCloseThenNoNewShowFor15Seconds() {
        InMobiInterstitialProvider provider = new InMobiInterstitialProvider();
        // The receiver is registered before loading so that it records the closed event the
        // dispatcher sends.
        EventDispatcher.getInstance().register(new EventDispatcher.Receiver() {
            @Override
            public void onEvent(Object event) {
                events.add(event instanceof InterstitialClosedEvent ? "closedEvent" : "other");
            }
        });
        provider.load(new AdLoadListener() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }
        });
        // Right after load() the provider is loading but not yet ready; the load result arrives
        // only through the main looper.
        assertTrue(provider.isReadyOrLoading());
        assertFalse(provider.isReady());
        // Running the queued main-looper tasks delivers the load result, so the provider becomes
        // ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(provider.isReady());

        provider.show(new InterstitialListener() {
            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }
        });
        // show() uses up the loaded ad, so the provider is neither ready nor loading afterwards.
        assertFalse(provider.isReadyOrLoading());
        // 600 ms of looper time lets the close happen; the expected list puts the dispatcher event
        // before the listener's own closed callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("[loaded, closedEvent, closed]", events.toString());

        provider.load();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh load still leaves the provider not ready, because the show just made falls
        // inside the waiting period.
        assertFalse(provider.isReady());
        // The last show lies 16 s back.
        PrefStore.put("last_time_show_install_ad", System.currentTimeMillis() - 16000);
        // With the stored show time 16 seconds back, 16 000 ms is past the 15-second wait and
        // readiness returns without another load.
        assertTrue(provider.isReady());
    }
}
