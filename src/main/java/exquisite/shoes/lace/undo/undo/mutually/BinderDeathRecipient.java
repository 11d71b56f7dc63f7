/*
 * Receives notice that a remote binder process died and only writes a log line; the constructor
 * ignores the scanner it is given.
 */
package exquisite.shoes.lace.undo.undo.mutually;

import android.os.IBinder;

import exquisite.shoes.lace.the.exquisite.LogUtils;

//SDK 发现远程服务进程挂了的监听
public class BinderDeathRecipient implements IBinder.DeathRecipient {
    public BinderDeathRecipient(JunkCacheScanner scanner) {
    }

    @Override
    public void binderDied() {
        LogUtils.log("---------binderDied----------");
    }
}
