/*
 * Launcher screen. It starts a splash ad load into the ad container and posts a
 * SplashProgressRunnable on the progress bar. That runnable and SplashAdListener both receive this
 * activity and can use its public fields. Leaving goes through startNextPage, which opens
 * MainActivity and finishes. In this file startNextPage is called only from the result of
 * permission request 111.
 */
package lemon.kettle.tea.cup.base;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import casually.undo.undo.undo.lace.SplashAdListener;
import casually.undo.undo.undo.lace.SplashProgressRunnable;

import cleaner.app.core.ads.AdSource;
import cleaner.app.core.ads.LoadingAdHandler;

import java.util.Arrays;

import lemon.kettle.tea.cup.R;

/**
 * The launcher screen: a 5 s progress bar, the storage permission, then the next page.
 */
public class SplashActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public ValueAnimator progressAnimator;
    public int progress;
    public TextView statusText;
    public boolean adLoaded;
    public View adContainer;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.splash_progress);
        statusText = findViewById(R.id.splash_status);
        adContainer = findViewById(R.id.splash_ad_container);
        loadingView = findViewById(R.id.splash_loading);
        // LoadingAdHandler renders into adContainer and reports to a SplashAdListener holding this
        // activity.
        LoadingAdHandler adHandler = new LoadingAdHandler(adContainer, new SplashAdListener(this));
        // Two sources are given in order, Facebook then AdMob, both on the d_splash slot.
        adHandler.setSources(Arrays.asList(new AdSource("facebook", "d_splash", "YOUR_FACEBOOK_PLACEMENT_ID"),
                new AdSource("admob", "d_splash", "YOUR_ADMOB_UNIT_ID")));
        adHandler.load();
        // Posting runs the progress work on the UI thread after the bar is attached, not inside
        // onCreate.
        progressBar.post(new SplashProgressRunnable(this));
    }

    public void startNextPage() {
        // Finishing afterwards drops the splash, so back from MainActivity does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for request 111 moves on, whether or not the permission was granted; other
        // codes are ignored.
        if (requestCode == 111) {
            startNextPage();
        }
    }

    @Override
    protected void onDestroy() {
        // The animator is not created in onCreate and may still be null; cancelling stops updates
        // after the activity is destroyed.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }
}
