/*
 * The base of every plug: what it was built with, and empty defaults for the calls a plug may not
 * need.
 */
package com.garlatra.ycsdk.plug;

import android.app.Activity;

import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;

import java.util.Map;

public abstract class YCSDKPlugProxy {

    protected Activity activity;
    protected YCSDKUserInfo user;
    protected YCSDKRoleInfo role;
    protected Proxy proxy;
    /**
     * The ycsdk_pulg asset.
     */
    protected Map<String, String> config;

    public YCSDKPlugProxy(Activity activity, YCSDKUserInfo user, YCSDKRoleInfo role, Proxy proxy, Map<String, String> config) {
        this.activity = activity;
        this.user = user;
        this.role = role;
        this.proxy = proxy;
        this.config = config;
    }

    public void init() {
    }

    public void sdkLogin() {
    }

    public void register() {
    }

    public void login() {
    }

    public void shareData(String title, String content, String contentUrl, String imgUrl, IShareCallback shareListener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
    }
}
