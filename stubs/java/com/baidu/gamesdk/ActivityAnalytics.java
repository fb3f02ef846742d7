/*
 * Stand-in for the Baidu game SDK (not rebuilt): activity analytics. It reports nowhere; it logs
 * the lifecycle calls it gets.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAnalytics {
    private static final String TAG = "BDGameSDK";

    public ActivityAnalytics(Activity activity) {
        Log.i(TAG, "analytics created");
    }

    public void onResume() {
        Log.i(TAG, "analytics resume");
    }

    public void onPause() {
        Log.i(TAG, "analytics pause");
    }
}
