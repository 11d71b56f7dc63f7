/*
 * Timer task that flips the intro activity's permission switch on each run. Each time it turns the
 * switch on, it also starts the guide animation on the guide view, so repeated runs make the
 * switch blink with the guide.
 */
package casually.undo.undo.undo.lace;

import java.util.TimerTask;

import lemon.kettle.tea.cup.base.OutPermissionIntroActivity;

public class SwitchBlinkTask extends TimerTask {
    public final OutPermissionIntroActivity activity;

    public SwitchBlinkTask(OutPermissionIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A TimerTask runs on the Timer's own thread, so the switch and animation changes are
        // posted to the content view and run on the UI thread.
        this.activity.contentView.post(new Runnable() {
            @Override
            public void run() {
                if (SwitchBlinkTask.this.activity.permissionSwitch.isChecked()) {
                    SwitchBlinkTask.this.activity.permissionSwitch.setChecked(false);
                } else {
                    if (SwitchBlinkTask.this.activity.permissionSwitch.isChecked()) {
                        return;
                    }
                    SwitchBlinkTask.this.activity.guideView.startAnimation(SwitchBlinkTask.this.activity.guideAnimation);
                    SwitchBlinkTask.this.activity.permissionSwitch.setChecked(true);
                }
            }
        });
    }
}
