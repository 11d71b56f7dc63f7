/*
 * Abstract fan-menu entry whose subclasses supply key, label, icon and click action. Removability
 * defaults to false and isLocked is its negation, so an entry is locked unless a subclass
 * overrides isRemovable to return true.
 */
package swipe.app.data.item;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * An entry of the fan menu: an app, a tool or the "+" entry.
 */
public abstract class MenuOption {

    public abstract String getKey();

    public abstract CharSequence getLabel();

    public abstract Drawable getIcon();

    public abstract void onClick(View view);

    /**
     * A locked entry shows no delete badge in edit mode.
     */
    public boolean isLocked() {
        return !isRemovable();
    }

    public boolean isRemovable() {
        return false;
    }
}
