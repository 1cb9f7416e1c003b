/*
 * Stand-in for the update checker library's AppUpdateUtils (com.cretin.www.cretinautoupdatelibrary),
 * which no registry serves: init keeps the application and its config; it checks for nothing.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.content.Context;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

public class AppUpdateUtils {

    private static Context context;
    private static UpdateConfig updateConfig;

    public static void init(Context context, UpdateConfig config) {
        AppUpdateUtils.context = context.getApplicationContext();
        AppUpdateUtils.updateConfig = config;
    }
}
