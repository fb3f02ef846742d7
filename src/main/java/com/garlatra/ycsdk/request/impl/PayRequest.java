/*
 * Places the game's order at the SDK server, which answers with the order that the channel is to
 * be paid (number, cash in cents, product, pay address).
 */
package com.garlatra.ycsdk.request.impl;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.request.YCSDKRequest;
import com.garlatra.ycsdk.util.YCode;

public class PayRequest extends YCSDKRequest {

    private final YCSDKRoleInfo role;

    public PayRequest(YCSDKUserInfo user, YCSDKRoleInfo role) {
        super(YCode.HttpCode.PAY_BEFORE_CODE, "pay", user);
        this.role = role;
    }

    public void setProxy(Proxy proxy, GamePayInfo info) {
        params.put("cash", info.getGameCash());
        params.put("count", info.getGameCount());
        params.put("orderNo", info.getGameOrderNo());
        params.put("productId", info.getGameProductId());
        params.put("callbackInfo", info.getGameCallbackInfo());
        params.put("callbackUrl", info.getGameCallbackUrl());
        params.put("shopImageName", info.getGameShopImageName());
        params.put("uid", user.getUid());
        params.put("serverId", role.getServerId());
        params.put("roleId", role.getRoleId());
        params.put("ext", proxy.getExt());
    }
}
