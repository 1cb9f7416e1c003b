/*
 * Small app-wide helpers: an API-level check, the name of the front activity taken from the app's
 * own ActivityManager stack, dp-to-px conversion, the installed version name, and building a
 * marked day for the calendar view.
 */
package com.fentavo.basemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.haibin.calendarview.Calendar;
import com.fentavo.basemodule.BaseApp;
import com.fentavo.basemodule.tools.ActivityManager;

public class AppUtils {

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * The class name of the activity in front, or "" when none is open.
     */
    public static String getRunningActivityName(Context context) {
        // The context argument is not used; the answer comes from the app's activity stack.
        Activity activity = ActivityManager.getAppManager().currentActivity();
        return activity == null ? "" : activity.getClass().getName();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px. Negative inputs are cut toward zero instead, so
        // -1 dp at density 2 gives -1.5, which becomes -1.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getVersionName() {
        try {
            return BaseApp.getInstance().getPackageManager()
                    .getPackageInfo(BaseApp.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get an empty string rather than an exception when the package lookup fails.
            return "";
        }
    }

    /**
     * 月历上标记的一天：颜色与标记文字
     */
    public static Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
}
