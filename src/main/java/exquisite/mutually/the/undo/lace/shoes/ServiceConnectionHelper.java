/*
 * Binds and unbinds services through a Context, using one lazily created shared instance. Before
 * binding an Intent that names a component, it checks whether that component's package is in the
 * stopped state and refuses to bind if it is.
 */
package exquisite.mutually.the.undo.lace.shoes;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import exquisite.mutually.the.undo.lace.about.PackageManagers;


/**
 * Binds and unbinds services, skipping packages that are stopped.
 */
public class ServiceConnectionHelper {
    public static final Object LOCK = new Object();
    public static volatile ServiceConnectionHelper instance;

    public ServiceConnectionHelper() {
    }

    public static ServiceConnectionHelper getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check under LOCK keeps two threads from each creating
        // one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ServiceConnectionHelper();
                }
            }
        }
        return instance;
    }

    public void onConnect() {
    }

    public void onDisconnect() {
    }

    @SuppressLint("UntrackedBindService")
    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    public boolean bindService(Context context, Intent intent,
                               ServiceConnection connection, int flags) {
        return bindService(context, context.getClass().getName(), intent, connection, flags);
    }

    public boolean bindService(Context context, String localClassName, Intent intent,
                               ServiceConnection connection, int flags) {
        ComponentName componentName = intent.getComponent();
        boolean isStopped;
        // Only explicit intents are checked; an intent without a component is bound without
        // looking up any package.
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            try {
                isStopped = (PackageManagers.forContext(context).getApplicationInfo(packageName, 0).flags
                        & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found is treated as not stopped, so the bind is still
                // attempted and the Context decides the outcome.
                isStopped = false;
            }
        } else {
            isStopped = false;
        }
        if (isStopped) {
            return false;
        }
        return context.bindService(intent, connection, flags);
    }
}
