/*
 * Fallback loader that builds one zero-size item for each user package. Each item goes into the
 * fragment's junkItems and into childEntries under the given group. After the loop, an
 * AppLoadDoneRunnable is handed to ThreadUtils.post to finish the list. ScanResultListener starts
 * this runnable through ThreadUtils.execute when the usage scan returns no data.
 */
package casually.undo.undo.undo.exquisite;

import casually.undo.undo.undo.oppressively.AppIconLoader;
import casually.undo.undo.undo.oppressively.PackageHelper;
import casually.undo.undo.undo.the.ExpandableAdapter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;

import lace.undo.undo.properly.ThreadUtils;

public class AppLoadRunnable implements Runnable {
    public final JunkItemList junkList;
    public final ScanResultListener scanListener;

    public AppLoadRunnable(ScanResultListener scanListener, JunkItemList junkList) {
        this.scanListener = scanListener;
        this.junkList = junkList;
    }

    @Override
    public void run() {
        for (String pkgName : PackageHelper.getUserPackageNames()) {
            // The size is 0L, and the label lookup passes false as its second argument. The icon
            // comes from the shared AppIconLoader instance.
            JunkItem item = new JunkItem(PackageHelper.getAppLabel(pkgName, false), 0L, AppIconLoader.instance.getAppIcon(pkgName));
            item.packageName = pkgName;
            this.scanListener.fragment.junkItems.add(item);
            this.scanListener.fragment.childEntries.add(new ExpandableAdapter.ChildEntry(this.junkList, item));
        }
        // The group is added and scanning is cleared only in the posted runnable, which runs after
        // every item is already in place.
        ThreadUtils.post(new AppLoadDoneRunnable(this));
    }
}
