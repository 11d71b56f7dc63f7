/*
 * An image-load listener for CampaignImageView. On success it sets the loaded bitmap on the view
 * it was built with. On failure it only builds a message string.
 */
package exquisite.properly.undo.round;

import android.graphics.Bitmap;

import adsdk.mobile.core.internal.image.loader.ImageLoadListener;

final class CampaignImageViewCallback implements ImageLoadListener {

    private final CampaignImageView view;

    public CampaignImageViewCallback(CampaignImageView view) {
        this.view = view;
    }

    @Override
    public final void onSuccessLoad(Bitmap bitmap, String url) {
        view.setImageBitmap(bitmap);
    }

    @Override
    public final void onFailedLoad(String url, String msg) {
        CampaignImageView.tag();
        String logPrefix = "AD choice load failed:" + url;
    }

}
