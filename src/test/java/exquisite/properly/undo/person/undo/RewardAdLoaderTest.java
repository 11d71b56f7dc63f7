/*
 * Tests RewardAdLoader's request timing and its handling of failed campaign images. The first test
 * holds CommonDbHelper's class lock so that the id fetch stalls. The saved offset then has to
 * reach the request through the timeout path and, on the next load, through the path where the ids
 * have arrived. The second test loads three campaigns and fails one template image to see what is
 * dropped and reported.
 */
package exquisite.properly.undo.person.undo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import exquisite.properly.undo.apparently.exquisite.SdkController;
import exquisite.properly.undo.apparently.the.CommonDbHelper;
import exquisite.properly.undo.person.the.RewardLoadState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardAdLoaderTest {
    @Test
    public void loadAfterATimedOutIdFetchSendsItsRequestOnceItsIdsArrive() throws Exception {
        RewardAdLoader loader = new RewardAdLoader(RuntimeEnvironment.getApplication(), "unit-13");
        // maxOffset 10 keeps both saved offsets, 4 and 6, within range.
        loader.rewardUnitSetting.maxOffset = 10;
        RewardLoadState.setOffset("unit-13", 4);
        // The lock is held while the looper jumps 90 s, so the timeout fires before the fetch can
        // reach the store.
        synchronized (CommonDbHelper.class) {
            // The id fetch waits for the store, so the first request goes out on the 90 s timeout.
            loader.load(1, 0, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        }
        // The timed-out request used the saved offset of 4.
        assertEquals(4, loader.offset);
        // After the lock is released, waits up to about 5 s for the delayed fetch to set
        // excludeIds, then 100 ms more for its work to settle.
        for (int i = 0; i < 500 && loader.excludeIds == null; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);

        // The next load's request, which reads the saved offset, goes out as soon as its ids are in.
        RewardLoadState.setOffset("unit-13", 6);
        loader.load(1, 0, false);
        // Polls for up to about 2 s, idling the looper each round, until the request sent for
        // offset 6 is seen.
        for (int i = 0; i < 200 && loader.offset != 6; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, loader.offset);
    }

    /**
     * Builds a campaign with one template holding one image, with URLs made from the id.
     */
    private static RewardCampaign campaign(String id) {
        RewardCampaign campaign = new RewardCampaign();
        campaign.id = id;
        campaign.rewardTemplate = new RewardCampaign.RewardTemplate();
        campaign.rewardTemplate.templateUrl = "https://ads.example/" + id + ".html";
        RewardCampaign.RewardTemplate.TemplateImage image = new RewardCampaign.RewardTemplate.TemplateImage();
        image.imageUrls = Arrays.asList("https://ads.example/" + id + ".png");
        campaign.rewardTemplate.templates = Arrays.asList(image);
        return campaign;
    }

    @Test
    public void failedTemplateImageDropsOnlyItsCampaign() {
        SdkController.getInstance().context = RuntimeEnvironment.getApplication();
        RewardAdLoader loader = new RewardAdLoader(RuntimeEnvironment.getApplication(), "unit-16");
        final List<String> failures = new ArrayList<>();
        loader.loadListener = new RewardLoadListener() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onVideoLoadSuccess() {
            }

            @Override
            public void onVideoLoadFail(String message) {
                failures.add(message);
            }
        };
        RewardCampaign first = campaign("a");
        loader.loadedCampaigns.addAll(Arrays.asList(first, campaign("b"), campaign("c")));

        // The image of campaign "a" fails: the list goes from 3 to 2, and onVideoLoadFail is never
        // called.
        new RewardAdLoader.TemplateImageListener(loader, first, "unit-16").onImageFailed("404", "https://ads.example/a.png");

        assertEquals(2, loader.loadedCampaigns.size());
        assertEquals(Collections.emptyList(), failures);
    }
}
