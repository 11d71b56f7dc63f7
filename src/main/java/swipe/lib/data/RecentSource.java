/*
 * Builds the recent-apps page by asking RecentAppsList for 9 apps and wrapping each package name
 * in an AppItem created with the flag false.
 */
package swipe.lib.data;

import java.util.ArrayList;
import java.util.List;

import app.slidemenu.model.item.AppItem;
import exquisite.artfully.c.RecentAppsList;

/**
 * The recently used apps, newest first.
 */
public class RecentSource implements Source {
    @Override
    public List getItems() {
        List items = new ArrayList();
        for (Object pkg : new RecentAppsList().getApps(9)) {
            // The cast requires every element to be a package-name String.
            items.add(new AppItem((String) pkg, false));
        }
        return items;
    }
}
