/*
 * The decrypted params asset: the Baidu app id and key and whether paying is open.
 */
package com.garlatra.ycsdk.platform.data;

import java.util.HashMap;
import java.util.Map;

public class YCSDKParams {

    private Map<String, String> params = new HashMap<>();

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getBaiduAppid() {
        return params.get("BAIDU_APPID");
    }

    public String getBaiduAppKey() {
        return params.get("BAIDU_APPKEY");
    }

    /**
     * Paying is open only when the params say "1".
     */
    public boolean isPay() {
        return "1".equals(params.get("YCSDK_PAY"));
    }
}
