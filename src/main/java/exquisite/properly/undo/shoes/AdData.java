/*
 * A serializable ad record holding text, URLs, layout numbers and a rating, filled in through
 * setters. loadImage and loadIcon ask ImageLoader, using the SDK controller's shared context, to
 * fetch imageUrl or iconUrl. Each registers this object as the listener. onSuccessLoad then
 * matches the returned URL against both fields.
 */
package exquisite.properly.undo.shoes;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import java.io.Serializable;

import adsdk.mobile.core.internal.controller.SdkController;
import adsdk.mobile.core.internal.image.loader.ImageLoadListener;
import adsdk.mobile.core.internal.image.loader.ImageLoader;
import adsdk.mobile.core.manager.AdEntity;

public class AdData implements ImageLoadListener, AdEntity, Serializable {

    public Object extra;
    /**
     * Every string starts empty except description, which stays null until setDescription receives
     * a non-empty value.
     */
    public String
            adId="", title="", subtitle="", description, clickUrl="", imageUrl="", coverUrl="", iconUrl="";
    public long timestamp=0;
    /**
     * layout starts at 1, and style and count start at 0.
     */
    public int layout=1, style=0, count=0;
    public double rating;

    public AdData() {}

    /**
     * An empty or null imageUrl skips the request. Otherwise the result comes back to this
     * object's onSuccessLoad, using the context that AdRequest stores on SdkController.
     */
    public void loadImage(ImageTarget target) {
        if (!TextUtils.isEmpty(imageUrl))
            ImageLoader.getInstance(SdkController.getInstance().context)
                .loadImage(imageUrl, this);
    }

    public void loadIcon(ImageTarget target) {
        if (!TextUtils.isEmpty(iconUrl))
            ImageLoader.getInstance(SdkController.getInstance().context)
                .loadImage(iconUrl, this);
    }

    @Override
    public void onFailedLoad(String url, String msg) {
    }

    @Override
    public void onSuccessLoad(Bitmap bitmap, String url) {
        // Each branch needs the loaded URL to equal that field and a non-null bitmap. If imageUrl
        // and iconUrl are the same string, both branches run for one load.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.equals(url) && null != bitmap) {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
        }
        if (!TextUtils.isEmpty(iconUrl) && null != iconUrl && iconUrl.equals(url) && null != bitmap) {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
        }
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Empty or null input is ignored, so an earlier value is kept. For example, setDescription("")
     * after setDescription("Hi") leaves "Hi".
     */
    public void setDescription(String description) {
        if (TextUtils.isEmpty(description))
            return;
        this.description = description;
    }
}
