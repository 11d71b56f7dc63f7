/*
 * Splash-screen ad listener that uses the splash native ad layout. When an ad is shown, it sets
 * the activity's adLoaded flag and makes the ad card leave the splash on click. With storage write
 * permission, the click opens the rubbish clean screen with first_junk_scan set to true; without
 * it, the click opens the main screen. Either way the splash activity is then finished.
 */
package casually.undo.undo.undo.lace;

import android.content.Intent;
import android.view.View;

import artistically.undo.undo.undo.PermissionUtils;

import lace.undo.undo.half.AdEventListener;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.MainActivity;
import lemon.kettle.tea.cup.base.SplashActivity;
import lemon.kettle.tea.cup.clean_rubbish.RubbishCleanActivity;

public class SplashAdListener extends AdEventListener {
    public final SplashActivity splashActivity;

    @Override
    public int getLayoutId() {
        return R.layout.splash_native_ad;
    }

    @Override
    public void onAdShown(String moduleName) {
        super.onAdShown(moduleName);
        // SplashProgressRunnable reads this flag when progress reaches 100, to show the ad instead
        // of moving on.
        this.splashActivity.adLoaded = true;
        // If the layout has no ad_card view, no click handler is attached.
        if (this.splashActivity.findViewById(R.id.ad_card) != null) {
            this.splashActivity.findViewById(R.id.ad_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        splashActivity.startActivity(new Intent(splashActivity, RubbishCleanActivity.class).putExtra("first_junk_scan", true));
                    } else {
                        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    }
                    SplashAdListener.this.splashActivity.finish();
                }
            });
        }
    }

    @Override
    public void onAdClosed(String moduleName) {
        // Only delegates to the superclass.
        super.onAdClosed(moduleName);
    }

    public SplashAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
