/*
 * Sends error and debug messages to Android's log under one fixed tag.
 */
package com.fentavo.basemodule.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "weather";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
