/*
 * Extends the config hub's request type with one extra accessor, category.
 */
package lib.commons.clean.library.session;

import lib.commons.core.config.ConfigHub;

/** A config request; category() names the library the config belongs to. */
public interface TaskHandle extends ConfigHub.Request {
    String category();
}
