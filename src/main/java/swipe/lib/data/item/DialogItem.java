/*
 * The "+" entry opens a system-overlay dialog that lists every launcher app except this one, with
 * current favorites preselected. Selection is capped at LIMIT: the adapter's editMode turns true
 * once that many are selected, and from then on new selections are blocked with a toast. On OK the
 * new list keeps the old favorites that are still selected, in their saved order, and appends
 * newly selected apps in grid order. It then saves the list and asks the trigger manager to
 * rebuild the menu. SwipeState.popupShowing is true while the dialog is up.
 */
package swipe.lib.data.item;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.core.menu.item.AlwaysClickableItem;
import exquisite.artfully.DrawableIds;
import exquisite.artfully.LayoutIds;
import exquisite.artfully.StringIds;
import exquisite.artfully.StyleIds;
import exquisite.artfully.SwipeManager;
import exquisite.artfully.ViewIds;
import exquisite.artfully.a.AppCache;
import exquisite.artfully.just.AppAdapter;
import exquisite.artfully.just.AppItem;
import exquisite.artfully.util.PackageUtils;
import exquisite.artfully.util.SwipeSharedPref;
import swipe.app.data.item.MenuOption;
import swipe.lib.util.SwipeState;

/**
 * The "+" entry of the favorites page: opens the dialog that picks the favorite apps.
 */
public class DialogItem extends MenuOption implements AlwaysClickableItem {
    /**
     * Most favorites allowed; the limit toast also formats this number into its message.
     */
    public static final int LIMIT = 9;

    public Context context;
    public Dialog dialog;
    public AppAdapter adapter;

    public DialogItem(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return context.getPackageName() + "_favorite_app_add";
    }

    @Override
    public CharSequence getLabel() {
        return "";
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(DrawableIds.icon_add);
    }

    @Override
    public void onClick(View view) {
        final List<String> favorites = SwipeSharedPref.getInstance().getFavoriteItems();
        List<AppItem> apps = new ArrayList<AppItem>();
        for (String pkg : PackageUtils.getLauncherPackages(context)) {
            // This app is left out of the picker, so it can never be added as a favorite here.
            if (pkg.equals(context.getPackageName())) {
                continue;
            }
            AppItem item = new AppItem(pkg, AppCache.getInstance().getLabel(pkg));
            // A saved favorite that is no longer a launcher package gets no grid item here.
            item.selected = favorites.contains(pkg);
            apps.add(item);
        }
        adapter = new AppAdapter(context, apps);
        // With LIMIT or more favorites already saved, the grid opens in the capped state where
        // only deselection works.
        adapter.editMode = favorites.size() >= LIMIT;

        dialog = new Dialog(context, StyleIds.AppLockDialogStyle);
        dialog.setContentView(LayoutIds.edit_app_dialog);
        // TYPE_PHONE makes the dialog a system overlay window, a window type that needs the
        // overlay permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        GridView grid = (GridView) dialog.findViewById(ViewIds.edit_app_gridview);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                AppItem item = (AppItem) adapter.items.get(position);
                // An unselected app cannot be picked while the cap is reached, but deselecting
                // always works.
                if (!item.selected && adapter.editMode) {
                    Toast.makeText(context, context.getString(StringIds.swipe_edit_app_dialog_limit, LIMIT),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                item.selected = !item.selected;
                // The cap is recomputed from the grid after each toggle; with 9 selected,
                // deselecting one leaves 8 and clears editMode.
                adapter.editMode = countSelected() >= LIMIT;
                adapter.notifyDataSetChanged();
            }
        });
        dialog.findViewById(ViewIds.edit_app_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> result = new ArrayList<String>();
                // Old favorites come first in saved order; one is dropped when deselected or when
                // it has no grid item, since isSelected then returns false.
                for (String pkg : favorites) {
                    if (isSelected(pkg)) {
                        result.add(pkg);
                    }
                }
                for (Object o : adapter.items) {
                    AppItem item = (AppItem) o;
                    // New selections are appended in grid order, and the contains check keeps
                    // favorites already kept from appearing twice.
                    if (item.selected && !result.contains(item.packageName)) {
                        result.add(item.packageName);
                    }
                }
                SwipeSharedPref.getInstance().setFavoriteItems(result);
                dialog.dismiss();
                // The rebuild runs after the save so the favorites page reads the new list.
                SwipeManager.getInstance().triggerManager.updateMenu();
            }
        });
        dialog.findViewById(ViewIds.edit_app_dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Runs on OK, Cancel or any other dismissal, so the popup flag is cleared and the
                // icon loader stopped every time.
                SwipeState.popupShowing = false;
                adapter.iconLoader.quit();
            }
        });
        // Set before show, so the flag is already true when the dialog takes focus from the menu.
        SwipeState.popupShowing = true;
        dialog.show();
    }

    /**
     * Linear count over all grid items, used after every toggle to recompute the cap.
     */
    public int countSelected() {
        int count = 0;
        for (Object o : adapter.items) {
            if (((AppItem) o).selected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the selection of the first grid item with that package, or false when no item has
     * it.
     */
    public boolean isSelected(String pkg) {
        for (Object o : adapter.items) {
            AppItem item = (AppItem) o;
            if (item.packageName.equals(pkg)) {
                return item.selected;
            }
        }
        return false;
    }
}
