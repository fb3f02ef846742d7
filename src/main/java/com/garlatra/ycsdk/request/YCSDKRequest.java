/*
 * One request to the SDK server: its request code (YCode.HttpCode), its address and its query
 * parameters. Every request carries the user's channel and app codes.
 */
package com.garlatra.ycsdk.request;

import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class YCSDKRequest {

    private static final String HOST = "http://sdk.example/";

    private final int requestCode;
    private final String path;
    protected final YCSDKUserInfo user;
    protected final Map<String, String> params = new HashMap<>();

    protected YCSDKRequest(int requestCode, String path, YCSDKUserInfo user) {
        this.requestCode = requestCode;
        this.path = path;
        this.user = user;
        params.put("channelCode", user.getYcChannelCode());
        params.put("appCode", user.getYcAppCode());
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getUrl() {
        return HOST + path;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
