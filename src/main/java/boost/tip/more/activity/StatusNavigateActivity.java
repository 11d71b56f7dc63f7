package boost.tip.more.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of screens drawn over the status and navigation bars.
 */
public class StatusNavigateActivity extends AppCompatActivity {
}
