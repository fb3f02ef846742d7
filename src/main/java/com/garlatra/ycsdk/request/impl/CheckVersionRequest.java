/*
 * Asks the server whether a newer version of the app is out; sends the app's version.
 */
package com.garlatra.ycsdk.request.impl;

import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.request.YCSDKRequest;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.util.YCode;

public class CheckVersionRequest extends YCSDKRequest {

    public CheckVersionRequest(YCSDKUserInfo user, YCSDKRoleInfo role) {
        super(YCode.HttpCode.CHECK_VERSION, "version", user);
        params.put("version", YCUtil.AppUtil.getVersionName());
    }
}
