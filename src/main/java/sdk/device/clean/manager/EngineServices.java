/*
 * Binds each engine service class at most once per process, using BIND_AUTO_CREATE so that binding
 * alone creates the service. Callers pass the service class before they use its engine. The shared
 * set records what has been bound, and all bindings share one connection.
 */
package sdk.device.clean.manager;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ellalor.app.framework.HSApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The engine's services, whose binders are the scanners: a manager binds its service when it is
 * first used in the process.
 */
public class EngineServices {
    /** The services bound in this process. */
    public static final Set<Class<?>> bound = new HashSet<>();

    /**
     * The binder passed in is not stored; the binding only keeps the service running while it
     * lasts.
     */
    private static final ServiceConnection CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * synchronized makes the check-and-add on the HashSet a single step when several threads call
     * at once.
     */
    public static synchronized void bind(Class<? extends Service> service) {
        // add returns false for a class already in the set, so repeat calls do nothing. A class
        // stays in the set even after its service disconnects.
        if (bound.add(service)) {
            Context context = HSApplication.context;
            // Binds with the application context from HSApplication, so the binding is not tied to
            // any activity.
            context.bindService(new Intent(context, service), CONNECTION, Context.BIND_AUTO_CREATE);
        }
    }
}
