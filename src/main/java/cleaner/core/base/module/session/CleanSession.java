/*
 * Only a static slot for the session, never set in this class.
 */
package cleaner.core.base.module.session;

/**
 * The cleaner's session of this process; the application replaces it on every process start.
 */
public class CleanSession {

    public static CleanSession instance;
}
