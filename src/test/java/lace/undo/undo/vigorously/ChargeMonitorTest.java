/*
 * Checks that ChargeMonitor turns power connection broadcasts into PowerConnectionEvent posts on
 * the greenrobot EventBus. A plain subscriber with a public onEvent method is registered on the
 * default bus and queues whatever it receives. Each broadcast is sent through the application, the
 * main looper is idled so the receiver runs, and the queue is polled.
 */
package lace.undo.undo.vigorously;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ChargeMonitorTest {

    public static class Subscriber {
        /**
         * A blocking queue lets poll wait for a post even if it is delivered on another thread.
         */
        final BlockingQueue<PowerConnectionEvent> events = new LinkedBlockingQueue<>();

        public void onEvent(PowerConnectionEvent event) {
            events.add(event);
        }
    }

    /**
     * Returns the next event, or null after 5 s with none, which is how the battery case shows
     * that nothing was posted.
     */
    private PowerConnectionEvent broadcast(Subscriber subscriber, String action) throws InterruptedException {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return subscriber.events.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void powerConnectAndDisconnectPostTheEvent() throws InterruptedException {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            assertTrue(broadcast(subscriber, Intent.ACTION_POWER_CONNECTED).connected);
            assertFalse(broadcast(subscriber, Intent.ACTION_POWER_DISCONNECTED).connected);
            // Battery level changes post nothing.
            assertEquals(null, broadcast(subscriber, Intent.ACTION_BATTERY_CHANGED));
        } finally {
            // Unregistering in finally keeps this subscriber off the static default bus even when
            // an assertion fails.
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
