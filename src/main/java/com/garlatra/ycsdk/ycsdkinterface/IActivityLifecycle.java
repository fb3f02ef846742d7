/*
 * Activity lifecycle callbacks that the game's activity forwards to the SDK, and the SDK to its
 * channel proxy.
 */
package com.garlatra.ycsdk.ycsdkinterface;

import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityLifecycle {

    public void onStart();

    public void onPause();

    public void onRestart();

    public void onResume();

    public void onStop();

    public void onDestroy();

    public void onNewIntent(Intent intent);

    public void onConfigurationChanged(Configuration configuration);

    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void onBackPressed();

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}
