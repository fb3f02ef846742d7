/*
 * The SDK's log: prints to the Android log only while debug is on (YCSDK.doSetDebug).
 */
package com.garlatra.ycsdk.util;

import android.util.Log;

public class YCLog {

    public static boolean debug = false;

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
