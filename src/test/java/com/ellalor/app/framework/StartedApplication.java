package com.ellalor.app.framework;

import exquisite.shoes.undo.lace.lace.SessionManager;
import exquisite.shoes.undo.the.undo_2;
import lace.undo.undo.vigorously.ChargeMonitor;
import lib.commons.core.config.ConfigHub;
import lib.commons.core.config.StoreHub;

/**
 * The app's framework start as CleanApplication runs it in the main process. The process-wide
 * singletons are cleared first, since Robolectric runs every test in one process.
 */
public class StartedApplication extends HSApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SessionManager.instance = null;
        ChargeMonitor.instance = null;
        StoreHub.INSTANCE = new StoreHub();
        ConfigHub.INSTANCE = new ConfigHub();
        undo_2.calls.clear();
        the();
    }
}
