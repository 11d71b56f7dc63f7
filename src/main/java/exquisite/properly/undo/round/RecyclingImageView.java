/*
 * An ImageView that remembers its last bitmap and the URL it came from, so a bitmap that has since
 * been recycled is fetched again instead of drawn. setImageBitmap records the bitmap and onDraw
 * checks it. setImageUrl must have been called for a reload to have a source.
 */
package exquisite.properly.undo.round;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import adsdk.mobile.core.internal.image.loader.ImageLoader;

public class RecyclingImageView extends ImageView{
    public Bitmap bitmap=null;
    public String imageUrl;

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws normally when no bitmap was set or the bitmap is still live. A recycled bitmap
        // instead starts a reload through ImageLoadCallback, whose success path calls
        // setImageBitmap again.
        if (null==bitmap || !bitmap.isRecycled()) {
            super.onDraw(canvas);
        }else {
            // The bitmap was recycled: reload it from its url instead of drawing
            if (getContext()!=null) {
                ImageLoader.getInstance(getContext())
                        .loadImage(imageUrl, new ImageLoadCallback(this));
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap=bm;
        // A bitmap that is already recycled is stored as null, so the next onDraw takes the normal
        // drawing path rather than starting another reload.
        if (null!=bitmap&&bitmap.isRecycled()){
            bitmap=null;
            super.setImageBitmap(null);
        }else {
            super.setImageBitmap(bm);
        }
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
