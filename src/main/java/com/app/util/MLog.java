/*
 * Thin wrappers over android.util.Log. Only the debug level has a form without a tag, and that
 * form falls back to TAG.
 */
package com.app.util;

import android.util.Log;

/**
 * 日志
 */
public class MLog {

    public static final String TAG = "applog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
