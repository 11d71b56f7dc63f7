// Stand-in for the ad SDK's native ad loader used by the swipe ad column. It keeps the listener
// it is given; load() starts nothing (the ad column is off, FeatureChecker).
package app.sdk.ad;

import com.duapps.ad.DuAdListener;

public class AdLoader {
    public DuAdListener listener;

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    /**
     * Empty: the kept listener never fires.
     */
    public void load() {
    }
}
