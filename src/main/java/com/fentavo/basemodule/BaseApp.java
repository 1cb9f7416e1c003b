package com.fentavo.basemodule;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fentavo.basemodule.utils.sp.SPUtils;

/**
 * Base Application of every module: keeps the running app for toasts and sets up SPUtils and
 * ARouter once per process.
 */
public class BaseApp extends Application {

    /**
     * Null until onCreate runs; getInstance and isDebug both read it.
     */
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * The app's debuggable flag; false while no app exists.
     */
    public static boolean isDebug() {
        return instance != null
                && (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, because isDebug returns false while instance is null.
        instance = this;
        SPUtils.init(this);
        // ARouter's log and debug switches only take effect when set before ARouter.init.
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }
}
