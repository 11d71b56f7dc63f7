/*
 * Fills an in-memory config map for a request, then refreshes it from a URL. load picks a starting
 * map, either the saved download or the caller's defaults, depending on whether ConfigStore saw a
 * newer app version. It then cancels any download still in flight and starts a new HttpConnection
 * that writes to the same file. When that finishes, the file is read back into the cache and the
 * callback runs. Each map and each connection sits under the single key LibClean.
 */
package lib.commons.core.config;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import lib.io.files.FileStore;
import lib.commons.clean.library.session.TaskCallback;
import lib.commons.clean.library.session.TaskHandle;
import exquisite.shoes.the.artistically.AppLogger;
import lib.commons.core.utils.HsError;
import lib.commons.core.connection.HttpConnection;
import lib.text.strings.builder.KeyBuilder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads remote config and keeps it in memory.
 */
public class RemoteConfigLoader
{
    public Context context;
    public ConcurrentHashMap<String, HttpConnection> connections = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Map<String, ?>> cache = new ConcurrentHashMap<>();

    public RemoteConfigLoader(Context context)
    {
        this.context = context;
    }

    /**
     * Fills the cache from the saved config file, or from the default values
     * when the launch version has changed, and starts downloading the remote config.
     *
     * @param url        request url
     * @param defaultVal default value provide by user
     */
    public void load(String url, final Map<String, ?> defaultVal, final ConfigHub.Request request, final ConfigHub.Callback callback)
    {
        if (request == null || TextUtils.isEmpty("LibClean"))
        {
            if (callback != null)
            {
                // The callback is posted rather than run, so the caller gets it after load
                // returns; new Handler() binds to the calling thread's Looper, so load needs a
                // thread that has one.
                new Handler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ((TaskCallback) callback).execute();
                    }
                });
            }
            return;
        }
        File dir = this.context.getFilesDir();
        String fileName = KeyBuilder.join(".Library_", "LibClean", "_RemoteConifg");
        // The URL's text after its last dot becomes the file suffix, so a URL ending in
        // config.json saves to .Library_LibClean_RemoteConifg.json in the app files directory.
        int start = url.lastIndexOf('.');
        if (start != -1)
        {
            fileName = KeyBuilder.start(fileName).append(url.substring(start)).toString();
        }
        final File file = new File(dir, fileName);
        ConfigStore.Entry entry = StoreHub.INSTANCE.store.getEntry(request);
        // With no recorded entry, or a last-launch value of -1, the version counts as changed, so
        // a first launch starts from the defaults.
        boolean shouldClean = true;
        if (entry != null)
        {
            int lastLaunchVersion = entry.lastLaunchVersion;
            if (lastLaunchVersion >= 0)
            {
                shouldClean = false;
            }
        }
        boolean versionChanged = true;
        if (!shouldClean)
        {
            ConfigStore.Entry currentEntry = StoreHub.INSTANCE.store.getEntry(request);
            versionChanged = false;
            int lastLaunchVersion;
            // The version counts as changed only when currentVersion is greater than the stored
            // last-launch value.
            if (currentEntry != null && (lastLaunchVersion = currentEntry.lastLaunchVersion) >= 0)
            {
                boolean newer = true;
                if (currentEntry.currentVersion <= lastLaunchVersion)
                {
                    newer = false;
                }

                versionChanged = newer;
            }
        }

        // After an upgrade the old download is deleted and the defaults are used, so config saved
        // under an older version is not served.
        if (versionChanged)
        {
            if (file.exists())
            {
                file.delete();
            }
            putCache(request, defaultVal);
        }
        else
        {
            Map<String, ?> saved = FileStore.readFile(file);
            if (saved != null)
            {
                putCache(request, saved);
            }
            else
            {
                // A missing or unreadable file falls back to the defaults.
                putCache(request, defaultVal);
            }
        }

        // Cancel the connection in process.
        HttpConnection oldConnection =
                connections.get("LibClean");
        // Cancelling clears the old connection's listener, so its late finish cannot run the
        // callback or remove the new connection from the map.
        if (oldConnection != null)
        {
            AppLogger.log(Log.DEBUG, "SharpLog", "cancel has been invoked");
            oldConnection.state = HttpConnection.State.Canceled;
            oldConnection.cancel();
        }
        HttpConnection httpConnection = new HttpConnection(url).withFile(file);
        httpConnection.withListener(new HttpConnection.Listener()
        {
            @Override
            public void onConnectFinished(HttpConnection client, HsError error)
            {
                // On failure the cache keeps the map chosen above; the callback runs either way.
                if (error == null)
                {
                    putCache(request, FileStore.readFile(file));
                }
                if (callback != null)
                {
                    ((TaskCallback) callback).execute();
                }

                ((TaskHandle) request).category();
                connections.remove("LibClean");
            }
        });
        connections.put("LibClean", httpConnection);
        // The timeout and the finish listener run on the thread that created this handler. It must
        // be set before connect, which posts the timeout through it.
        Handler handler = new Handler();
        httpConnection.runSynchronously = false;
        httpConnection.handler = handler;
        httpConnection.connect();
    }

    public Map<String, ?> getCache(ConfigHub.Request request)
    {
        if (request == null || TextUtils.isEmpty("LibClean"))
        {
            return null;
        }
        return FileStore.getMap(cache, "LibClean", "Data");
    }

    public final void putCache(ConfigHub.Request request, Map<String, ?> config)
    {
        // A null map is ignored, so a download whose file cannot be read leaves the previous
        // config in place.
        if (config != null && request != null && !TextUtils.isEmpty("LibClean"))
        {
            this.cache.put("LibClean", config);
        }
    }
}
