/*
 * Builds the intro in onCreate and starts a Timer that runs SwitchBlinkTask at once and then every
 * second; the task gets this activity and its public views. onDestroy cancels the timer.
 */
package lemon.kettle.tea.cup.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import casually.undo.undo.undo.lace.SwitchBlinkTask;
import lemon.kettle.tea.cup.R;

import java.util.Timer;

/**
 * Shown over the usage-access settings: the title from "extra_title" and a demo switch that a
 * hand turns on each second. Any touch closes it.
 */
public class OutPermissionIntroActivity extends Activity {

    public View contentView;
    public CompoundButton permissionSwitch;
    public View guideView;
    public Animation guideAnimation;
    public Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_permission_intro);
        contentView = findViewById(R.id.intro_content);
        ((TextView) findViewById(R.id.intro_title)).setText(getIntent().getStringExtra("extra_title"));
        permissionSwitch = (CompoundButton) findViewById(R.id.intro_switch);
        // Not clickable, so only the blink task changes it, and touches on it fall through to
        // onTouchEvent.
        permissionSwitch.setClickable(false);
        guideView = findViewById(R.id.intro_hand);
        guideAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
        timer = new Timer();
        // The TimerTask runs on the Timer's own thread, not the main thread, with a delay of 0 and
        // a period of 1000 ms.
        timer.schedule(new SwitchBlinkTask(this), 0, 1000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        // Returning true consumes the event, so the first touch that reaches the activity closes
        // it.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the timer thread would keep firing after the screen is gone.
        timer.cancel();
    }
}
