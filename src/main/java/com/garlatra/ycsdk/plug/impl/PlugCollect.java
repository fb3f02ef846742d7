/*
 * The stats plug: hands the SDK's start, SDK login, create-role and enter-game moments to Collect.
 */
package com.garlatra.ycsdk.plug.impl;

import android.app.Activity;

import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.plug.YCSDKPlugProxy;
import com.garlatra.ycsdk.plug.impl.collect.Collect;
import com.garlatra.ycsdk.util.YCUtil;

import java.util.Map;

/**
 * Reads user and role at each call rather than copying them, so it reports whatever those shared
 * objects hold at that moment.
 */
public class PlugCollect extends YCSDKPlugProxy {

    /**
     * A field initialiser, so the version is read once when the plug is built, before the
     * constructor body runs.
     */
    private final String sdkVersion = YCSDK.getInstance().doGetYCSDKVersion();

    public PlugCollect(Activity activity, YCSDKUserInfo user, YCSDKRoleInfo role, Proxy proxy, Map<String, String> config) {
        super(activity, user, role, proxy, config);
    }

    @Override
    public void init() {
        // Collect must be given the activity before the activation and start events below.
        Collect collect = Collect.getInstance();
        collect.init(activity);
        // The adid comes from the ycsdk_pulg config this plug was built with.
        collect.activateApplication(config.get("adid"), YCUtil.AppUtil.getVersionName(), user.getYcAppCode(),
                user.getYcChannelCode(), sdkVersion);
        // Before a login the uid is still "", since YCSDKUserInfo starts its string fields empty.
        collect.startApplication(sdkVersion, user.getUid());
    }

    @Override
    public void sdkLogin() {
        Collect.getInstance().sdkLogin(sdkVersion, user.getYcChannelCode(), user.getUid());
    }

    @Override
    public void register() {
        Collect.getInstance().registerApplication(user.getUid(), role.getRoleId(), sdkVersion, role.getServerId());
    }

    @Override
    public void login() {
        Collect.getInstance().loginApplication(user.getUid(), user.getYcChannelCode(), role.getServerId(), role.getRoleId(),
                role.getRoleName(), role.getUnionName(), role.getUnionId(), role.getRoleLevel(), sdkVersion,
                role.getRoleVipLevel());
    }
}
