// Stand-in for the swipe menu's ad SDK helper (recent page ad). No ads are loaded: prepare and
// load do nothing, so the recent page shows only apps.
package swipe.ads.core;

public class AdHelper {
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }

    public void load() {
    }
}
