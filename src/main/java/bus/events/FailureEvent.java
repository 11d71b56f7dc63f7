package bus.events;

import de.greenrobot.event.util.ThrowableFailureEvent;

/** A failure posted on the event bus. */
public class FailureEvent extends ThrowableFailureEvent {

    public FailureEvent(Throwable throwable) {
        super(throwable);
    }
}
