package lemon.kettle.tea.cup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
    @Test
    public void resourcesLoad() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("Lemon Cleaner", a.getString(R.string.app_name));
        new android.support.v7.widget.AppCompatTextView(a);
    }
}
