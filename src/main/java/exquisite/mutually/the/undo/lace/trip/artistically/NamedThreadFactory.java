/*
 * ThreadFactory that gives every thread it makes the same fixed name.
 */
package exquisite.mutually.the.undo.lace.trip.artistically;

import java.util.concurrent.ThreadFactory;

/** Gives its threads one name. */
public class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Names are not numbered, so all threads from one factory share one name.
        return new Thread(r, name);
    }
}
