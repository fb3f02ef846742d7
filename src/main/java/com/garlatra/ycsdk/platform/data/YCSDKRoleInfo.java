/*
 * The SDK's own copy of the game's role, kept by YCSDK and read by the proxy, the plugs and the
 * requests.
 */
package com.garlatra.ycsdk.platform.data;

import com.garlatra.ycsdk.gameinfo.GameRoleInfo;

public class YCSDKRoleInfo extends GameRoleInfo {

    @Override
    public String toString() {
        return "YCSDKRoleInfo{roleId=" + getRoleId() + ", roleName=" + getRoleName() + ", roleLevel=" + getRoleLevel()
                + ", roleVipLevel=" + getRoleVipLevel() + ", roleProfession=" + getRoleProfession()
                + ", serverId=" + getServerId() + ", serverName=" + getServerName() + ", unionId=" + getUnionId()
                + ", unionName=" + getUnionName() + ", balance=" + getBalance() + "}";
    }
}
