/*
 * Builds the tools page with one ToolItem per kind from 0 up to ToolItem.COUNT, so the order
 * follows the kind constants from WLAN to FLASHLIGHT.
 */
package swipe.lib.data;

import java.util.ArrayList;
import java.util.List;

import swipe.lib.data.item.ToolItem;

/**
 * The quick settings tools; the grid holds nine entries.
 */
public class ToolsSource implements Source {
    @Override
    public List getItems() {
        List items = new ArrayList();
        for (int kind = 0; kind < ToolItem.COUNT; kind++) {
            items.add(new ToolItem(kind));
        }
        return items;
    }
}
