/*
 * On start, sets up the clean session and manager singletons, registers three component classes
 * under string keys and points WApplication's static fields at this instance. It then checks the
 * running-process list to decide whether this is the main process; only then does it flag
 * isMainProcess and call startMainProcess, discarding any throwable it throws. The final plugin
 * initializer call runs in every process.
 */
package lemon.kettle.tea.cup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import boost.tip.more.WApplication;

import cleaner.core.base.module.manager.CleanManager;
import cleaner.core.base.module.session.CleanSession;

import com.ellalor.app.framework.HSApplication;

import java.util.List;

import lemon.kettle.tea.cup.base.MainActivity;
import lemon.kettle.tea.cup.base.SplashActivity;
import lemon.kettle.tea.cup.toolbar.ToolbarService;

public class CleanApplication extends HSApplication {

    public static Application application;


    @Override
    public void onCreate() {
        super.onCreate();


        // The session is replaced on every create, while the manager is built only when none
        // exists yet.
        CleanSession.instance = new CleanSession();

        if (CleanManager.instance == null) {
            CleanManager.instance = new CleanManager(this);
        }


        registerClass("FGROD", ToolbarService.class);
        registerClass("K-MN-ACT", MainActivity.class);
        registerClass("A_KEY-SPLD", SplashActivity.class);


        WApplication.instance = this;
        WApplication.context = WApplication.appContext = this;



        // True when running in the main process (or when the process list is unavailable)
        boolean inMainProcess = false;



        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();


        // A null process list counts as the main process.
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : procInfos) {
                // A match needs both the package-named process and this process's own pid.
                if (info.processName.equals(getPackageName())) {
                    if (info.pid == android.os.Process.myPid()) {
                        inMainProcess = true;
                        break;
                    }
                }
            }
        } else {
            inMainProcess = true;
        }


        if (inMainProcess) {
            isMainProcess.set(true);
            try {
                startMainProcess();
            } catch (Throwable ex) {

            }
        }
        application = this;
        sdk.plugin.core.base.module.init.setup.common.internal.loader.Initializer.instance.init(null, null);

    }

    /**
     * Returns WApplication.instance, which onCreate sets to this application.
     */
    public static Application getApp() {
        return WApplication.instance;
    }


    public static boolean about;

}
