/*
 * Read-only view of one log record: a label and its string parameters.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.Map;

/** One entry of the click-URL log. */
public interface LogEntry {
    String getLabel();

    Map<String, String> getParams();
}
