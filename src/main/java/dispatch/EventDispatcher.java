/*
 * Single shared bus. post calls each receiver on the caller's thread, in registration order.
 */
package dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide event bus: every posted event goes to each registered receiver.
 */
public class EventDispatcher {
    public interface Receiver {
        void onEvent(Object event);
    }

    private static final EventDispatcher instance = new EventDispatcher();
    /**
     * Copy-on-write list, so post iterates a snapshot and receivers may register or unregister
     * during a post. A receiver added twice gets each event twice.
     */
    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void register(Receiver receiver) {
        receivers.add(receiver);
    }

    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void post(Object event) {
        for (Receiver receiver : receivers) {
            receiver.onEvent(event);
        }
    }
}
