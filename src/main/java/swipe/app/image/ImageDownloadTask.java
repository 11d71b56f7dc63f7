/*
 * Background task that fetches one bitmap from its URL, decodes it and, when external storage is
 * mounted, writes it as a PNG into the downloader's cache directory under the hashed file name.
 * Back on the main thread it releases its slot in the DownloadQueue, puts the bitmap in the memory
 * cache and shows it only if the view's placeholder still points at this task.
 */
package swipe.app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import swipe.common.io.files.FilePaths;

/**
 * Downloads one icon, stores it in the memory and file caches and shows it in its view.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
    public final ImageDownloader downloader;
    public final WeakReference<ImageView> viewRef;
    public final DownloadQueue queue;
    public String url;

    public ImageDownloadTask(ImageDownloader downloader, ImageView view, DownloadQueue queue) {
        this.downloader = downloader;
        this.viewRef = new WeakReference<ImageView>(view);
        this.queue = queue;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Kept in a field because onPostExecute uses it as the memory-cache key.
        url = params[0];
        try {
            InputStream in = new URL(url).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap != null && StorageState.isAvailable()) {
                new File(downloader.cacheDir).mkdirs();
                FileOutputStream out = new FileOutputStream(
                        FilePaths.join(downloader.cacheDir, ImageDownloader.getFileName(url)));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            }
            return bitmap;
        } catch (Exception e) {
            // Any failure in download, decode or file write yields null, the same result as a
            // decode that returns null, and onPostExecute treats both as no result.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The count drops before the early return, so a failed download still frees its slot.
        queue.runNext();
        if (bitmap == null || isCancelled()) {
            return;
        }
        downloader.addToCache(url, bitmap);
        ImageView view = viewRef.get();
        // A recycled view may by now carry another task's placeholder, and the identity check
        // keeps this older result from replacing the newer icon.
        if (view != null && ImageDownloader.getTask(view) == this) {
            view.setImageBitmap(bitmap);
        }
    }
}
