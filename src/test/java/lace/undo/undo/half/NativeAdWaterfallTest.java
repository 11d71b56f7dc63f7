/*
 * Exercises the native ad waterfall. LoadingAdHandler walks a list of AdSource entries in order
 * and puts the first network that loads into the advert wrapper of the decor view, reporting each
 * step to an AdEventListener. The listener here logs every callback, so each test can compare the
 * exact order. AdCache is process-wide, so setUp clears it to keep one test's cached ad out of the
 * next.
 */
package lace.undo.undo.half;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cleaner.app.core.ads.AdSource;
import cleaner.app.core.ads.LoadingAdHandler;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lemon.kettle.tea.cup.R;

@RunWith(RobolectricTestRunner.class)
public class NativeAdWaterfallTest {
    /**
     * Callback log in arrival order, each entry as kind and network joined by a colon.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private LoadingAdHandler handler;

    @Before
    public void setUp() {
        AdCache.instance.entries.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_intersitial);
        // onLoaded logs after calling super, so a show that the load triggers is logged first;
        // that is why the expected order has shown before loaded. onClicked logs before super, so
        // the click precedes whatever the super call causes.
        handler = new LoadingAdHandler(activity.getWindow().getDecorView(), new AdEventListener() {
            @Override
            public void onLoadFailed(String s) {
                super.onLoadFailed(s);
                events.add("failed:" + s);
            }

            @Override
            public void onLoaded(String s) {
                super.onLoaded(s);
                events.add("loaded:" + s);
            }

            @Override
            public void onAdShown(String s) {
                events.add("shown:" + s);
            }

            @Override
            public void onClicked(String s) {
                events.add("clicked:" + s);
                super.onClicked(s);
            }
        });
    }

    /**
     * The slot the handler fills; the tests expect it to hold at most one ad view.
     */
    private ViewGroup wrapper() {
        return (ViewGroup) activity.findViewById(R.id.advert_content_wrapper);
    }

    @Test
    public void showsFirstNetworkThatLoadsAfterOneFails() {
        // facebook with an empty id fails and admob with "unit-1" loads. The log has nothing for
        // inmobi, which comes after admob, so the walk ends at the first network that loads.
        handler.setSources(Arrays.asList(new AdSource("facebook", "p", ""),
                new AdSource("dap", "p", 165582), new AdSource("admob", "p", "unit-1"),
                new AdSource("inmobi", "p", 42L)));
        handler.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("failed:facebook", "shown:admob", "loaded:admob"), events);
        // One pending ad, one view in the slot titled "Sponsored", and nothing left in the cache.
        assertEquals(1, handler.pendingAds.size());
        assertEquals(1, wrapper().getChildCount());
        TextView title = (TextView) wrapper().findViewById(R.id.nativeAdTitle);
        assertEquals("Sponsored", title.getText().toString());
        assertTrue(AdCache.instance.entries.isEmpty());

        // The call-to-action click arrives as the fourth logged event, after the three load
        // callbacks.
        wrapper().findViewById(R.id.nativeAdCallToAction).performClick();
        assertEquals("clicked:admob", events.get(3));
    }

    @Test
    public void laterLoadedAdReplacesTheShownOne() {
        handler.setSources(Arrays.asList(new AdSource("admob", "p", "unit-1"), new AdSource("facebook", "p", "fb-1")));
        handler.load();
        shadowOf(Looper.getMainLooper()).idle();
        // A facebook ad finished loading while the admob one was on screen.
        CachedAd cached = new CachedAd();
        cached.placementKey = "facebook";
        cached.adUnitId = "fb-1";
        AdCache.instance.put(cached);

        // A click refreshes the slot, which takes the cached ad.
        wrapper().findViewById(R.id.nativeAdCallToAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The second-to-last event is the facebook show. The slot still holds one view, and its
        // body text names the cached entry's network and unit id. The cache is empty again because
        // the show took the entry.
        assertEquals("shown:facebook", events.get(events.size() - 2));
        assertEquals(1, wrapper().getChildCount());
        assertEquals("facebook ad fb-1", ((TextView) wrapper().findViewById(R.id.nativeAdBody)).getText().toString());
        assertTrue(AdCache.instance.entries.isEmpty());
    }

    @Test
    public void allNetworksFailingLeavesTheSlotEmpty() {
        // Both sources have empty ids and both fail in order. The wrapper keeps no child but stays
        // visible, so the slot is left empty rather than hidden.
        handler.setSources(Arrays.asList(new AdSource("mobivista", "p", ""), new AdSource("admob", "p", "")));
        handler.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("failed:mobivista", "failed:admob"), events);
        assertEquals(0, wrapper().getChildCount());
        assertEquals(View.VISIBLE, wrapper().getVisibility());
    }
}
