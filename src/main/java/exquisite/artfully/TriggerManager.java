/*
 * Only mutable fields: screenRect starts empty, probeView null, the heights 0 and fullScreen
 * false, until the listener fills them.
 */
package exquisite.artfully;

import android.graphics.Rect;
import android.view.View;

/**
 * What the layout probe listener reads and writes: the probe view, the screen heights that count
 * as full screen, and the result.
 */
public class TriggerManager {
    public Rect screenRect = new Rect();
    public View probeView;
    public int fullHeight;
    public int halfHeight;
    public boolean fullScreen;
}
