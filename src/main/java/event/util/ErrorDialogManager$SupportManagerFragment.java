/*
 * A support-library Fragment that holds an EventBus and a pendingShow flag. onPause unregisters
 * the fragment from that bus, and onResume clears the flag when it is set. onEventMainThread takes
 * ThrowableFailureEvent posts and has an empty body.
 */
package event.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.util.ThrowableFailureEvent;

public class ErrorDialogManager$SupportManagerFragment extends Fragment {
   public boolean pendingShow;
   public EventBus eventBus;

   @Override
   public void onCreate(Bundle arguments) {
      super.onCreate(arguments);
      throw null;
   }

   /**
    * EventBus 2 finds this handler by its onEvent prefix and MainThread suffix, so renaming it
    * stops delivery.
    */
   public void onEventMainThread(ThrowableFailureEvent event) {
   }

   @Override
   public void onResume() {
      super.onResume();
      if(!this.pendingShow) {
         throw null;
      }
      this.pendingShow = false;

   }

   @Override
   public void onPause() {
      this.eventBus.unregister(this);
      super.onPause();
   }
}
