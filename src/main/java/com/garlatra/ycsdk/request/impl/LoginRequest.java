/*
 * Logs the channel's user in at the SDK server, which answers with the game's uid, token and
 * passport.
 */
package com.garlatra.ycsdk.request.impl;

import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.request.YCSDKRequest;
import com.garlatra.ycsdk.util.YCode;

public class LoginRequest extends YCSDKRequest {

    public LoginRequest(YCSDKUserInfo user, YCSDKRoleInfo role) {
        super(YCode.HttpCode.LOGIN_CODE, "login", user);
    }

    /**
     * The channel's uid and token, in the order of Proxy.IProxyListener.proxyLoginSuccess.
     */
    public void setParams(String uid, String token, String sdkVersion) {
        params.put("uid", uid);
        params.put("token", token);
        params.put("sdkVersion", sdkVersion);
    }
}
