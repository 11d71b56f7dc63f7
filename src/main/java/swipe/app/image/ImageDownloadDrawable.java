/*
 * Color placeholder that holds its download task only weakly, so ImageDownloader.getTask can find
 * the task from the view while the task can still be collected.
 */
package swipe.app.image;

import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

/**
 * Placeholder shown while an icon downloads; it ties the image view to its download task.
 */
public class ImageDownloadDrawable extends ColorDrawable {
    public final WeakReference<ImageDownloadTask> taskRef;

    public ImageDownloadDrawable(int color, ImageDownloadTask task) {
        super(color);
        taskRef = new WeakReference<ImageDownloadTask>(task);
    }
}
