/*
 * Sends the SDK's server requests: one GET of the request's address and parameters, with the
 * waiting dialog on the game's activity until the answer, which reaches the callback on the main
 * thread with the request's code.
 */
package com.garlatra.ycsdk.util;

import com.garlatra.ycsdk.request.YCSDKRequest;
import com.garlatra.ycsdk.weidget.impl.YCCriProgressDialog;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKHttpCallBack;
import com.suzzy.tools.http.HttpUtil;
import com.suzzy.tools.http.callback.StringCallback;
import com.suzzy.tools.http.config.HttpMethod;

public class YCHttps {
    private static final String TAG = YCHttps.class.getSimpleName();
    private static YCHttps _instance;

    public static synchronized YCHttps getInstance() {
        if (_instance == null) {
            _instance = new YCHttps();
        }
        return _instance;
    }

    public void httpGet(final YCSDKRequest request, final IYCSDKHttpCallBack callback) {
        YCLog.d(TAG, "YC_request " + request.getRequestCode() + " " + request.getUrl() + " " + request.getParams());
        final YCCriProgressDialog progress = new YCCriProgressDialog(YCUtil.getActivity());
        progress.showProgressDialog();
        HttpUtil.getInstance().execute(HttpMethod.GET, request.getUrl(), request.getParams(), new StringCallback() {
            @Override
            public void onResponse(String response) {
                progress.closeProgressDialog();
                callback.httpSuccess(request.getRequestCode(), response);
            }

            @Override
            public void onError(Exception e) {
                progress.closeProgressDialog();
                callback.httpError(request.getRequestCode(), e.toString());
            }
        });
    }
}
