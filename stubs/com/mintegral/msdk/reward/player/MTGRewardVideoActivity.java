package com.mintegral.msdk.reward.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for com.mintegral.msdk.reward.player.MTGRewardVideoActivity (Mintegral SDK, not served): the
 * reward video player. It has no video to play: it shows the unit and reward it was started with and
 * closes on a tap.
 */
public class MTGRewardVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("unitId") + " " + getIntent().getStringExtra("reward"));
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
