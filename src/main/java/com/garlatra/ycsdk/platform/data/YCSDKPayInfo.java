/*
 * One order as the proxy pays it: the game's fields (inherited), then the fields of the SDK
 * server's answer to the pay request. sdkCash is in cents.
 */
package com.garlatra.ycsdk.platform.data;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;

public class YCSDKPayInfo extends GamePayInfo {

    private String sdkCash;
    private String sdkCount;
    private String sdkExt;
    private String sdkOrderNo;
    private String sdkPayUrl;
    private String sdkShopId;
    private String sdkShopName;

    public String getSdkCash() {
        return sdkCash;
    }

    public void setSdkCash(String sdkCash) {
        this.sdkCash = sdkCash;
    }

    public void setSdkCount(String sdkCount) {
        this.sdkCount = sdkCount;
    }

    public void setSdkExt(String sdkExt) {
        this.sdkExt = sdkExt;
    }

    public String getSdkOrderNo() {
        return sdkOrderNo;
    }

    public void setSdkOrderNo(String sdkOrderNo) {
        this.sdkOrderNo = sdkOrderNo;
    }

    public String getSdkPayUrl() {
        return sdkPayUrl;
    }

    public void setSdkPayUrl(String sdkPayUrl) {
        this.sdkPayUrl = sdkPayUrl;
    }

    public void setSdkShopId(String sdkShopId) {
        this.sdkShopId = sdkShopId;
    }

    public String getSdkShopName() {
        return sdkShopName;
    }

    public void setSdkShopName(String sdkShopName) {
        this.sdkShopName = sdkShopName;
    }
}
