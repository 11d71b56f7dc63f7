/*
 * Shows a backdrop activity that finishes on any of four signals: a click on its decor view, a
 * touch reaching the activity, a new intent, or the package-scoped close broadcast that
 * sendCloseBroadcast sends and finishReceiver handles.
 */
package com.elvodex.ui;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import boost.tip.more.WApplication;
import boost.tip.more.activity.StatusNavigateActivity;

import lemon.kettle.tea.cup.R;

public class SwipeBackupActivity extends StatusNavigateActivity
{

	public static void start()
	{
		Context context = WApplication.instance;
		Intent intent = new Intent(context, SwipeBackupActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context
		// rather than an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void sendCloseBroadcast()
	{
		Application context = WApplication.instance;
		Intent intent = new Intent("com.elvodex.close");
		// setPackage limits delivery to this app's own receivers.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	public BroadcastReceiver finishReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			SwipeBackupActivity.this.finish();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_swipe_background);
		getWindow().getDecorView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SwipeBackupActivity.this.finish();
			}
		});
		// The receiver lives for the activity's lifetime and is unregistered in onDestroy.
		registerReceiver(finishReceiver, new IntentFilter("com.elvodex.close"));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(finishReceiver);
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}
}
