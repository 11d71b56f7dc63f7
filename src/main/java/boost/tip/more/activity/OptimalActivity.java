/*
 * Plays an optimizing screen followed by a done state. onCreate starts the center animation, a
 * count tween over the installed-package list and an ad load, and the first window focus schedules
 * startFly. startFly records the center point and posts staggered FlyAnimation runs that bring app
 * icons from the side views into the center. FlyAnimationListener counts rounds on topView: it
 * reruns initViews and startFly once, then posts FlyAnimationEndTask, which sets canFinish so back
 * can close the screen. The public fields are the shared state that these helper classes read and
 * write.
 */
package boost.tip.more.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import boost.tip.more.view.CleanDoneView;

import cleaner.app.core.AnimIds;
import cleaner.app.core.LayoutIds;
import cleaner.app.core.ViewIds;
import cleaner.app.core.ads.AdSource;
import cleaner.app.core.ads.LoadingAdHandler;
import cleaner.app.core.apps.AppInfoUtil;
import cleaner.app.core.callback.CenterAnimListener;
import cleaner.app.core.callback.CountEndListener;
import cleaner.app.core.callback.CountUpdateListener;
import cleaner.app.core.callback.OptimalAdCallback;
import cleaner.app.core.callback.OptimalCloseListener;
import cleaner.app.core.config.AdSettings;
import cleaner.app.core.task.UiTasks;
import cleaner.app.core.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import toolkit.ads.slot.helper.AdSlotHelper;
import toolkit.anim.value.Tween;

public class OptimalActivity extends AbsActivity {

    /**
     * These are the icon views that fly in; initViews reassigns them before the second round.
     */
    public ImageView topView, left1View, left2View, left3View, right1View, right2View, right3View, centerView;
    /**
     * Holds the installed packages from AppInfoUtil; fly picks a random entry for each icon, and
     * onCreate counts the list.
     */
    public List<PackageInfo> packages;
    public Animation centerAnim;
    public int size = 0;
    public FrameLayout doneFrame;
    public TextView scanProcessText;
    public View optimizingView;
    public boolean started;
    public View performanceView;
    public long elapsed;
    /**
     * Counts finished topView flights; a value of 0 means the first round is still running.
     */
    public int animRound;
    /**
     * The target point is the center of centerView in parent coordinates, set by startFly before
     * any flight runs.
     */
    public float centerX;

    public float centerY;
    public CleanDoneView doneView;

