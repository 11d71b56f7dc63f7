package exquisite.properly.undo.person.undo;

/** A reward-video ad adapter. */
public interface RewardAdapter {
}
