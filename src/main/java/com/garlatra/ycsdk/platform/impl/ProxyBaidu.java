/*
 * Adapts the Baidu game SDK to the shared Proxy contract: each Proxy entry point (init, login,
 * pay, logout, exit, real-name query, lifecycle) calls the matching BDGameSDK method and turns its
 * integer result codes into calls on the inherited listener. proxyInit must run first, because it
 * initialises the SDK, registers the session-invalid handler and creates the ad-page and analytics
 * helpers that the lifecycle methods forward to. Login stores the Baidu uid in a field that the
 * account-switch callback later compares against to decide whether a logout is reported.
 */
package com.garlatra.ycsdk.platform.impl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.data.YCSDKParams;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.ycsdkinterface.ISplashCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKExit;
import com.garlatra.ycsdk.ycsdkstep.YCSDKRzType;

public class ProxyBaidu extends Proxy {

    /**
     * Read from the BDGameVersion manifest meta-data in proxyInit; it stays empty before that or
     * if the package lookup fails.
     */
    private String BDSDKVersion="";
    /**
     * uid of the last login, fresh through logincallback or a reused session; empty before any
     * login, and compared by logoutcallback.
     */
    private String uid="";
    private static final String TAG = ProxyBaidu.class.getSimpleName();
    /**
     * Result handler for BDGameSDK.login: 0 shows the float view, records the uid and reports
     * success with the SDK access token and an empty first argument; -20 reports cancel; any other
     * code reports an error with the SDK message.
     */
    private IResponse<Void> logincallback = new IResponse<Void>() {
        @Override
        public void onResponse(int resultCode, String resultMsg, Void extraData) {
            switch (resultCode) {
                case -20:
                    YCLog.d(TAG, "百度SDK取消登录");
                    listener.proxyLoginCancel();
                    break;
                case 0:
                    YCLog.d(TAG, "百度SDK登录成功");
                    BDGameSDK.showFloatView(activity);
                    uid = BDGameSDK.getLoginUid();
                    listener.proxyLoginSuccess("",BDGameSDK.getLoginAccessToken());
                    break;
                default:
                    YCLog.d(TAG, "百度SDK登录失败");
                    listener.proxyLoginError(resultMsg);
                    break;
            }
        }
    };
    /**
     * Registered as the suspend-window change-account listener; on code 0 it reports a logout only
     * when the SDK's current login uid differs from the uid stored at login, so picking the same
     * account again leaves the session as it is.
     */
    private IResponse<Void> logoutcallback = new IResponse<Void>() {

        public void onResponse(int resultCode, String resultMsg, Void extraData) {
            if (resultCode == 0) {
                YCLog.i("hy", uid+"   "+user.getUid());
                if (uid.equals(BDGameSDK.getLoginUid()))
                    YCLog.i("hy", "do nothing");
                else
                    listener.proxyLogout();
            }
        }
    };
    private ActivityAnalytics mActivityAnalytics;
    private ActivityAdPage mActivityAdPage;

    public ProxyBaidu(YCSDKUserInfo userInfo, YCSDKRoleInfo roleInfo) {
        super(userInfo, roleInfo);
    }

    /**
     * No splash at this step: it completes at once, and the splash images are shown after SDK init
     * instead.
     */
    @Override
    public void startSplashHandler(ISplashCallback callback) {
        callback.splashComplete();
    }

