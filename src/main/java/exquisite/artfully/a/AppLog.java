/*
 * Debug logging helpers: every method does nothing unless the static debug flag is set, and then
 * builds its text through formatMessage. The variants differ only by name, except the two that
 * take a Throwable, which first append its stack trace.
 */
package exquisite.artfully.a;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppLog
{
    public static boolean	debug;

    public static void logDebug(String tag, String message)
    {
        if (debug)
            formatMessage(tag, message);
    }

    public static void logVerbose(String tag, String message)
    {
        if (debug)
            formatMessage(tag, message);
    }

    public static void logWarn(String tag, String message)
    {
        if (debug)
            formatMessage(tag, message);
    }

    public static void logInfo(String tag, String message)
    {
        if (debug)
            formatMessage(tag, message);
    }

    public static void logError(String tag, String message, Throwable ex)
    {
        if (debug)
        {
            // The stack trace is printed into an in-memory buffer that starts at 1024 characters
            // and grows as needed, then appended after " Exception: ".
            StringWriter sw = new StringWriter(1024);
            PrintWriter pw = new PrintWriter(sw);

            ex.printStackTrace(pw);
            pw.close();

            message += " Exception: " + sw.toString();

            formatMessage(tag, message);
        }
    }

    public static void logError(String tag, String message)
    {
        if (debug)
            formatMessage(tag, message);
    }

    public static void logException(String tag, String message, Throwable ex)
    {
        if (debug)
        {
            StringWriter sw = new StringWriter(1024);
            PrintWriter pw = new PrintWriter(sw);

            ex.printStackTrace(pw);
            pw.close();

            message += " Exception: " + sw.toString();

            formatMessage(tag, message);
        }
    }

    /**
     * Puts the tag in brackets before the message: tag "Menu" and message "open" give "[Menu]
     * open".
     */
    public static String formatMessage(String className, String message)
    {
        return "[" + className + "] " + message;
    }
}
