/*
 * The player as the SDK knows them: the channel and app codes from ycsdk_config, the uid, token
 * and passport from the server's login answer, and the real-name state that the channel reports.
 * The string fields start empty, so they can be sent before a login.
 */
package com.garlatra.ycsdk.platform.data;

import com.garlatra.ycsdk.ycsdkstep.YCSDKRzType;

import java.util.Map;

public class YCSDKUserInfo {

    private String uid = "";
    private String token = "";
    private String passport = "";
    private String ycChannelCode = "";
    private String ycAppCode = "";
    /**
     * Null until the channel has reported the real-name state; getRzType then gives "".
     */
    private YCSDKRzType rzType;

    /**
     * Takes the uid, token and passport from the "obj" of the server's login answer.
     */
    public void setParams(Map<String, String> params) {
        uid = params.get("uid");
        token = params.get("token");
        passport = params.get("passport");
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getPassport() {
        return passport;
    }

    /**
     * "0" not filled in, "1" adult, "2" minor, "" not reported.
     */
    public String getRzType() {
        return rzType == null ? "" : rzType.getRzType();
    }

    public void setRzType(YCSDKRzType rzType) {
        this.rzType = rzType;
    }

    public String getYcChannelCode() {
        return ycChannelCode;
    }

    public void setYcChannelCode(String ycChannelCode) {
        this.ycChannelCode = ycChannelCode;
    }

    public String getYcAppCode() {
        return ycAppCode;
    }

    public void setYcAppCode(String ycAppCode) {
        this.ycAppCode = ycAppCode;
    }
}
