/*
 * Shows a prompt card about usage access; its button opens PermissionActivity and closes this
 * screen. Touches that no child view handles reach onTouchEvent and shake the card. compareAndSet
 * lets a shake start only while the flag is false. This file sets the flag but never resets it, so
 * further shakes depend on the PromptAnimationListener given this activity.
 */
package lemon.kettle.tea.cup.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import casually.undo.undo.undo.lace.PromptAnimationListener;
import lemon.kettle.tea.cup.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells why usage access is needed; its button asks again. A touch outside the card shakes it,
 * one shake at a time.
 */
public class PermissionPromptActivity extends Activity {

    public final AtomicBoolean animating = new AtomicBoolean(false);
    public View promptView;
    public Animation promptAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_prompt);
        promptView = findViewById(R.id.prompt_card);
        promptAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
        // Attached once, so every shake reports to the same listener.
        promptAnimation.setAnimationListener(new PromptAnimationListener(this, promptView));
        findViewById(R.id.prompt_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PermissionPromptActivity.this, PermissionActivity.class));
                // Finishing after the start keeps this prompt out of the back stack, so back from
                // PermissionActivity does not return here.
                finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a gesture's down event counts, so one tap starts at most one shake.
        if (event.getAction() == MotionEvent.ACTION_DOWN && animating.compareAndSet(false, true)) {
            promptView.startAnimation(promptAnimation);
        }
        // Every event is consumed, including moves and ups that start nothing.
        return true;
    }
}
