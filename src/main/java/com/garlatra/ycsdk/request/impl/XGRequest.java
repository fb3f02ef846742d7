/*
 * Tells the SDK server the device's XG push token.
 */
package com.garlatra.ycsdk.request.impl;

import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.request.YCSDKRequest;
import com.garlatra.ycsdk.util.YCode;

public class XGRequest extends YCSDKRequest {

    public XGRequest(YCSDKUserInfo user, YCSDKRoleInfo role) {
        super(YCode.HttpCode.XG_CODE, "xg", user);
        // The uid is read once here, so a request built before login sends "" and a later login
        // does not change it.
        params.put("uid", user.getUid());
    }

    /**
     * Calling this again replaces the earlier token, since params is a map.
     */
    public void setToken(String token) {
        params.put("token", token);
    }
}
