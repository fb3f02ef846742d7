/*
 * Stand-in for the Baidu game SDK (not rebuilt): the ad page that follows the activity's
 * lifecycle. It shows no ads; it logs the lifecycle calls it gets.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {
    private static final String TAG = "BDGameSDK";

    public interface Listener {
        void onClose();
    }

    public ActivityAdPage(Activity activity, Listener listener) {
        Log.i(TAG, "ad page created");
    }

    public void onResume() {
        Log.i(TAG, "ad page resume");
    }

    public void onPause() {
        Log.i(TAG, "ad page pause");
    }

    public void onStop() {
        Log.i(TAG, "ad page stop");
    }

    public void onDestroy() {
        Log.i(TAG, "ad page destroy");
    }
}
