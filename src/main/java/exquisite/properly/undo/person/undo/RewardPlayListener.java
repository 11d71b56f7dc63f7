/*
 * Has only a failure callback, which passes the reason as message.
 */
package exquisite.properly.undo.person.undo;

/** Told how showing a reward video went. */
public interface RewardPlayListener {
    void onShowFail(String message);
}
