/*
 * Reads the system brightness and mode, sets this window's brightness from them, and finishes
 * after 300 ms through FinishHandler.
 */
package com.elvodex;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import exquisite.artfully.FinishHandler;

/**
 * Transparent activity that applies the system brightness to a window, so a new brightness set by
 * the brightness tool takes effect at once, then finishes.
 */
public class BrightnessChangeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setting runs from 0 to 255, with 255 if it is missing. The window wants 0 to 1, so
        // 128 becomes about 0.5.
        int brightness = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 255);
        int mode = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // In automatic mode the override is cleared, so the window follows the system level again.
        lp.screenBrightness = mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness / 255f;
        getWindow().setAttributes(lp);
        new FinishHandler(this).sendEmptyMessageDelayed(0, 300);
    }
}
