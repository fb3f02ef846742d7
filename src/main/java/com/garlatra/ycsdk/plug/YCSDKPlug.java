/*
 * Holds the plugs that the ycsdk_pulg asset turns on ("1") and hands each SDK call to all of them.
 * A plug is built only when the outside library it needs is present.
 */
package com.garlatra.ycsdk.plug;

import android.app.Activity;

import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.util.YCode;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lazy singleton whose plug list is rebuilt by each init. Every forwarding method walks the list
 * in the order the plugs were added (XG, share, then collect) and does nothing while the list is
 * empty.
 */
public class YCSDKPlug {
    private static final String TAG = YCSDKPlug.class.getSimpleName();
    private static YCSDKPlug _instance;

    private final List<YCSDKPlugProxy> plugs = new ArrayList<>();

    public static synchronized YCSDKPlug getInstance() {
        if (_instance == null) {
            _instance = new YCSDKPlug();
        }
        return _instance;
    }

    public void init(Activity activity, YCSDKUserInfo user, YCSDKRoleInfo role, Proxy proxy) {
        // Clearing first means a second init replaces the plugs instead of adding a second copy of
        // each.
        plugs.clear();
        // A missing or unreadable asset gives "" and so an empty map; then no key equals "1" and
        // no plug is built.
        Map<String, String> config = YCUtil.getJsonStringToMap(YCUtil.getAssetsFiel(YCode.ConfigFileName.YCSDK_PULG));
        // Passed to the constructor by position, so this order must match the parameter types
        // listed in createPlug.
        Object[] args = {activity, user, role, proxy, config};
        if ("1".equals(config.get(YCode.PulgCode.PULG_CODE_XG))) {
            addPlug(createPlug(YCode.ClassUrl.Xg_Push_Class_Name, "com.garlatra.ycsdk.plug.impl.PlugXg", args));
        }
        if ("1".equals(config.get(YCode.PulgCode.PULG_CODE_SHARE))) {
            addPlug(createPlug(YCode.ClassUrl.Share_Class_Name, "com.garlatra.ycsdk.plug.impl.PlugShare", args));
        }
        if ("1".equals(config.get(YCode.PulgCode.PULG_CODE_COLLECT))) {
            // Null skips the library check, since the collect plug depends on no outside class.
            addPlug(createPlug(null, "com.garlatra.ycsdk.plug.impl.PlugCollect", args));
        }
        // Plugs are initialised only after all of them are built, in list order.
        for (YCSDKPlugProxy plug : plugs) {
            plug.init();
        }
    }

    /**
     * Leaves out plugs whose creation failed, so the forwarding methods never meet a null.
     */
    private void addPlug(YCSDKPlugProxy plug) {
        if (plug != null) {
            plugs.add(plug);
        }
    }

    /**
     * The plug of class plugClass built with args, or null (logged) when the outside class it
     * needs is missing.
     */
    static YCSDKPlugProxy createPlug(String needClass, String plugClass, Object[] args) {
        if (needClass != null && !YCUtil.ReflectUtil.isClassFounded(needClass)) {
            YCLog.e(TAG, YCode.ErrorMsg.Create_pulg_Error + ": " + plugClass);
            return null;
        }
        try {
            // Needs a public constructor taking exactly Activity, YCSDKUserInfo, YCSDKRoleInfo,
            // Proxy and Map in that order; otherwise getConstructor fails, and the catch below
            // logs the failure and returns null.
            return (YCSDKPlugProxy) Class.forName(plugClass)
                    .getConstructor(Activity.class, YCSDKUserInfo.class, YCSDKRoleInfo.class, Proxy.class, Map.class)
                    .newInstance(args);
        } catch (ReflectiveOperationException e) {
            // Covers a missing plug class, a missing constructor, and an exception thrown inside
            // the constructor, which arrives wrapped as InvocationTargetException.
            YCLog.e(TAG, YCode.ErrorMsg.Create_pulg_Error + ": " + plugClass + " " + e);
            return null;
        }
    }

    public void sdkLogin() {
        for (YCSDKPlugProxy plug : plugs) {
            plug.sdkLogin();
        }
    }

    public void register() {
        for (YCSDKPlugProxy plug : plugs) {
            plug.register();
        }
    }

    public void login() {
        for (YCSDKPlugProxy plug : plugs) {
            plug.login();
        }
    }

    public void shareData(String title, String content, String contentUrl, String imgUrl, IShareCallback callback) {
        for (YCSDKPlugProxy plug : plugs) {
            plug.shareData(title, content, contentUrl, imgUrl, callback);
        }
    }

    public void onResume() {
        for (YCSDKPlugProxy plug : plugs) {
            plug.onResume();
        }
    }

    public void onPause() {
        for (YCSDKPlugProxy plug : plugs) {
            plug.onPause();
        }
    }

    public void destory() {
        for (YCSDKPlugProxy plug : plugs) {
            plug.destory();
        }
    }
}
