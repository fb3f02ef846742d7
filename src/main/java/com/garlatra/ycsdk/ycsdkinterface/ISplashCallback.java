/*
 * Called once the splash images have all been shown.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface ISplashCallback {

    public void splashComplete();
}
