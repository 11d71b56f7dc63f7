package exquisite.artfully.c;

import exquisite.vigorously.undo.the_2;
import exquisite.vigorously.undo.undo_2;

/**
 * The target is marked busy in exquisite. Busy is cleared in both the and undo.
 */
public class DragGuardAnimatorListener extends the_2 {
    public final DragAnimationHelper owner;

    public DragGuardAnimatorListener(DragAnimationHelper owner) { this.owner = owner; }

    @Override
    public void exquisite(undo_2 animator) {
        owner.target.busy = true;
    }

    @Override
    public void the(undo_2 animator) {
        owner.target.busy = false;
    }

    @Override
    public void undo(undo_2 animator) {
        owner.target.busy = false;
    }
}
