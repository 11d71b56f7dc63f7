/*
 * Shows a full-window interstitial. onCreate loads an ad from InterstitialSlot's sources into the
 * window, through LoadingAdHandler and an InsertOperator bound to this activity. It then overlays
 * a close button, sized from AdSettings, at the top-left of the root layout. Tapping that button
 * or pressing back finishes the activity, and shouldShowAd returns false for this screen.
 */
package boost.tip.more.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cleaner.app.core.DrawableIds;
import cleaner.app.core.LayoutIds;
import cleaner.app.core.ViewIds;
import cleaner.app.core.ads.LoadingAdHandler;
import cleaner.app.core.callback.InsertOperator;
import cleaner.app.core.config.AdSettings;
import cleaner.app.core.config.InterstitialSlot;
import cleaner.app.core.util.DensityUtil;

public class InterstitialActivity extends AbsActivity {

    public String label;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_intersitial);
        LoadingAdHandler loadingAdHandler = new LoadingAdHandler(getWindow().getDecorView(),  new InsertOperator(this));
        loadingAdHandler.setSources(InterstitialSlot.getSources());
        loadingAdHandler.load();

        // The lookup happens after setContentView, so the layout must contain intersitial_view as
        // a RelativeLayout or the cast fails.
        RelativeLayout root = (RelativeLayout) getWindow().findViewById(ViewIds.intersitial_view);
        // The three values are in dp, with defaults 31, 5 and 28. The clickable frame is larger
        // than the image, so a 31 dp frame around a 28 dp image extends the touch area 1.5 dp
        // beyond each side of the icon.
        int clickableSize = AdSettings.getInt("d_finger_touch_click_able_size", 31);
        int clickableMargin = AdSettings.getInt("d_finger_touch_click_able_margin", 5);
        int closeImageSize = AdSettings.getInt("d_finger_touch_close_image_size", 28);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dpToPx(clickableSize),DensityUtil.dpToPx(clickableSize));
        // Only the left and top margins are set, and a RelativeLayout child without rules sits at
        // the top-left, so the button lands in that corner.
        params.setMargins(DensityUtil.dpToPx(clickableMargin),DensityUtil.dpToPx(clickableMargin),0,0);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(params);

        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                DensityUtil.dpToPx(closeImageSize),DensityUtil.dpToPx(closeImageSize));
        // Gravity CENTER keeps the smaller image centered inside the frame.
        imgParams.gravity = Gravity.CENTER;
        ImageView closeImage = new ImageView(this);
        closeImage.setImageResource(DrawableIds.ic_ad_close);
        closeImage.setLayoutParams(imgParams);
        frameLayout.addView(closeImage,imgParams);

        root.addView(frameLayout,params);
        // The listener is on the frame rather than the image, so taps anywhere in the clickable
        // size close the screen.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of going through the superclass handler.
        finish();

    }

    @Override
    public boolean shouldShowAd() {


        return false;
    }
}
