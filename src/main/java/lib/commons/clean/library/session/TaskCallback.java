/*
 * A config hub callback that adds a single action, execute, to run when a config load completes.
 */
package lib.commons.clean.library.session;

import lib.commons.core.config.ConfigHub;

/** Run when a config load has finished. */
public interface TaskCallback extends ConfigHub.Callback {
    void execute();
}
