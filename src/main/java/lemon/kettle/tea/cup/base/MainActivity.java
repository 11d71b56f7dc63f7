/*
 * Sets up the home screen once in onCreate, wiring each entry to start its feature activity. The
 * clean button's ripple animations follow the activity's resume, pause and destroy, and the swipe
 * switch both shows and writes SwipeManager's stored state.
 */
package lemon.kettle.tea.cup.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;

import boost.tip.more.activity.OptimalActivity;

import exquisite.artfully.SwipeManager;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_battery.BatteryOptimizeActivity;
import lemon.kettle.tea.cup.clean_cpu.CPUCoolActivity;
import lemon.kettle.tea.cup.clean_momery.MemoryFasterActivity;
import lemon.kettle.tea.cup.clean_rubbish.RubbishCleanActivity;
import lemon.kettle.tea.cup.view.GeneralBgView;
import lemon.kettle.tea.cup.view.RippleButton;

/**
 * The main screen: the home dial and one entry per feature screen.
 */
public class MainActivity extends AppCompatActivity {
    public RippleButton cleanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((GeneralBgView) findViewById(R.id.main_bg)).restart();
        cleanButton = findViewById(R.id.main_junk_clean);
        // The ripple starts here; onResume resumes it, including on the first resume right after
        // create.
        cleanButton.startRipple();
        cleanButton.setOnClickListener(v -> open(RubbishCleanActivity.class));
        findViewById(R.id.main_memory_boost).setOnClickListener(v -> open(MemoryFasterActivity.class));
        findViewById(R.id.main_cpu_cool).setOnClickListener(v -> open(CPUCoolActivity.class));
        findViewById(R.id.main_battery).setOnClickListener(v -> open(BatteryOptimizeActivity.class));
        findViewById(R.id.main_one_tap_boost).setOnClickListener(v -> open(OptimalActivity.class));
        CompoundButton swipeSwitch = findViewById(R.id.main_swipe_switch);
        // The checked state is set before the listener is attached, so showing the stored value
        // does not write it back.
        swipeSwitch.setChecked(SwipeManager.isSwipeSwitchOn());
        swipeSwitch.setOnCheckedChangeListener((button, on) -> SwipeManager.setSwipeSwitch(this, on));
    }

    /**
     * Every entry starts a new activity with no extras.
     */
    public void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    @Override
    protected void onResume() {
        super.onResume();
        cleanButton.resumeAnimations();
    }

    @Override
    protected void onPause() {
        // Paused before super.onPause, mirroring onResume, which resumes after super.
        cleanButton.pauseAnimations();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, so the button's animations end with the screen.
        cleanButton.stopAnimations();
        super.onDestroy();
    }
}
