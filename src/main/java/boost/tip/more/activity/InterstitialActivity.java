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
import cleaner.app.core.callback.InterstitialAdCallback;
import cleaner.app.core.config.AdSettings;
import cleaner.app.core.config.InterstitialSlot;
import cleaner.app.core.util.DensityUtil;

public class InterstitialActivity extends AbsActivity {

    public String label;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_intersitial);
        LoadingAdHandler loadingAdHandler = new LoadingAdHandler(getWindow().getDecorView(),  new InterstitialAdCallback(this));
        loadingAdHandler.setSources(InterstitialSlot.getSources());
        loadingAdHandler.load();

        RelativeLayout mRlRoot = (RelativeLayout) getWindow().findViewById(ViewIds.intersitial_view);
        int ad_click_able = AdSettings.getInt("d_finger_touch_click_able_size", 31);
        int ad_click_able_mrg = AdSettings.getInt("d_finger_touch_click_able_margin", 5);
        int ad_close_img_size = AdSettings.getInt("d_finger_touch_close_image_size", 28);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dpToPx(ad_click_able),DensityUtil.dpToPx(ad_click_able));
        params.setMargins(DensityUtil.dpToPx(ad_click_able_mrg),DensityUtil.dpToPx(ad_click_able_mrg),0,0);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(params);

        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                DensityUtil.dpToPx(ad_close_img_size),DensityUtil.dpToPx(ad_close_img_size));
        imgParams.gravity = Gravity.CENTER;
        ImageView mImgExit = new ImageView(this);
        mImgExit.setImageResource(DrawableIds.ic_ad_close);
        mImgExit.setLayoutParams(imgParams);
        frameLayout.addView(mImgExit,imgParams);

        mRlRoot.addView(frameLayout,params);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public boolean shouldShowAd() {


        return false;
    }
}
