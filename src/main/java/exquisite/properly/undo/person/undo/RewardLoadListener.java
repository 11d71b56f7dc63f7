/*
 * onVideoLoadFail carries a message; the other two callbacks carry no data.
 */
package exquisite.properly.undo.person.undo;

/** Told how a reward-video load went. */
public interface RewardLoadListener {
    void onLoadSuccess();

    void onVideoLoadSuccess();

    void onVideoLoadFail(String message);
}
