package exquisite.artfully.c;

import exquisite.vigorously.undo.the_2;
import exquisite.vigorously.undo.undo_2;

public class DragAnimatorListener extends the_2 {
    public final DragGridView dragView;

    public DragAnimatorListener(DragGridView dragView) {
        this.dragView = dragView;
    }

    /**
     * The flag and the time stamp are set before updateState runs.
     */
    @Override
    public void exquisite(undo_2 animation) {
        dragView.nightMode = true;
        dragView.lastMoveTime = System.currentTimeMillis();
        DragGridView.updateState(dragView);
    }

    @Override
    public void undo(undo_2 animation) {
        // Only the flag is cleared here. lastMoveTime keeps its last value.
        dragView.nightMode = false;
        DragGridView.updateState(dragView);
    }
}
