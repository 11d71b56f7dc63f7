/*
 * Bound service that hands every client the binder from JunkCacheScanner; onCreate sets up
 * CleanLog first, since Android runs onCreate before any onBind call.
 */
package com.ellalor.device.clean.junk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import lib.device.clean.common.utils.CleanLog;
import exquisite.shoes.lace.undo.undo.mutually.JunkCacheScanner;

public class JunkService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return JunkCacheScanner.getBinder();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        CleanLog.init();
    }
}
