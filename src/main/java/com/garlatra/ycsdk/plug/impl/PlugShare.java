/*
 * Shares a web link through the share library. Each call reads the QQ and WeChat app IDs from the
 * ycsdk_share asset, initialises the library's default instance with them and a result callback,
 * then shares the title, content, link and image as HTML. The callback passes cancel, success and
 * error on to the caller's listener. That listener is kept in a field, so every callback reads
 * whichever listener the latest call set.
 */
package com.garlatra.ycsdk.plug.impl;

import android.app.Activity;

import com.bojoy.share.BojoyShare;
import com.bojoy.share.callback.IShareCallBack;
import com.bojoy.share.info.ShareInfo;
import com.bojoy.share.utils.BojoyShareType;
import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.plug.YCSDKPlugProxy;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;

import java.util.Map;

public class PlugShare  extends YCSDKPlugProxy {

    private static final String TAG = PlugShare.class.getSimpleName();
    private IShareCallback shareListener;

    public PlugShare(Activity activity, YCSDKUserInfo user, YCSDKRoleInfo role, Proxy proxy, Map<String, String> config) {
        super(activity, user, role, proxy, config);
    }

    @Override
    public void shareData(String title, String content, String contentUrl, String imgUrl, IShareCallback shareListener) {
        // Callbacks read this field when they fire, so a second call before the first finishes
        // sends the first call's result to the new listener.
        this.shareListener = shareListener ;
        String json = YCUtil.getAssetsFiel("ycsdk_share") ;
        Map<String,String> mData = YCUtil.getJsonStringToMap(json) ;
        // An empty map ends the call after a log line; no share starts and the listener is never
        // called.
        if (mData.size() == 0) {
            YCLog.d(TAG,"YC_配置信息读取错误,请检查assets文件夹下 ycsdk_share配置文件");
        } else {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setFlag(0);
            shareInfo.setQqAppid(mData.get("QQAPPID"));
            shareInfo.setWxAppid(mData.get("WXAPPID"));
            // init runs on every call before share, so the library holds the IDs and callback of
            // the current call.
            BojoyShare.getdefault().init(activity, shareInfo, new IShareCallBack() {

                @Override
                public void onCancel() {
                    YCLog.d(TAG,"YC_share cancel");
                    // Cancellation reaches the caller through shareError with a fixed message, not
                    // as a separate outcome.
                    PlugShare.this.shareListener.shareError("取消分享");
                }

                @Override
                public void onComplete(String resp) {
                    YCLog.d(TAG,"YC_share successed");
                    PlugShare.this.shareListener.shareSuccess();
                }

                @Override
                public void onError(String e) {
                    YCLog.d(TAG,"YC_share failed");
                    PlugShare.this.shareListener.shareError(e);
                }

            });
            BojoyShare.getdefault().share(title, content, contentUrl, imgUrl, BojoyShareType.share_html);
        }
    }
}
