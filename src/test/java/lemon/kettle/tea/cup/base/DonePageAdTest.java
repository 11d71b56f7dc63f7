/*
 * Checks that after a recorded clean, RubbishCleanActivity opens straight on its done page. That
 * page's ad container must hold one inflated native ad while the header's done title is hidden.
 * The fragment is looked up in the activity's fragments map under the page key, and three seconds
 * of main-looper time let the ad load and be placed before any view is read.
 */
package lemon.kettle.tea.cup.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import history.core.base.util.CleanHistory;

import java.util.concurrent.TimeUnit;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_rubbish.RubbishCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DonePageAdTest {

    @Test
    public void donePageShowsTheAdInPlaceOfTheHeaderTexts() {
        // A recent clean opens the done page at once.
        CleanHistory.recordClean();
        RubbishCleanActivity activity = Robolectric.buildActivity(RubbishCleanActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // 101 is the done page's key in the fragments map; being current shows the scan page was
        // passed over.
        assertEquals(101, activity.currentPage);
        CommonDoneFragment done = (CommonDoneFragment) activity.fragments.get(101);
        ViewGroup wrapper = (ViewGroup) done.adContainer.findViewById(R.id.advert_content_wrapper);
        assertEquals(1, wrapper.getChildCount());
        assertNotNull(wrapper.findViewById(R.id.nativeAdTitle));
        // The ad's view is visible and the header title gone, so the ad stands in the title's
        // place.
        assertEquals(View.VISIBLE, done.adContainer.getChildAt(0).getVisibility());
        assertEquals(View.GONE, done.headerView.findViewById(R.id.done_title).getVisibility());
    }
}
