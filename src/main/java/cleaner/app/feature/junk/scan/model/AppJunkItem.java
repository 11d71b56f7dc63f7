/*
 * A JunkItem for app junk, with a public list of app-junk caches that stays null until a caller
 * sets it.
 */
package cleaner.app.feature.junk.scan.model;

import android.graphics.drawable.Drawable;

import cleaner.junk.model.JunkItem;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;

import java.util.List;

public class AppJunkItem extends JunkItem
{
    public AppJunkItem(String name, long size, Drawable icon)
    {
        super(name, size, icon);
    }

    public List<HSAppJunkCache> appJunkCaches;
}
