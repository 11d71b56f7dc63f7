/*
 * Builds the favorites page from the package names saved in SwipeSharedPref, in their stored
 * order, each wrapped in an AppItem created with the flag true, where RecentSource passes false.
 */
package swipe.lib.data;

import java.util.ArrayList;
import java.util.List;

import app.slidemenu.model.item.AppItem;
import exquisite.artfully.util.SwipeSharedPref;

/**
 * The favorite apps in their saved order.
 */
public class FavoriteSource implements Source {
    @Override
    public List getItems() {
        List items = new ArrayList();
        for (String pkg : SwipeSharedPref.getInstance().getFavoriteItems()) {
            items.add(new AppItem(pkg, true));
        }
        return items;
    }
}
