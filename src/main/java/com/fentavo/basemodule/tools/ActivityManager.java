/*
 * Keeps one process-wide stack of activities, which callers add themselves. currentActivity reads
 * it from the newest end, and finishAllActivity closes and forgets all of them.
 */
package com.fentavo.basemodule.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的 Activity 栈，退出应用时全部关闭
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The newest activity that is still open, or null.
     */
    public Activity currentActivity() {
        // Scans from the top and skips activities that are already finishing or destroyed, since
        // nothing here removes them when they close.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing afterwards drops the references to the finished activities.
        activityStack.clear();
    }
}
