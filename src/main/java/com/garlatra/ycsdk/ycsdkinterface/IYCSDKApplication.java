/*
 * Mirrors the Application lifecycle callbacks so an implementation can forward each one to the
 * SDK, always passing along the platform Proxy.
 */
package com.garlatra.ycsdk.ycsdkinterface;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.data.YCSDKParams;

/**
 * Application 内生命周期与SDK对接 接口
 */

public interface IYCSDKApplication {



    public void applicationAttachBaseContext(Application self, Context base, Proxy proxy);


    /**
     * Only onCreate receives YCSDKParams, the app code and the channel code. Setup that needs them
     * belongs here, not in applicationAttachBaseContext.
     */
    public void applicationOnCreate(Application self, Proxy proxy, YCSDKParams ycsdkParams, String appCode, String channelCode);

    public void applicationOnTerminate(Proxy proxy);


    public void applicationOnConfigurationChanged(Configuration newConfig, Proxy proxy);

    public void applicationOnLowMemory(Proxy proxy);


    public void applicationOnTrimMemory(int level, Proxy proxy);
}
