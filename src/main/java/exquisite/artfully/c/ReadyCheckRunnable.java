package exquisite.artfully.c;

public class ReadyCheckRunnable implements Runnable {
    public final DragGridView dragView;

    public ReadyCheckRunnable(DragGridView dragView) {
        this.dragView = dragView;
    }

    @Override
    public void run() {
        // Acts only if drag mode is still on when run. With a single item, drag mode is cancelled
        // instead of entered.
        if (dragView.inDragMode) {
            if (dragView.adapter.getCount() == 1) {
                dragView.cancelDragMode();
            } else {
                dragView.enterDragMode();
            }
        }
    }
}
