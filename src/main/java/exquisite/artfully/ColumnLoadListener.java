/*
 * Keeps the full screen window manager for an AdTarget and adds no methods of its own.
 */
package exquisite.artfully;

import app.core.AdTarget;

/**
 * Target of the ad column load for the full screen window.
 */
public class ColumnLoadListener implements AdTarget {
    public final FullScreenWindowManager manager;

    public ColumnLoadListener(FullScreenWindowManager manager) {
        this.manager = manager;
    }
}
