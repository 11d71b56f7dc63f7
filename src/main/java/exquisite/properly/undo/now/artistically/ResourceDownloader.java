/*
 * Singleton whose download calls never use the URL. They post the failure callback to a Handler on
 * the main looper, so it runs on the main thread after the call has returned. A null listener
 * makes the call do nothing.
 */
package exquisite.properly.undo.now.artistically;

import android.os.Handler;
import android.os.Looper;

/** Downloads campaign resources. There is no network here, so every download is reported as failed. */
public class ResourceDownloader {
    private static final ResourceDownloader instance = new ResourceDownloader();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Told how a zip download went. */
    public interface ZipListener {
        void onZipDownloaded(String localDir);

        void onZipFailed(String errorType, String url);
    }

    /** Told how a resource download went. */
    public interface SourceListener {
        void onSourceDownloaded(String url);

        void onSourceFailed(String url, String reason);
    }

    public static ResourceDownloader getInstance() {
        return instance;
    }

    public void downloadZip(String url, ZipListener listener) {
        if (listener != null) {
            // The error type is the fixed text shown here, and the url is handed back unchanged so
            // the listener can tell which download failed.
            handler.post(() -> listener.onZipFailed("no network", url));
        }
    }

    public void downloadSource(String url, SourceListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onSourceFailed(url, "no network"));
        }
    }
}
