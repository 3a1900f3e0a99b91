/*
 * Passes straight through to Android's Log at error and warning level.
 */
package com.weldatra.paysdk.utils;

import android.util.Log;

/***
 * SDK 日志
 *
 */
public class MCLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
