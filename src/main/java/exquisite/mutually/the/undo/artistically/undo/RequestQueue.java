/*
 * Collects request objects in a list next to the DiskCache and Network it was built with; start
 * only sets the started flag.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.ArrayList;
import java.util.List;

/** Queue of HTTP requests. The stand-in sends nothing: requests stay queued. */
public class RequestQueue {
    public final DiskCache cache;
    public final Network network;
    public final List<Object> requests = new ArrayList<>();
    public boolean started;

    public RequestQueue(DiskCache cache, Network network) {
        this.cache = cache;
        this.network = network;
    }

    public void start() {
        started = true;
    }

    /**
     * Appends while holding the queue's lock, so concurrent adds do not corrupt the ArrayList.
     */
    public synchronized void add(Object request) {
        requests.add(request);
    }
}
