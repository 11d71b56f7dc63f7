/*
 * Every finish of a subclass first launches InterstitialActivity, unless the subclass overrides
 * shouldShowAd to return false.
 */
package boost.tip.more.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the tip screens: leaving a screen whose shouldShowAd() is true opens the full-screen
 * ad.
 */
public class AbsActivity extends AppCompatActivity {

    public boolean shouldShowAd() {
        return true;
    }

    @Override
    public void finish() {
        if (shouldShowAd()) {
            // Started before super.finish, so the ad comes up as this screen closes.
            startActivity(new Intent(this, InterstitialActivity.class));
        }
        super.finish();
    }
}
