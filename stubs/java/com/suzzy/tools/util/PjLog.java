/*
 * Stand-in for the suzzy tools library (no registry serves it): its log helper.
 */
package com.suzzy.tools.util;

import android.util.Log;

public class PjLog {

    public static void d(String msg) {
        Log.d("PjLog", msg);
    }
}
