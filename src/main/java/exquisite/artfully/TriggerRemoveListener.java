/*
 * The animation listener that removeFullScreenView gives to SlideMenuView.hideMenu. When the hide
 * animation ends, it removes mainLayout's window, tells the EmptyActivity to close if that is
 * flagged as showing, and shows the edge triggers again when asked.
 */
package exquisite.artfully;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;

import com.elvodex.EmptyActivity;

public class TriggerRemoveListener implements Animation.AnimationListener {
  public final FullScreenWindowManager triggerManager;
  public final boolean showTrigger;

  public TriggerRemoveListener(FullScreenWindowManager triggerManager, boolean showTrigger) {
    this.triggerManager = triggerManager;
    this.showTrigger = showTrigger;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // removeView runs here rather than in removeFullScreenView, so the menu stays on screen until
    // its hide animation has finished.
    triggerManager.windowManager.removeView(triggerManager.mainLayout);
    Context context = triggerManager.context;
    if(EmptyActivity.showing) {
      // The flag is cleared before the broadcast, so a later end callback doesn't send it again.
      EmptyActivity.showing = false;
      Intent intent = new Intent("com.elvodex.CLOSE_EMPTY");
      // setPackage limits delivery to receivers inside this app.
      intent.setPackage(context.getPackageName());
      context.sendBroadcast(intent);
    }
    if(showTrigger) {
      // false reuses the existing trigger views unless one is missing, and adds them only if
      // triggersAdded is false.
      triggerManager.showTriggerView(false);
    }
  }

  @Override
  public void onAnimationStart(Animation animation) {
    // do nothing
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    // do nothing
  }

}
