/*
 * Records the app version code on each launch under two preference keys and keeps the result in
 * memory for the config loader. recordLaunch reads the stored last and first launch versions, then
 * overwrites the last one with the current code, so the entry it keeps holds the previous launch's
 * version. getEntry hands that entry back. Both use one fixed map slot guarded by the store's own
 * lock.
 */
package lib.commons.core.config;

import android.text.TextUtils;

import com.ellalor.app.framework.HSApplication;

import exquisite.artfully.eight.RemoteCalls;

import lib.commons.clean.library.session.TaskHandle;
import lib.commons.core.utils.PreferenceStore;
import lib.text.strings.builder.KeyBuilder;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore
{
    /**
     * Holds at most one entry, under the key LibClean; reads and writes happen inside synchronized
     * blocks on this store.
     */
    public Map<String, Entry> entries = new HashMap<>();
    public PreferenceStore store = new PreferenceStore(HSApplication.context,
                                    "com.ihs.commons.libraryconfig.LibrarySessionManager");

    public void recordLaunch(ConfigHub.Request request)
    {
        if (request == null)
        {
            return;
        }
        if (TextUtils.isEmpty("LibClean"))
        {
            return;
        }
        Entry entry = new Entry();
        entry.currentVersion = RemoteCalls.getAppVersionCode();
        // Read before the write below, so lastLaunchVersion is the previous launch's code, or -1
        // on the very first launch.
        entry.lastLaunchVersion = this.store.getInt(getLastLaunchKey(request), -1);
        entry.firstLaunchVersion = store.getInt(getFirstLaunchKey(request), -1);
        // currentVersion is the app's version code, the value written to the last-launch key.
        store.putInt(getLastLaunchKey(request), entry.currentVersion);

        // First launch: with no stored value and a current code of 42, both the key and the entry
        // get 42, and later launches keep it.
        if (entry.firstLaunchVersion < 0)
        {
            store.putInt(getFirstLaunchKey(request), entry.currentVersion);
            entry.firstLaunchVersion = entry.currentVersion;
        }

        synchronized (this)
        {
            this.entries.put("LibClean", entry);
        }
    }

    public final Entry getEntry(ConfigHub.Request request)
    {
        if (request == null)
        {
            return null;
        }
        if (TextUtils.isEmpty("LibClean"))
        {
            return null;
        }
        synchronized (this)
        {
            return this.entries.get("LibClean");
        }
    }

    /**
     * @return Library_LibClean_LastLaunchVersion
     */
    public final String getLastLaunchKey(ConfigHub.Request request)
    {
        StringBuilder builder = KeyBuilder.start("Library_");
        ((TaskHandle) request).category();
        return builder.append("LibClean").append("_LastLaunchVersion").toString();
    }

    /**
     * @return Library_LibClean_FirstLaunchVersion
     */
    public final String getFirstLaunchKey(ConfigHub.Request request)
    {
        StringBuilder builder = KeyBuilder.start("Library_");
        ((TaskHandle) request).category();
        return builder.append("LibClean").append("_FirstLaunchVersion").toString();
    }

    public class Entry
    {
        public int currentVersion;
        public int lastLaunchVersion;
        public int firstLaunchVersion;
    }
}
