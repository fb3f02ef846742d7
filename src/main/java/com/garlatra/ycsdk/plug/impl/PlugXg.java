/*
 * Registers the device for XG push and reports the resulting token to the backend. init registers
 * with the device IMEI as the account. On success it keeps the token and sends it with the current
 * user through an XGRequest GET, whose reply counts as accepted only when its code field is "0".
 * destory unregisters the push, and login, onResume and onPause do nothing.
 */
package com.garlatra.ycsdk.plug.impl;

import android.app.Activity;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.plug.YCSDKPlugProxy;
import com.garlatra.ycsdk.request.impl.XGRequest;
import com.garlatra.ycsdk.util.YCHttps;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKHttpCallBack;

import java.util.Map;

/**
 * 信鸽推送代理类
 *
 */

public class PlugXg extends YCSDKPlugProxy {

    private final String TAG = PlugXg.class.getSimpleName();

    /**
     * Empty until a registration succeeds; init clears it again before each new registration.
     */
    private String token = "";

    public PlugXg(Activity activity, YCSDKUserInfo user, YCSDKRoleInfo role, Proxy proxy, Map<String, String> config) {
        super(activity, user, role, proxy, config);
    }

    @Override
    public void login() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void destory() {
        YCLog.d(TAG, "YC_xg destory");
        // Undoes the registration made in init.
        XGPushManager.unregisterPush(activity);
    }

    /**
     * 初始化信鸽推送
     */
    @Override
    public void init() {
        YCLog.d(TAG,"YC_xg init");
        token = "";
        YCLog.d(TAG,"IMEI = "+ YCUtil.DeviceUtil.getDeviceImei());
        // The callback runs later, so the user passed on is whatever the inherited user field
        // holds when it fires, not at init time.
        XGPushManager.registerPush(activity, YCUtil.DeviceUtil.getDeviceImei(), new XGIOperateCallback() {
            @Override
            public void onFail(Object data, int errCode, String msg) {
                YCLog.i(TAG, "YC_onFail:" + msg);
            }
            @Override
            public void onSuccess(Object data, int flag) {
                YCLog.d(TAG,"YC_token = "+data.toString());
                token = data.toString() ;
                reportMsg2Serve(activity,user,token);
            }
        });
    }

    /**
     * 向服务请求后台通知注册
     *
     * @param activity activity
     * @param userInfo user
     */
    private void reportMsg2Serve(Activity activity, YCSDKUserInfo userInfo, String token) {

        XGRequest request = new XGRequest(userInfo,null);
        request.setToken(token);
        YCHttps.getInstance().httpGet(request, new IYCSDKHttpCallBack() {
            @Override
            public void httpError(int code, String msg) {
                YCLog.d(TAG,"YC_xg register failed: "+msg);
            }

            @Override
            public void httpSuccess(int code, String msg) {
                // Any code other than "0", for example "1", only logs; nothing is retried and the
                // stored token stays as it is.
                String result = YCUtil.getJsonCode("code",msg) ;
                if(!result.equals("0")){
                    YCLog.d(TAG,"请求验证不通过，请检查请求地址和参数是否有误。");
                } else {
                    YCLog.d(TAG,"YC_xg register successed");
                }
            }
        });
    }
}