    /**
     * FlyAnimationEndTask sets this flag; until then, back presses are ignored.
     */
    public boolean canFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.act_sat_clean);
        ScreenUtil.setStatusBar(getWindow(), findViewById(ViewIds.status_bar));

        // initViews must run before packages.size() below, because it fills packages.
        initViews();
        centerView = (ImageView) findViewById(ViewIds.center);
        optimizingView = findViewById(ViewIds.optimazing);
        scanProcessText = (TextView) findViewById(ViewIds.scan_process);
        performanceView = findViewById(ViewIds.optimal_performance);
        doneView = (CleanDoneView) findViewById(ViewIds.common_done_before_dv);
        doneFrame = (FrameLayout) findViewById(ViewIds.center_done);

        centerAnim = AnimationUtils.loadAnimation(getApplicationContext(), AnimIds.optimal_anim);
        centerAnim.setAnimationListener(new CenterAnimListener(this));
        centerView.startAnimation(centerAnim);
        findViewById(ViewIds.close).setOnClickListener(new OptimalCloseListener(this));

        // size keeps the create-time count, even though initViews reloads packages later.
        size = packages.size();

        // With 0 or 1 packages there is nothing to count, so neither the tween nor the fade runs.
        // With 10 packages the tween counts 0 to 9 over 5.6 s, easing in and out.
        if (size > 1) {

            Tween tween = Tween.ofInt(0, size - 1);
            tween.setDuration(5600L);
            tween.setInterpolator(new AccelerateDecelerateInterpolator());
            tween.addUpdateListener(new CountUpdateListener(this));
            tween.addListener(new CountEndListener(this));
            tween.start();

            AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(1500);
            // The fade starts 4.1 s in and ends at 5.6 s, together with the count tween, and the
            // view stays faded afterward.
            fadeOut.setStartOffset(4100);
            fadeOut.setFillAfter(true);
            optimizingView.startAnimation(fadeOut);
        }

        LoadingAdHandler loadingAdHandler = new LoadingAdHandler(getWindow().getDecorView(), new OptimalAdCallback(this));

        // Sources keep their insertion order. The first two are added only when their AdSettings
        // check for d_auto_clean passes (default true); the other four are always added.
        ArrayList<AdSource> configs = new ArrayList<>();

        if (AdSettings.isFacebookEnabled("d_auto_clean", true))
            AdSlotHelper.addSource("facebook", "d_auto_clean", "YOUR_FACEBOOK_PLACEMENT_ID", configs);

        if (AdSettings.isAdmobEnabled("d_auto_clean", true))
            AdSlotHelper.addSource("admob", "d_auto_clean", "YOUR_ADMOB_UNIT_ID", configs);

        configs.add(new AdSource("adx", "YOUR_ADX_UNIT_ID"));
        configs.add(new AdSource("mobivista", "d_auto_clean", "YOUR_MOBVISTA_UNIT_ID"));
        configs.add(new AdSource("inmobi", "d_auto_clean", 0L));
        configs.add(new AdSource("dap", "d_auto_clean", 165582));

        loadingAdHandler.setSources(configs);
        loadingAdHandler.load();
    }

    public OptimalActivity() {
        new AtomicInteger();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

    }

    /**
     * Sets started as well, which covers calls from FlyAnimationListener. The delays stagger the
     * seven icons from 0 to 1000 ms, and topView goes first, so its end, which drives the round
     * logic, comes before the others.
     */
    public void startFly() {
        started = true;
        // The center is read from the current layout positions, which is why the first call waits
        // for window focus.
        centerX = centerView.getX() + centerView.getWidth() / 2;
        centerY = centerView.getY() + centerView.getHeight() / 2;
        fly(0, topView);
        fly(200, left1View);
        fly(400, right1View);
        fly(600, left2View);
        fly(800, right2View);
        fly(900, left3View);
        fly(1000, right3View);
    }


    /**
     * Repeated lookups return the same views; the real change on a second call is a freshly loaded
     * packages list.
     */
    public final void initViews() {
        topView = (ImageView) findViewById(ViewIds.top);
        left1View = (ImageView) findViewById(ViewIds.left1);

        left2View = (ImageView) findViewById(ViewIds.left2);
        left3View = (ImageView) findViewById(ViewIds.left3);
        right1View = (ImageView) findViewById(ViewIds.right1);
        right2View = (ImageView) findViewById(ViewIds.right2);
        right3View = (ImageView) findViewById(ViewIds.right3);
        packages = AppInfoUtil.getInstalledPackages();
    }


    @Override
    public void onBackPressed() {

        if (!canFinish) {
            return;
        }
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && !started) {
            // Set now, so focus gained again before the delay ends does not start a second flight.
            started = true;
            // The 500 ms delay lets layout settle before startFly reads view positions.
            UiTasks.postDelayed(500, new Runnable() {
                @Override
                public void run() {
                    startFly();
                }
            });

        }
    }

    /**
     * When packages is non-empty, the view gets a random app icon; otherwise it keeps its current
     * image. Either way, the flight is posted after delay ms. Math.random() * size, truncated,
     * gives an index from 0 to size - 1; for example, size 40 and 0.63 give 25.
     */
    public final void fly(int delay, ImageView view) {
        int size = packages.size();
        if (size > 0)
            view.setImageBitmap(AppInfoUtil.getAppIcon(packages.get((int) (Math.random() * size)).packageName));
        UiTasks.postDelayed(delay, new FlyAnimation(this, view));
    }
}
