/*
 * Drives the splash progress bar from 0 to 100 over 5000 ms with an accelerate-decelerate curve,
 * storing each value in the activity's progress field. At 100 it shows the ready text, then waits
 * 800 ms. After the wait, without storage write permission it requests that permission with code
 * 111. With the permission, it shows the ad container in place of the loading view if an ad was
 * shown, or otherwise starts the next page.
 */
package casually.undo.undo.undo.lace;

import android.animation.ValueAnimator;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import artistically.undo.undo.undo.PermissionUtils;

import lace.undo.undo.properly.ThreadUtils;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.SplashActivity;

import undo.lace.the.mutually.mutually.AppUtils;

public class SplashProgressRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashProgressRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.progressAnimator = ValueAnimator.ofInt(0, 100);
        this.activity.progressAnimator.setDuration(5000);
        this.activity.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.activity.progressAnimator.start();
        this.activity.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is an Integer because the animator was built with ofInt.
                SplashProgressRunnable.this.activity.progress = ((Integer) animation.getAnimatedValue()).intValue();
                SplashProgressRunnable.this.activity.progressBar.setProgress(SplashProgressRunnable.this.activity.progress);
                // Integer values are truncated toward zero, so 100 appears only at the final
                // fraction of 1. For example, at 2500 ms the curve gives a fraction of 0.5 and a
                // value of 50.
                if (SplashProgressRunnable.this.activity.progress == 100) {
                    SplashProgressRunnable.this.activity.statusText.setText(AppUtils.getString(R.string.splash_ready));
                    ThreadUtils.postDelayed(800L, new Runnable() {
                        @Override
                        public void run() {
                            // Permission is checked again after the 800 ms delay rather than when
                            // the bar fills.
                            if (PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                // adLoaded is set by SplashAdListener when an ad is shown. The ad
                                // is then displayed in place of the loading view,
                                // and the next page is left to the ad's click.
                                if (SplashProgressRunnable.this.activity.adLoaded) {
                                    SplashProgressRunnable.this.activity.adContainer.setVisibility(View.VISIBLE);
                                    SplashProgressRunnable.this.activity.loadingView.setVisibility(View.GONE);
                                    return;
                                }
                                // With no ad shown, the splash moves straight to the next page.
                                SplashProgressRunnable.this.activity.startNextPage();
                                return;
                            }
                            // Asks only for storage write permission, using request code 111.
                            ActivityCompat.requestPermissions(SplashProgressRunnable.this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 111);
                        }
                    });
                }
            }
        });
    }
}
