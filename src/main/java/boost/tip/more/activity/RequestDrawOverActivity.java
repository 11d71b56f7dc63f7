/*
 * Shows a guide layout with a non-clickable switch and a hand image, and polls while the screen is
 * visible. Each onResume starts a Timer that runs DrawOverCheckTask immediately and then every
 * second. onPause and onDestroy call ScreenUtil.release and cancel that Timer. Any touch that
 * reaches the activity itself finishes it.
 */
package boost.tip.more.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import boost.tip.more.ui.AbstractActivity;

import cleaner.app.core.AnimIds;
import cleaner.app.core.LayoutIds;
import cleaner.app.core.ViewIds;
import cleaner.app.core.callback.DrawOverCheckTask;
import cleaner.app.core.util.ScreenUtil;

import java.util.Timer;

public class RequestDrawOverActivity extends AbstractActivity {

    public ImageView handImage;
    public Animation shakeAnim;
    public Timer timer;
    public SwitchCompat permissionSwitch;
    public Handler handler;

    @Override
    public void onResume() {
        super.onResume();
        // A new Timer and Handler are created on each resume, because a cancelled Timer cannot be
        // scheduled again. The Handler binds to the main thread's looper, since it is created
        // here.
        timer = new Timer();
        handler = new Handler();
        DrawOverCheckTask timerTask = new DrawOverCheckTask(this);
        // A delay of 0 and a period of 1000 ms mean the first check runs right away, then once per
        // second.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void finish(){
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.nclean_permission_guide);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ScreenUtil.setStatusBar(getWindow(), findViewById(ViewIds.layout_status));
        permissionSwitch = (SwitchCompat) findViewById(ViewIds.permission_switch);
        handImage = (ImageView) findViewById(ViewIds.handImage);

        shakeAnim = AnimationUtils.loadAnimation(this, AnimIds.shake_anim);
        // The switch ignores clicks, so the user cannot toggle it on this screen.
        permissionSwitch.setClickable(false);
        // Passing zero for both transition resources turns off the enter animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenUtil.release(this);
        try {
            // The catch covers a timer that was never created. onDestroy repeats the cancel after
            // onPause, and cancelling an already cancelled Timer does nothing.
            timer.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenUtil.release(this);
        try {
            timer.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event; touches handled by child views never reach this
        // method.
        finish();
        return true;
    }
}
