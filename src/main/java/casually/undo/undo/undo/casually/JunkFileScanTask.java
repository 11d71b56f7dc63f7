/*
 * Turns the apk file caches from a scan into one junk group, then ends the fragment's scan. With a
 * non-empty list it adds a type-5 group labeled rubbish_apk_junk to fragment.junkGroups. It fills
 * that group with one JunkItem per apk cache and adds each item to fragment.rows. Whether or not
 * there were caches, it sets scanFinished and calls finishScan.
 */
package casually.undo.undo.undo.casually;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import casually.undo.undo.undo.the.ExpandableItemAdapter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSApkInfo;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_rubbish.RubbishScanFragment;

public class JunkFileScanTask implements Runnable {
    public final RubbishScanFragment fragment;
    public final List<HSCommonFileCache> caches;

    public JunkFileScanTask(RubbishScanFragment fragment, List<HSCommonFileCache> caches) {
        this.fragment = fragment;
        this.caches = caches;
    }

    @Override
    public void run() {
        if (caches != null && caches.size() > 0) {
            List<JunkItem> children = new ArrayList<>();
            JunkItemList group = new JunkItemList(children,
                    fragment.getString(R.string.rubbish_apk_junk), 0, null);
            group.type = 5;
            // The group goes into junkGroups before it is filled. Its children list is the same
            // object that is filled below, and its size is set after the loop.
            fragment.junkGroups.add(group);

            long totalSize = 0;

            for (HSCommonFileCache cache : caches) {
                if (cache.isType("apk")) {
                    // Only apk entries count: caches of a 3 MB apk, a 5 MB apk and one other file
                    // give two children and a total of 8 MB.
                    totalSize += cache.size;
                    HSApkInfo info = cache.apkInfo;
                    String path = info.getIconPath();
                    Drawable drawable;
                    // The stored icon file is used only when it exists and the apk is marked as
                    // having an icon. Otherwise the item gets the default uninstalled-app
                    // drawable.
                    if (new File(path).exists() && info.hasIcon) {
                        drawable = BitmapDrawable.createFromPath(path);
                    } else {
                        drawable = fragment.getResources().getDrawable(R.drawable.hs_clear_uninstall_app_default);
                    }
                    JunkItem child = new JunkItem(cache.name, cache.size, drawable);
                    child.commonFileCache = cache;
                    children.add(child);
                    fragment.rows.add(new ExpandableItemAdapter.ChildEntry(group, child));
                }
            }
            group.totalSize = totalSize;
        }
        fragment.scanFinished = true;
        fragment.finishScan();
    }
}
