package exquisite.properly.undo.person.apparently;

/** Handles the ad server's response to a reward request. */
public abstract class RewardResponseHandler {
}
