package boost.tip.more.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the boost guide screens.
 */
public abstract class AbstractActivity extends AppCompatActivity {
}
