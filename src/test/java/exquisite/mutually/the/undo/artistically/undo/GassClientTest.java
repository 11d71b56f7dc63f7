/*
 * Checks that a GassClient whose connection fails puts a single answer carrying the error flags on
 * resultQueue and lets its handler thread end.
 */
package exquisite.mutually.the.undo.artistically.undo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GassClientTest {
    @Test
    public void failedConnectionAnswersWithTheErrorAndStopsItsThread() throws Exception {
        // No Play services process is here, so the connection fails.
        GassClient client = new GassClient(RuntimeEnvironment.getApplication(), "lemon.kettle.tea.cup", "s1");

        // Waits up to 5 s; poll returns null on timeout.
        SignalMessage answer = client.resultQueue.poll(5, TimeUnit.SECONDS);
        assertEquals(32768L, answer.flags);
        // The join is bounded so that a thread which never quits fails the assertion instead of
        // hanging the run.
        client.handlerThread.join(5000);
        assertFalse(client.handlerThread.isAlive());
    }
}
