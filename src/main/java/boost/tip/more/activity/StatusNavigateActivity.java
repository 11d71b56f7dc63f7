package boost.tip.more.activity;

import android.app.Activity;

/**
 * Base of the activities that draw under the status and navigation bars.
 */
public class StatusNavigateActivity extends Activity {
}
