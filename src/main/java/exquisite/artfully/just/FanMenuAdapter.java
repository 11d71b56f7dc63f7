/*
 * Builds the views of a menu grid from the MenuOption items held in the inherited ID list. A
 * regular option gets its own icon and label. An ad item always gets a fresh view with extra
 * padding, is registered with that view, and has its icon looked up in the downloader's memory
 * cache, then in its file cache, and is otherwise downloaded by an async task. The delete icon of
 * each view forwards its position to the remover through a DeleteClickListener. All ad binds share
 * the ImageDownloader singleton's queue, handler, cache and cache directory.
 */
package exquisite.artfully.just;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import swipe.app.R;
import exquisite.artfully.adapter.IdListAdapter;
import exquisite.artfully.c.FavoriteItemRemover;
import swipe.app.data.item.AdItem;
import swipe.app.data.item.MenuOption;
import swipe.app.image.DownloadQueue;
import swipe.app.image.ImageDownloadDrawable;
import swipe.app.image.ImageDownloadTask;
import swipe.app.image.ImageDownloader;
import swipe.app.image.StorageState;
import exquisite.artfully.a.AppLog;
import swipe.common.io.files.FilePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The adapter for the menu.
 */
public class FanMenuAdapter extends IdListAdapter {
    
    
    /**
     * The delete listener.
     */
    public FavoriteItemRemover deleteListener;
    
    /**
     * The context.
     */
    public Context context;

    
    public FanMenuAdapter(Context context) {
        super(context);
        this.context = context;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        // Ignore positions beyond the item count.
        if (position >= getCount()) {
            // A position past the item count returns the given view unchanged, which may be null.
            return convertView;
        }
        
        // The option to present.
        final MenuOption item = (MenuOption)this.items.get(position);
        
        // The view holder.
        FanMenuViewHolder holder;
        // A view is reused only when it was built for a non-ad item and the current item is not an
        // ad. Ad binds change the padding, which is never reset for regular items, so recycling an
        // ad view would carry that padding over.
        if (convertView == null || ((FanMenuViewHolder) convertView.getTag()).isAd
            || item instanceof AdItem) {
            
            holder = new FanMenuViewHolder(this, null);
            
            // Inflate a new item view.
            convertView = View.inflate(context, R.layout.fan_menu_item_layout, null);
            holder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
            holder.appName = (TextView) convertView.findViewById(R.id.app_name);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.del_icon);
            holder.adLabel = (ImageView) convertView.findViewById(R.id.ad_label);
            
            // Records the kind of item so the next bind can tell whether this view may be
            // recycled.
            holder.isAd = item instanceof AdItem;
            
            convertView.setTag(holder);
        } else {
            holder = (FanMenuViewHolder) convertView.getTag();
        }
        
        // If the item is an ad, only show an "AD" icon.
        if (item instanceof AdItem) {
            // An ad's icon is not set here; it comes from the cache or download steps below.
            holder.adLabel.setVisibility(View.VISIBLE);
        } else {
            holder.imageIcon.setImageDrawable(item.getIcon());
            holder.adLabel.setVisibility(View.INVISIBLE);
        }
        
        // Show the app name.
        holder.appName.setText(item.getLabel());
        
        // Show the delete button in edit mode if the option is not locked.
        holder.deleteIcon.setVisibility((deleteListener != null
                                             && deleteListener.menuView.isCurrentInDragMode() && !item.isLocked()) ? View.VISIBLE
                                            : View.INVISIBLE);
        // Reset the rotation of the view.
        convertView.setRotation(0);
        