    /**
     * 百度初始化完成 弹出百度公告
     */
    @Override
    @SuppressLint("HandlerLeak")
    public void proxyInit() {
        // A NameNotFoundException only prints the trace and leaves BDSDKVersion empty.
        try {
            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity
                    .getPackageName(), PackageManager.GET_META_DATA);
            BDSDKVersion =appInfo.metaData.getString("BDGameVersion");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // On code 0 the splash images play first, and only when they finish is the announcement
        // fetched and init success reported, so anything waiting on proxyInitSuccess also waits
        // for the splash; any other code reports the SDK description as the init error.
        BDGameSDK.init(activity, getSetting(), new IResponse<Void>() {

            public void onResponse(int resultCode, String resultDesc, Void extraData) {

                switch (resultCode) {
                    case 0:
                        YCLog.d(TAG, "百度sdk初始化成功");
                        //弹出公告
                        YCUtil.startSplash(activity, splashInfo.getSplashImageList(), 2, new ISplashCallback() {

                            public void splashComplete() {
                                BDGameSDK.getAnnouncementInfo(activity);
                                listener.proxyInitSuccess();
                            }
                        });

                        break;
                    default:
                        YCLog.d(TAG, "百度sdk初始化失败" + ":" + resultDesc);
                        listener.proxyInitError(resultDesc);
                        break;
                }
            }
        });
        // When the SDK reports the session invalid with code 0, the full proxyLogout runs, closing
        // the float view and notifying the listener.
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

            public void onResponse(int resultCode, String resultMsg, Void extraData) {
                if (resultCode == 0) {
                    proxyLogout();
                }
            }
        });

		/* 初始化 Analytics 实例 */
        mActivityAnalytics = new ActivityAnalytics(activity);

		/* 初始化 ActivityAdPage 实例 */
        mActivityAdPage = new ActivityAdPage(activity, new ActivityAdPage.Listener() {
            @Override
            public void onClose() {
                YCLog.d(TAG, "AD closed");
            }
        });
    }

    @Override
    public void proxyLogin() {
        // An existing SDK session is reused without the login UI and reported with the current
        // token; its uid is stored and the change-account listener attached as for a fresh login.
        if (BDGameSDK.isLogined()) {
            //已登录
            BDGameSDK.showFloatView(activity);
            uid = BDGameSDK.getLoginUid();
            BDGameSDK.setSuspendWindowChangeAccountListener(logoutcallback);
            listener.proxyLoginSuccess("",BDGameSDK.getLoginAccessToken());
        } else {
            BDGameSDK.login(logincallback);
            //换账号
            BDGameSDK.setSuspendWindowChangeAccountListener(logoutcallback);
        }
    }

    @Override
    public void proxyPay() {
        BDGameSDK.pay(getPayInfo(), payInfo.getSdkPayUrl(), new IResponse<PayOrderInfo>() {
            @Override
            public void onResponse(int resultCode, String resultMsg, PayOrderInfo orderInfo) {
                // Code 0 is success, -30 cancel, -31 failure with the SDK message; -32 (order
                // submitted, result unknown) is reported as an error with a fixed message, and any
                // other code makes no listener call.
                switch (resultCode) {
                    case 0:
                        YCLog.d(TAG, "支付成功");
                        listener.proxyPaySuccess();
                        break;
                    case -31:
                        YCLog.d(TAG, "支付失败:" + resultMsg);
                        listener.proxyPayError(resultMsg);
                        break;
                    case -30:
                        YCLog.d(TAG, "用户取消支付");
                        listener.proxyPayCancel();
                        break;
                    case -32:
                        YCLog.d(TAG, "订单已提交，但是支付结果未知");
                        listener.proxyPayError("订单已提交，但是支付结果未知");
                        // 用户提交订单，但订单状态未知
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds the Baidu order from payInfo and the current login uid. sdkCash must be a decimal
     * integer string in cents, e.g. "600" gives 600 cents; any other text makes Long.parseLong
     * throw NumberFormatException out of proxyPay before BDGameSDK.pay is called.
     */
    private PayOrderInfo getPayInfo() {
        PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setCooperatorOrderSerial(payInfo.getSdkOrderNo()); // 商户订单号
        orderInfo.setExtInfo(""); // 自定义信息
        orderInfo.setProductName(payInfo.getSdkShopName()); // 商品描述
        orderInfo.setRatio(10);
        // 金额(单位:分)
        orderInfo.setTotalPriceCent(Long.parseLong(payInfo.getSdkCash()));
        // 设置用户id
        orderInfo.setCpUid(BDGameSDK.getLoginUid());
        return orderInfo;
    }

    @Override
    public void proxyLogout() {
        // Closes the float view before logging out, and the listener is always notified after the
        // SDK logout call.
        BDGameSDK.closeFloatView(activity);
        BDGameSDK.logout();
        listener.proxyLogout();
    }

    @Override
    public void proxyExit(final IYCSDKExit exit) {
        // Before a successful init the request is dropped and exit.exitGame is not called.
        if(proxyIsInitSuccess){
            BDGameSDK.gameExit(activity, new OnGameExitListener() {
                @Override
                public void onGameExit() {
                    exit.exitGame();
                }
            });
        }
    }


    @Override
    public void platformShowAnnouncement() {
    }

    /**
     * The Baidu app id must parse as an int, or Integer.parseInt throws before BDGameSDK.init is
     * reached. Landscape is chosen only for ORIENTATION_LANDSCAPE; any other value maps to
     * portrait.
     */
    private BDGameSDKSetting getSetting() {
        // appID,必填
        int BDAPPID = Integer.parseInt(params.getBaiduAppid());
        String BDAPPKEY = params.getBaiduAppKey();
        BDGameSDKSetting mSetting = new BDGameSDKSetting();
        mSetting.setAppID(BDAPPID);
        mSetting.setAppKey(BDAPPKEY);
        // 设置屏幕方向
        if (YCUtil.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            mSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        } else
            mSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);

        return mSetting;
    }

    @Override
    public String getSDKVersion() {
        return BDSDKVersion;
    }

    @Override
    public String getUid() {
        // Asks the SDK directly rather than returning the stored uid, giving an empty string when
        // no one is logged in.
        return BDGameSDK.isLogined()?BDGameSDK.getLoginUid():"";
    }


    /**
     * 下面回调函数，必须回调对应函数
     */
    @Override   //activity的onPause()可调用对应platform的onPause
    public void onPause() {
        // Both helpers are null until proxyInit has run, hence the checks; BDGameSDK.onPause is
        // forwarded in every case.
        if (mActivityAdPage != null) {
            mActivityAdPage.onPause();
        }
        if (mActivityAnalytics != null) {
            mActivityAnalytics.onPause();
        }
        BDGameSDK.onPause(activity);
    }

    @Override   //activity的onResume()可调用对应platform的onResume
    public void onResume() {
        if (mActivityAdPage != null) {
            mActivityAdPage.onResume();
        }
        if (mActivityAnalytics != null) {
            mActivityAnalytics.onResume();
        }
        BDGameSDK.onResume(activity);
    }

    @Override   //activity的onStop()可调用对应platform的onStop
    public void onStop() {
        // Only the ad page receives stop and destroy; analytics and BDGameSDK are forwarded only
        // pause and resume.
        if (mActivityAdPage != null) {
            mActivityAdPage.onStop();
        }
    }

    @Override   //activity的onDestroy()可调用对应platform的onDestroy
    public void onDestroy() {
        if (mActivityAdPage != null) {
            mActivityAdPage.onDestroy();
        }
    }

    @Override
    public void platformCheckIsAdult(final YCSDKUserInfo userInfo) {
        /**
         * 查询实名认证状态。接口调用成功后可通过返回值判断用户认证状态；
         * 0-该用户未进行实名认证  1-该用户为未成年  2-该用户为已成年
         * */
        BDGameSDK.queryLoginUserAuthenticateState(activity, new IResponse<Integer>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Integer extraData) {
                // extraData is read only on code 0; a failed query or a state other than 0, 1 or 2
                // leaves the rz type of userInfo unchanged.
                if (resultCode == 0) {
                    switch (extraData) {
                        case 0:
                            userInfo.setRzType(YCSDKRzType.NOT_FILL);
                            YCLog.i(TAG, "百度未实名");
                            break;
                        case 1:
                            userInfo.setRzType(YCSDKRzType.NOT_ADULT);
                            YCLog.i(TAG, "百度未成年");
                            break;
                        case 2:
                            userInfo.setRzType(YCSDKRzType.IS_ADULT);
                            YCLog.i(TAG, "百度成年");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void applicationOnCreate(Application application, Proxy proxy, YCSDKParams params,
                                    String appCode, String channelCode) {
        super.applicationOnCreate(application, proxy, params, appCode, channelCode);
        // Runs the base setup first, then initialises the SDK with the application, the same call
        // YCSDKBaiDuApplication.onCreate makes.
        BDGameSDK.initApplication(application);
    }

}
