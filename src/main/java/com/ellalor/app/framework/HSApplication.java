package com.ellalor.app.framework;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's framework base: keeps the application context for every part of the app and the
 * classes registered under keys, and runs the main-process start in {@link #the()}.
 */
public class HSApplication extends Application {

    public static Context context;

    public static Context appContext;

    /** Set by the subclass once this process is known to be the main one. */
    protected final AtomicBoolean undo_5 = new AtomicBoolean(false);

    private static final Map<String, Class<?>> classes = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        appContext = getApplicationContext();
        boost.tip.more.WApplication.context = boost.tip.more.WApplication.appContext = appContext;
    }

    protected void undo(String key, Class<?> cls) {
        classes.put(key, cls);
    }

    /** The main-process start. */
    protected void the() {
    }
}
