/*
 * Extends AppListProvider so that a list holding only this app's own package is replaced by picks
 * from AppPicker; any other list from the superclass is returned unchanged.
 */
package exquisite.artfully.c;

import android.content.Context;

import java.util.List;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.ten.AppListProvider;
import exquisite.artfully.util.SwipeSharedPref;
import undo.lace.the.mutually.mutually.AppPicker;

public class RecentAppsList extends AppListProvider {
    /**
     * Field initialisers run before the constructor body, so context is already set when
     * packageName is read from it.
     */
    public Context      context  = SwipeManager.getInstance().context;
    public String       packageName;

    public RecentAppsList() {
        SwipeSharedPref.getInstance();
        packageName = context.getPackageName();
    }

    @Override
    public List getApps(final int size) {
        List using = super.getApps(size);
        // when only this app is listed, fill the list with other picks instead
        if (using.contains(packageName) && using.size() == 1) {
            using.clear();
            // Nine picks are drawn and duplicates skipped, so the result holds at most nine
            // packages and fewer when AppPicker repeats itself.
            for (int i = 0; i < 9; ++i) {
                String item = AppPicker.nextPackageName();
                if (!using.contains(item)) {
                    using.add(item);
                }
            }
        }
        return using;
    }
}
