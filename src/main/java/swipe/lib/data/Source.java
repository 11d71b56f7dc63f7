/*
 * Contract for a fan-menu page: one call returns that page's raw item list.
 */
package swipe.lib.data;

import java.util.List;

/**
 * Fills one page of the fan menu; the list is new and may be changed by the caller.
 */
public interface Source {
    List getItems();
}
