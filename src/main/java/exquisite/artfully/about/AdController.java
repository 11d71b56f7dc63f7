/*
 * Starts one ad load at a time through AdLoader, installing an AdListenerImpl for the given target
 * before each load. Within this class only release clears loading, so further load calls do
 * nothing until release runs.
 */
package exquisite.artfully.about;

import android.content.Context;

import app.core.AdTarget;
import app.sdk.ad.AdLoader;

public class AdController
{
    public boolean loading = false;
    public Context context;
    public AdLoader   mobulaAd;

    public AdController(Context context)
    {
        this.context = context;

        mobulaAd = new AdLoader();
    }

    public void release()
    {
        loading = false;

        mobulaAd.setMobulaAdListener(null);
    }

    public void load(final AdTarget target)
    {
        if (loading)
            return;

        mobulaAd.setMobulaAdListener(new AdListenerImpl(this, target));

        loading = true;

        mobulaAd.load();
    }
}
