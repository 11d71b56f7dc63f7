/*
 * Functional interface whose one method carries both flags in a single report.
 */
package app.slidemenu.widget;

/**
 * Told while an item is dragged: whether it is over the trash corner, and whether it was dropped.
 */
public interface DragCallback {
    void onDrag(boolean inTrashArea, boolean finished);
}
