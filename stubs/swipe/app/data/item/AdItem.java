// Stand-in for the swipe menu's ad item (an ad shown as a fan menu entry). No ads are loaded, so
// none is ever created; the members the menu calls are kept plain.
package swipe.app.data.item;

import android.graphics.drawable.Drawable;
import android.view.View;

public class AdItem extends MenuOption {
    public static class Ad {
        public String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }
    }

    public Ad ad = new Ad();
    public String title;
    public boolean shown;
    public View registeredView;

    public void registerView(View view) {
        registeredView = view;
    }

    public void show() {
        shown = true;
    }

    @Override
    public String getKey() {
        return "ad_" + title;
    }

    @Override
    public CharSequence getLabel() {
        return title;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (registeredView != null) {
            registeredView.performClick();
        }
    }
}
