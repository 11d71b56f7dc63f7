/*
 * ReadyStep.start passes the unit id as msg, and onNotReady also passes the first missing video
 * URL.
 */
package exquisite.properly.undo.now.hurriedly;

/** Told whether a unit's campaigns are ready. */
public interface ReadyListener {
    void onReady(String msg);

    void onNotReady(String msg, String url);
}
