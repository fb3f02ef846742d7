/*
 * The game's current role, filled by the game through the setters and handed to
 * YCSDK.doUpdataGameRoleInfo, which requires every field to be set.
 */
package com.garlatra.ycsdk.gameinfo;

/**
 * Every field is a string passed on as given; the setters do no checking, and a field left unset
 * stays null. YCSDKRoleInfo extends this class. PayRequest reads serverId and roleId from it, and
 * PlugCollect reads the role, server, union and level fields for its stats calls.
 */
public class GameRoleInfo {

    private String roleId;
    private String roleName;
    /**
     * Level as text, e.g. "35"; PlugCollect hands it to Collect.loginApplication unchanged.
     */
    private String roleLevel;
    private String roleVipLevel;
    private String roleProfession;
    /**
     * Neither this nor roleLevelChangeTime appears in YCSDKRoleInfo.toString, and no shown code
     * reads them.
     */
    private String roleCreateTime;
    private String roleLevelChangeTime;
    /**
     * Sent as serverId with each pay request and handed to Collect on register and login, so it
     * should be set before any of these.
     */
    private String serverId;
    private String serverName;
    private String unionId;
    private String unionName;
    private String balance;
    /**
     * Also left out of YCSDKRoleInfo.toString.
     */
    private String callBackInfo;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public String getRoleProfession() {
        return roleProfession;
    }

    public void setRoleProfession(String roleProfession) {
        this.roleProfession = roleProfession;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getRoleLevelChangeTime() {
        return roleLevelChangeTime;
    }

    public void setRoleLevelChangeTime(String roleLevelChangeTime) {
        this.roleLevelChangeTime = roleLevelChangeTime;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        this.callBackInfo = callBackInfo;
    }
}
