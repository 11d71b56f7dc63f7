/*
 * Holds one process-wide ExecutorService. It is created when the class is first initialised, as a
 * fixed pool of two threads made by a NamedThreadFactory given the name GAC_Executor.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService executor;

    static {
        executor = Executors.newFixedThreadPool(2, new exquisite.mutually.the.undo.lace.trip.artistically.NamedThreadFactory("GAC_Executor"));
    }
}
