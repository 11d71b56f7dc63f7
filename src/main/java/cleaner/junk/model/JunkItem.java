/*
 * Describes one junk entry in a cleaning list: a title, size and icon set at construction, plus an
 * optional description, package name, and usage, memory and cache records that callers assign
 * through the public fields.
 */
package cleaner.junk.model;

import android.graphics.drawable.Drawable;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.ellalor.device.clean.memory.HSAppMemory;
import com.ellalor.device.common.HSAppUsageInfo;

import java.io.Serializable;

public class JunkItem implements Serializable {

    public String title;//标题
    public String description;//描述
    public HSAppUsageInfo usageInfo;
    public String packageName;
    public HSAppMemory appMemory;
    public HSCommonFileCache commonFileCache;
    public HSPathFileCache pathFileCache;
    public Drawable icon;//应用图标
    public HSAppSysCache appSysCache;
    public long size;//大小

    /**
     * Only title, size and icon are set here; every other field keeps its default until assigned,
     * so getDescription returns null at first.
     */
    public JunkItem(String title, long size, Drawable drawable) {
        this.title = title;
        this.size = size;
        this.icon = drawable;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
