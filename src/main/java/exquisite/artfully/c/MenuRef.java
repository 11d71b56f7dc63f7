/*
 * Holds a final reference to a SlideMenuView and nothing else.
 */
package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

public class MenuRef
{
    public final SlideMenuView	menu;

    public MenuRef(SlideMenuView menu)
    {
        this.menu = menu;
    }
}