        // Set the delete button listener.
        holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, position));
        
        // Only ads take this path; regular options return at the end with their icon already set.
        if (item instanceof AdItem) {
            final android.content.res.Resources res = context.getResources();
            int paddingLeft = res.getDimensionPixelOffset(R.dimen.duswipe_menu_item_padding_left);
            int paddingTop = res.getDimensionPixelOffset(R.dimen.duswipe_menu_item_padding_top);
            holder.imageIcon.setPadding(paddingLeft, paddingTop, paddingLeft, 0);
            holder.adLabel.setPadding(paddingLeft, paddingTop, 0, 0);
            
            ((AdItem)item).registerView(convertView);
            
            final ImageDownloader imageDownloader = ImageDownloader.getInstance();
            String url = ((AdItem)item).ad.getIconUrl();
            final DownloadQueue downloadQueue = imageDownloader.queue;
            // begin runs on every ad bind; the duplicate-task and failed-creation paths below call
            // runNext before they return.
            downloadQueue.begin();
            
            if (TextUtils.isEmpty(url)) {
                AppLog.logWarn("ImageDownloader", "The url is illegal.");
                return convertView;
            }
            
            if (holder.imageIcon == null) {
                AppLog.logWarn("ImageDownloader", "The ImageView is illegal.");
                return convertView;
            }
            
            // Restart the timeout runnable of the downloader.
            imageDownloader.handler.removeCallbacks(imageDownloader.timeoutTask);
            // Removing before posting keeps a single pending timeout, and each ad bind pushes it
            // 10000 ms later.
            imageDownloader.handler.postDelayed(imageDownloader.timeoutTask,
                                               10000L);
            
            boolean shouldDownload = true;
            // Lookup order: memory cache first, then a file in cacheDir whose name is derived from
            // the URL, and only then a download.
            Bitmap bitmap = ImageDownloader.getCachedBitmap(url);
            
            if (bitmap == null) {
                // No bitmap in the memory cache, so try the file cache.
                
                String name = ImageDownloader.getFileName(url);
                File bitmapFile = new File(FilePaths.join(imageDownloader.cacheDir, name));

                if (bitmapFile.exists()) {
                    // If bitmap is not null, it's valid, and there is no need to download it again.
                    String path = FilePaths.join(new StringBuilder(), imageDownloader.cacheDir, name);
                    // When storage is unavailable no decode is tried, so the bitmap stays null and
                    // the cached file is deleted below. RGB_565 stores 2 bytes per pixel instead
                    // of the 4 of ARGB_8888.
                    if (StorageState.isAvailable()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        options.inPurgeable = true;
                        options.inInputShareable = true;
                        FileInputStream stream = null;
                        try {
                            stream = new FileInputStream(path);
                            bitmap = BitmapFactory.decodeStream(stream, null, options);
                        } catch (FileNotFoundException e) {
                            // A file that disappears between the exists check and the open leaves
                            // the bitmap null, which leads to a new download.
                            bitmap = null;
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    // Closing failures are ignored.
                                }
                            }
                        }
                    }
                    
                    // The bitmap is invalid, so remove the cache.
                    if (bitmap != null) {
                        shouldDownload = false;
                    } else {
                        // A cached file that could not be decoded is deleted so that the download
                        // below rewrites it.
                        new File(imageDownloader.cacheDir, name).delete();
                    }
                }
                
                if (shouldDownload) {
                    // Cancel the old task of the icon view unless it loads the same url.
                    ImageDownloadTask oldTask = ImageDownloader.getTask(holder.imageIcon);
                    boolean isTaskValid = true;
                    // If the icon view is already bound to a task for the same URL, no new task is
                    // started; a task for another URL is cancelled with interruption.
                    if ((oldTask != null) && (oldTask.url != null && oldTask.url.equals(url))) {
                        isTaskValid = false;
                    } else if (oldTask != null) {
                        oldTask.cancel(true);
                    }
                    
                    if (!isTaskValid) {
                        downloadQueue.runNext();
                        return convertView;
                    }
                    
                    ImageDownloadTask task = null;
                    try {
                        // Construction failures of any kind are caught, so a failed task creation
                        // falls back to the default view.
                        task = new ImageDownloadTask(imageDownloader, holder.imageIcon,
                                                                downloadQueue);
                    } catch (Throwable t) {
                        task = null;
                        AppLog.logError("ImageDownloader",
                                                 "Some bad things happened when create AsyncTask", t);
                    }
                    
                    if (task == null) {
                        // When create task failed, should run next task in the queue.
                        downloadQueue.runNext();
                        return convertView;
                    }
                    
                    // Bind the download task to the icon view through a placeholder drawable.
                    holder.imageIcon.setImageDrawable(new ImageDownloadDrawable(android.graphics.Color.parseColor("#EDEDED"),task));

                    // This is the shared AsyncTask pool, so the DiscardOldestPolicy affects every
                    // task run on it: when its queue is full, the oldest waiting task is dropped
                    // instead of a RejectedExecutionException being thrown.
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
                    executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
                    
                    task.executeOnExecutor(executor,
                                           new String[] {url});
                    
                    return convertView;
                }
                
                // Add the bitmap into the memory cache.
                imageDownloader.addToCache(url, bitmap);
            }
            
            /*If bitmap is not null,and is valid,then show it directly.*/
            holder.imageIcon.setImageBitmap(bitmap);
            // Reached with a bitmap either from the memory cache or newly decoded from the file,
            // and in the latter case it has just been added to the memory cache.
            holder.imageIcon.setBackgroundResource(android.R.color.transparent);
            holder.imageIcon.setVisibility(View.VISIBLE);
        }
        
        return convertView;
    }
    
    
}
