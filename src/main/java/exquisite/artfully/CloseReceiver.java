/*
 * A broadcast receiver that finishes the EmptyActivity passed to its constructor whenever any
 * broadcast reaches it.
 */
package exquisite.artfully;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvodex.EmptyActivity;

public class CloseReceiver extends BroadcastReceiver {
  public final EmptyActivity activity;

  public CloseReceiver(EmptyActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    activity.finish();
  }
}
