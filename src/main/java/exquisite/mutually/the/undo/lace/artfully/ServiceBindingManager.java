/*
 * Keeps one process-wide ServiceBindingManager and gives callers bind and unbind entry points
 * keyed by ConnectionKey. The string-based overloads build a key from action, package and flags,
 * then forward to the abstract key-based methods, which the concrete manager created in
 * getInstance implements. ConnectionKey's equals and hashCode use the same four fields, so keys
 * built from equal values are interchangeable.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Arrays;

/**
 * Shared manager that binds and unbinds services.
 */
public abstract class ServiceBindingManager {
    public static final Object LOCK = new Object();
    public static ServiceBindingManager instance;

    public static ServiceBindingManager getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // The application context is stored instead of the caller's context, so the shared
                // instance does not keep an Activity or Service context alive.
                instance = new DefaultServiceBindingManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    public abstract void unbindService(ConnectionKey key,
                                       ServiceConnection conn, String logTag);

    public void unbindService(String className, String packageName, int flags,
                              ServiceConnection conn,
                              String logTag) {
        unbindService(new ConnectionKey(className, packageName, flags), conn,
                logTag);
    }

    public abstract boolean bindService(ConnectionKey key,
                                        ServiceConnection conn, String logTag);

    public boolean bindService(String className, String packageName, int flags,
                               ServiceConnection conn,
                               String logTag) {
        return bindService(new ConnectionKey(className, packageName, flags), conn,
                logTag);
    }

    public static final class ConnectionKey {

        public final String action;
        public final String packageName;
        public final int flags;
        public final ComponentName component;

        @Override
        public final int hashCode() {
            // Hashes the same four fields that equals compares, so equal keys always have equal
            // hashes; for example, two keys built from action "A", package "p" and flags 0 hash
            // the same.
            return Arrays.hashCode(new Object[]{action, packageName, component, flags});
        }

        public ConnectionKey(String action, String packageName, int flags) {
            // Both action and packageName are required here, so every key made by this constructor
            // has a non-null action and a null component.
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.checkNotNull(action);
            this.action = action;
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.checkNotNull(packageName);
            this.packageName = packageName;
            component = null;
            this.flags = flags;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectionKey)) {
                return false;
            }
            ConnectionKey other = (ConnectionKey) obj;
            return exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.equal(action, other.action)
                    && exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.equal(packageName, other.packageName)
                    && exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.equal(component, other.component)
                    && flags == other.flags;
        }

        @Override
        public final String toString() {
            return action == null ? component.flattenToString() : action;
        }

        public final Intent toIntent() {
            // When there is an action, the Intent targets that action restricted to packageName,
            // so only services in that package can match.
            return action != null ? new Intent(action).setPackage(packageName) :
                    new Intent().setComponent(component);
        }
    }
}
