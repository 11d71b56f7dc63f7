/*
 * Application base that stores the process's contexts in static fields and keeps a key-to-class
 * registry. A subclass registers its classes, then calls startMainProcess. That call starts a
 * service, registers lifecycle tracking, and starts the config, charge and swipe parts.
 */
package com.ellalor.app.framework;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ellalor.commons.config.RemoteConfigProvider;

import exquisite.shoes.undo.lace.SessionLifecycleCallbacks;
import lace.undo.undo.vigorously.ChargeMonitor;
import lemon.kettle.tea.cup.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's framework base: keeps the application context for every part of the app and the
 * classes registered under keys, and runs the main-process start in {@link #startMainProcess()}.
 */
public class HSApplication extends Application {

    /**
     * Both contexts stay null until onCreate runs, so static readers elsewhere need the
     * application created first.
     */
    public static Context context;

    public static Context appContext;

    /** Set by the subclass once this process is known to be the main one. */
    protected final AtomicBoolean isMainProcess = new AtomicBoolean(false);

    /**
     * Static, so entries last for the whole process; registering a key again replaces its class.
     */
    private static final Map<String, Class<?>> classes = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        appContext = getApplicationContext();
    }

    protected void registerClass(String key, Class<?> cls) {
        classes.put(key, cls);
    }

    /** The main-process start. */
    protected void startMainProcess() {
        // A class must be registered under "FGROD" before this call, or the Intent has no class to
        // start.
        startService(new Intent(this, classes.get("FGROD")));
        registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks());
        RemoteConfigProvider.load(this, getString(R.string.remote_config_url));
        ChargeMonitor.getInstance(this);
        exquisite.artfully.SwipeManager.start(this);
        new swipe.app.startup.AppInitializer(this);
    }
}
