/*
 * Single position check; a true result vetoes the drag or move.
 */
package app.slidemenu.widget;

/**
 * Asked before an item is dragged or another item is moved to its slot.
 */
public interface DragGuard {
    boolean isBlocked(int position);
}
