/*
 * The game's order, filled by the game through the setters and handed to YCSDK.doPay. gameCash is
 * the price in cents.
 */
package com.garlatra.ycsdk.gameinfo;

/**
 * Plain holder with no checks: each setter stores the string as given, and a field never set stays
 * null. PayRequest.setProxy copies each getter into the pay request's parameters under a shorter
 * name, for instance gameOrderNo as orderNo and gameCallbackUrl as callbackUrl, and YCSDKPayInfo
 * extends this class with the fields of the server's answer.
 */
public class GamePayInfo {

    /**
     * Cents as text, e.g. "600"; nothing here parses it or checks its range.
     */
    private String gameCash;
    /**
     * Number of items ordered, kept as text like the cash.
     */
    private String gameCount;
    private String gameOrderNo;
    private String gameProductId;
    private String gameCallbackInfo;
    private String gameCallbackUrl;
    private String gameShopImageName;

    public String getGameCash() {
        return gameCash;
    }

    public void setGameCash(String gameCash) {
        this.gameCash = gameCash;
    }

    public String getGameCount() {
        return gameCount;
    }

    public void setGameCount(String gameCount) {
        this.gameCount = gameCount;
    }

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public String getGameProductId() {
        return gameProductId;
    }

    public void setGameProductId(String gameProductId) {
        this.gameProductId = gameProductId;
    }

    public String getGameCallbackInfo() {
        return gameCallbackInfo;
    }

    public void setGameCallbackInfo(String gameCallbackInfo) {
        this.gameCallbackInfo = gameCallbackInfo;
    }

    public String getGameCallbackUrl() {
        return gameCallbackUrl;
    }

    public void setGameCallbackUrl(String gameCallbackUrl) {
        this.gameCallbackUrl = gameCallbackUrl;
    }

    public String getGameShopImageName() {
        return gameShopImageName;
    }

    public void setGameShopImageName(String gameShopImageName) {
        this.gameShopImageName = gameShopImageName;
    }

    @Override
    public String toString() {
        // Lists all seven fields; any field left unset prints as null, e.g. "gameCount=null".
        return "GamePayInfo{gameCash=" + gameCash + ", gameCount=" + gameCount + ", gameOrderNo=" + gameOrderNo
                + ", gameProductId=" + gameProductId + ", gameCallbackInfo=" + gameCallbackInfo
                + ", gameCallbackUrl=" + gameCallbackUrl + ", gameShopImageName=" + gameShopImageName + "}";
    }
}
