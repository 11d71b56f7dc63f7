/*
 * Shows a post-uninstall screen with a residue size and an ad. onCreate fills the size text and
 * wires the close control to UninstallCloseListener. It then makes the ad wrapper visible and
 * loads ads from an ordered source list through LoadingAdHandler with UninstallAdCallback.
 */
package boost.tip.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.lib.common.res.text.ResUtils;

import cleaner.app.core.LayoutIds;
import cleaner.app.core.StringIds;
import cleaner.app.core.ViewIds;
import cleaner.app.core.ads.AdSource;
import cleaner.app.core.ads.LoadingAdHandler;
import cleaner.app.core.callback.UninstallAdCallback;
import cleaner.app.core.callback.UninstallCloseListener;
import cleaner.app.core.config.AdSettings;
import cleaner.app.core.util.ScreenUtil;

import java.util.ArrayList;

import toolkit.ads.slot.helper.AdSlotHelper;

public class UninstallActivity extends AbsActivity {

    public TextView sizeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.act_at_uninstall);
        ScreenUtil.setStatusBar(getWindow(), findViewById(ViewIds.status_bar));

        sizeText = (TextView) findViewById(ViewIds.clean_size);

        // The size is drawn at random, not measured. Math.random() in [0, 1) gives 150 to 249; for
        // example, 0.372 gives 187.2, which truncates to 187.
        int size = (int) (Math.random() * 100.0d + 150.0d);
        String format = ResUtils.getString(StringIds.d_fmt_clean_residue_size);

        // The number gets an M suffix and fills the resource format's placeholder, for example
        // 187M.
        String sizeForm = size + "M";
        sizeText.setText(String.format(format, sizeForm));
        findViewById(ViewIds.layout_close).setOnClickListener(new UninstallCloseListener(this));
        // The ad wrapper is shown before any ad has loaded.
        findViewById(ViewIds.advert_content_wrapper).setVisibility(View.VISIBLE);
        LoadingAdHandler loadingAdHandler = new LoadingAdHandler(getWindow().getDecorView(), new UninstallAdCallback(this));
        // Sources keep their insertion order. The first two are added only when AdSettings allows
        // them for d_auto_uninstall (default true); the other four are always added.
        ArrayList<AdSource> configs = new ArrayList<>();
        if (AdSettings.isFacebookEnabled("d_auto_uninstall", true)) {
            AdSlotHelper.addSource("facebook", "d_auto_uninstall", "YOUR_FACEBOOK_PLACEMENT_ID", configs);
        }
        if (AdSettings.isAdmobEnabled("d_auto_uninstall", true)) {
            AdSlotHelper.addSource("admob", "d_auto_uninstall", "YOUR_ADMOB_UNIT_ID", configs);
        }
        configs.add(new AdSource("adx", "YOUR_ADX_UNIT_ID"));
        configs.add(new AdSource("mobivista", "d_auto_uninstall", "YOUR_MOBVISTA_UNIT_ID"));
        configs.add(new AdSource("inmobi", "d_auto_uninstall", 0L));
        // This is the same source set as OptimalActivity, keyed by d_auto_uninstall instead of
        // d_auto_clean.
        configs.add(new AdSource("dap", "d_auto_uninstall", 165582));
        loadingAdHandler.setSources(configs);
        loadingAdHandler.load();
    }
}
