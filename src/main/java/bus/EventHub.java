package bus;

import de.greenrobot.event.EventBus;

/**
 * The app's one event bus (greenrobot EventBus): the error-dialog fragment unregisters from it and
 * the charge monitor dispatches its events on it.
 */
public class EventHub extends EventBus {

    private static final EventHub INSTANCE = new EventHub();

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public void dispatch(Object event) {
        post(event);
    }
}
