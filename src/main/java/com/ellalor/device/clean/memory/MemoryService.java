/*
 * Bound service that serves MemoryScanner's binder and, the first time it is created, reports
 * whether the device looks rooted. onCreate reads a HasLogDeviceRoot flag from the
 * LIB_CLEAN_SINGLE_PROCESS_PREFS file. If the flag is unset, it runs isRooted, logs the result,
 * sends it as a LibClean_DeviceRoot event, and then sets the flag so later creations skip the
 * checks. isRooted tries the cheap checks first, build tags and known su files, before it runs any
 * shell command, and it returns on the first hit.
 */
package com.ellalor.device.clean.memory;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import com.ellalor.app.framework.HSApplication;

import lib.device.analytics.event.EventLogger;
import lib.device.clean.common.utils.CleanLog;
import lib.device.clean.common.utils.ShellUtils;
import exquisite.shoes.lace.undo.the.MemoryScanner;
import lib.device.storage.prefs.PrefsFile;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class MemoryService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return MemoryScanner.getBinder();
    }

    @Override
    public void onCreate()
    {

        super.onCreate();
        Context context = HSApplication.context;
        // The flag is only written after the event is sent, so if the process dies between the two
        // steps, the check and the event run again on the next create.
        boolean hasLogged = (new PrefsFile(context, "LIB_CLEAN_SINGLE_PROCESS_PREFS")).getBoolean("HasLogDeviceRoot", false);
        if (!hasLogged)
        {
            boolean rooted = isRooted();
            CleanLog.log("isDeviceRooted:" + rooted);
            EventLogger.logEvent("LibClean_DeviceRoot", "DeviceRoot", rooted + "");
            CleanLog.log("Log to flurry " + "DeviceRoot" + ":" + rooted);
            context = HSApplication.context;
            (new PrefsFile(context, "LIB_CLEAN_SINGLE_PROCESS_PREFS")).putBoolean("HasLogDeviceRoot", true);
        }
    }

    // Checks build tags (on real devices only), known su binaries, "which su" output and finally running su.
    private boolean isRooted() {
        // Set to 1 for the sdk or google_sdk products, or when android_id is null; it only stops
        // the test-keys check, and the file and command checks still run.
        int emulator = 0;
        String tags = Build.TAGS;
        String product = Build.PRODUCT;
        if ((("sdk".equals(product)) || ("google_sdk".equals(product)) || (Settings.Secure.getString(HSApplication.context.getContentResolver(), "android_id") == null)))
            emulator = 1;

        if ((emulator == 0) && (tags != null) && (tags.contains("test-keys")))
        {
            CleanLog.log("isRooted:true from test-keys");
            return true;
        }
        // The first of these paths that exists is enough to return true; the rest are not checked.
        String[] paths = new String[] { "/system/xbin/su", "/system/bin/su", "/su/bin/su", "/system/app/Superuser.apk" };
        int pathCount = paths.length;
        int pathIndex = 0;
        while (pathIndex < pathCount)
        {
            String path = paths[pathIndex];
            if (new File(path).exists())
            {
                CleanLog.log("isRooted:true from " + path);
                return true;
            }
            pathIndex += 1;
        }
        // Each command's output lines are scanned; a line containing su, for example
        // /system/xbin/su, counts as rooted, and null lines are skipped.
        String[] commands = {"which su", "/system/bin/which su", "/system/xbin/which su" };
        int commandCount = commands.length;
        int commandIndex = 0;
        while (commandIndex < commandCount)
        {
            String command = commands[commandIndex];
            CleanLog.log("cmd:" + command);
            List output = ShellUtils.execute(command);
            CleanLog.log("stdOutList.size:" + output.size());
            Iterator iterator = output.iterator();
            while (iterator.hasNext())
            {
                String line = (String)iterator.next();
                if ((line == null) || (!line.contains("su")))
                    continue;
                CleanLog.log("isRooted:true from cmd:" + command + " result:" + line);
                return true;
            }
            commandIndex += 1;
        }
        // Last check: it runs su itself, and any non-null output line counts as rooted, while
        // empty output falls through to false.
        List suOutput = ShellUtils.execute("su");
        CleanLog.log("quietly " + false + ", cmd: " + "su");
        Iterator suIterator = suOutput.iterator();
        while (suIterator.hasNext())
        {
            String suLine = (String)suIterator.next();
            if (suLine == null)
                continue;
            CleanLog.log("isRooted:true from cmd:su result:" + suLine);
            return true;
        }
        return false;
    }
}
