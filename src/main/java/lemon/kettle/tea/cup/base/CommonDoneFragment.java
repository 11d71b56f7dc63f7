/*
 * Looks up the done page's views in initViews, attaches PaddingLayoutListener to the header's
 * layout passes, and starts loading an ad with DoneAdListener. onShow then fades three views in,
 * each with its own listener.
 */
package lemon.kettle.tea.cup.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import boost.tip.more.viewpage.AbstractFragment;
import casually.undo.undo.undo.lace.DoneAdListener;
import casually.undo.undo.undo.lace.PaddingLayoutListener;
import casually.undo.undo.undo.lace.ShowDoneViewsListener;
import casually.undo.undo.undo.lace.TextVisibilityAnimationListener;
import casually.undo.undo.undo.lace.TextVisibilityListener;
import cleaner.app.core.ads.AdSource;
import cleaner.app.core.ads.LoadingAdHandler;
import lemon.kettle.tea.cup.R;

import java.util.Arrays;

/**
 * Page 101: the done page. Its header and texts fade in; with ads off the ad slot's placeholder
 * is hidden and the header's texts are shown.
 */
public class CommonDoneFragment extends AbstractFragment {
    public ViewGroup adContainer;
    public View headerView;
    public TextView resultText;
    public TextView tipText;

    @Override
    public int getLayoutId() {
        return R.layout.common_done_fragment;
    }

    @Override
    public void initViews() {
        headerView = rootView.findViewById(R.id.done_header);
        adContainer = (ViewGroup) rootView.findViewById(R.id.done_ad_container);
        resultText = (TextView) rootView.findViewById(R.id.done_result_text);
        tipText = (TextView) rootView.findViewById(R.id.done_tip_text);
        // Global layout fires on every layout pass of the tree, once the header has its size;
        // PaddingLayoutListener gets the ad container cast to LinearLayout, so that view must be
        // one.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new PaddingLayoutListener(this, (LinearLayout) adContainer, headerView));
        LoadingAdHandler adHandler = new LoadingAdHandler(rootView, new DoneAdListener(this));
        // Two sources share the d_done_page placement, with Facebook listed before AdMob.
        adHandler.setSources(Arrays.asList(new AdSource("facebook", "d_done_page", "YOUR_FACEBOOK_PLACEMENT_ID"),
                new AdSource("admob", "d_done_page", "YOUR_ADMOB_UNIT_ID")));
        adHandler.load();
    }

    @Override
    public void onShow() {
        // All three start together and end at 300, 500 and 700 ms, so the header, the ad container
        // and the whole page finish in that order.
        headerView.startAnimation(fadeIn(300, new ShowDoneViewsListener(this)));
        adContainer.startAnimation(fadeIn(500, new TextVisibilityListener(this, resultText)));
        rootView.startAnimation(fadeIn(700, new TextVisibilityAnimationListener(this, tipText)));
    }

    /**
     * Makes a fresh 0-to-1 alpha animation on each call; no fill-after is set, so the view returns
     * to its own alpha when the animation ends.
     */
    public static Animation fadeIn(long duration, Animation.AnimationListener listener) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        return animation;
    }
}
