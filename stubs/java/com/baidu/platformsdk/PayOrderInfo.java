/*
 * Stand-in for the Baidu platform SDK (a billing service, not rebuilt): one order to pay.
 */
package com.baidu.platformsdk;

/**
 * Stores what the setters get only so toString can print it, as BDGameSDK.pay logs the order.
 */
public class PayOrderInfo {

    private String cooperatorOrderSerial;
    private String extInfo;
    private String productName;
    private int ratio;
    private long totalPriceCent;
    private String cpUid;

    public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
        this.cooperatorOrderSerial = cooperatorOrderSerial;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setTotalPriceCent(long totalPriceCent) {
        this.totalPriceCent = totalPriceCent;
    }

    public void setCpUid(String cpUid) {
        this.cpUid = cpUid;
    }

    @Override
    public String toString() {
        return "order " + cooperatorOrderSerial + " \"" + productName + "\" " + totalPriceCent + " cents, ratio " + ratio
                + ", uid " + cpUid + ", ext \"" + extInfo + "\"";
    }
}
