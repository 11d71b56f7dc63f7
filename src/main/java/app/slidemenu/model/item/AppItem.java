/*
 * Menu entry for one installed app, keyed by its package name. Label and icon are asked from the
 * shared AppCache on every call rather than stored in the item. A click tries to launch the app
 * and then hides the full-screen menu.
 */
package app.slidemenu.model.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.a.AppCache;
import swipe.app.data.item.MenuOption;

/**
 * An installed app in the fan menu; a click launches it and closes the menu.
 */
public class AppItem extends MenuOption {
    public final String packageName;
    public final boolean removable;

    public AppItem(String packageName, boolean removable) {
        this.packageName = packageName;
        this.removable = removable;
    }

    @Override
    public String getKey() {
        return packageName;
    }

    @Override
    public CharSequence getLabel() {
        return AppCache.getInstance().getLabel(packageName);
    }

    @Override
    public Drawable getIcon() {
        return AppCache.getInstance().getIcon(packageName);
    }

    @Override
    public boolean isRemovable() {
        return removable;
    }

    @Override
    public void onClick(View view) {
        // The application context has no task of its own, so the launch below needs
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = view.getContext().getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package has no launch activity or is gone; nothing starts then, but the
        // menu still closes.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        SwipeManager.getInstance().hideFullScreen(true);
    }
}
