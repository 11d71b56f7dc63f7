/*
 * Keeps the optimize button's visibility in step with the adapter's checked entries. After any
 * item or group check change, the button is visible only while at least one entry is checked.
 */
package casually.undo.undo.undo.exquisite;

import android.view.View;
import android.widget.Button;

import casually.undo.undo.undo.the.ExpandableAdapter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;

import lemon.kettle.tea.cup.clean_battery.BatteryOptimizeScanFragment;

public class SelectionChangeListener implements ExpandableAdapter.OnCheckedListener<JunkItemList, JunkItem> {
    public final BatteryOptimizeScanFragment fragment;
    public final Button button;

    /**
     * Ignores its arguments and reads the adapter's current checkedEntries instead. For example,
     * unchecking the last item leaves size 0, which hides the button. Always returns false.
     */
    public boolean onItemChecked(ExpandableAdapter.GroupItem itemList, Object junkItem, boolean checked) {
        // A null or empty checked set hides the button; INVISIBLE keeps its layout space
        // is kept.
        if (this.fragment.adapter.checkedEntries == null || this.fragment.adapter.checkedEntries.size() <= 0) {
            this.button.setVisibility(View.INVISIBLE);
        } else {
            this.button.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Applies the same visibility rule as onItemChecked, but after a whole group is checked or
     * unchecked. Also always returns false.
     */
    public boolean onGroupChecked(ExpandableAdapter.GroupItem itemList, boolean checked) {
        if (this.fragment.adapter.checkedEntries == null || this.fragment.adapter.checkedEntries.size() <= 0) {
            this.button.setVisibility(View.INVISIBLE);
        } else {
            this.button.setVisibility(View.VISIBLE);
        }
        return false;
    }

    public SelectionChangeListener(BatteryOptimizeScanFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }
}
