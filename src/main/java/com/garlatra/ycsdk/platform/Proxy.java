/*
 * Defines the abstract base that every channel adapter extends, holding the user, role, pay data,
 * callback listener and host activity those adapters share. The factory builds a subclass through
 * its (user, role) constructor, after which setProxyListener supplies params, listener, activity
 * and splash settings before startSplashHandler can run. Payment is two-stage: payBefor copies the
 * game's order into payInfo, sends a server request, and on a successful reply copies the server's
 * order fields into the same payInfo, then hands off to the subclass's proxyPay. Lifecycle,
 * anti-addiction, float and score hooks are empty defaults that subclasses override as needed.
 */
package com.garlatra.ycsdk.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.platform.data.YCSDKParams;
import com.garlatra.ycsdk.platform.data.YCSDKPayInfo;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.request.impl.PayRequest;
import com.garlatra.ycsdk.util.YCHttps;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.util.YCode;
import com.garlatra.ycsdk.ycsdkinterface.IActivityLifecycle;
import com.garlatra.ycsdk.ycsdkinterface.IRealNameRegister;
import com.garlatra.ycsdk.ycsdkinterface.ISplashCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKApplication;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKExit;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKHttpCallBack;
import com.garlatra.ycsdk.ycsdkstep.YCSDKFloatStep;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

import java.util.Map;

public abstract class Proxy implements IActivityLifecycle, IYCSDKApplication {
    protected static final String TAG = Proxy.class.getSimpleName();

    /**
     * Null until setProxyListener runs; startSplashHandler passes it to the splash screen.
     */
    protected Activity activity;

    protected YCSDKParams params;

    /**
     * user and role come from the constructor and are handed to every PayRequest that payBefor
     * builds.
     */
    protected YCSDKUserInfo user;
    protected YCSDKRoleInfo role;
    /**
     * One instance per Proxy, filled in two stages: game fields first, then server fields, so
     * proxyPay sees both.
     */
    protected YCSDKPayInfo payInfo;
    /**
     * Nothing in this class calls it; subclasses report init, login, pay and logout results
     * through it.
     */
    protected IProxyListener listener;

    /**
     * Changed only through setInitSuccess; starts false, as proxyIsLogin does through setLogin.
     */
    protected boolean proxyIsInitSuccess = false;

    protected boolean proxyIsLogin = false;

    /**
     * Keys read from the map built from the server reply's "obj" object; the count is read from
     * "num".
     */
    private final String CASH = "cash";

    private final String ORDERNO = "orderNo";

    private final String SHOPNAME = "shopName";

    private final String SHOPID = "shopId";

    private final String COUNT = "num";

    private final String PAYURL = "payUrl";

    private final String EXT = "ext";

    /**
     * ProxyFactory finds this signature reflectively, so each subclass needs a public constructor
     * taking exactly these two types.
     */
    public Proxy(YCSDKUserInfo user, YCSDKRoleInfo role){
        this.user = user;
        this.role = role;

        this.payInfo = new YCSDKPayInfo();
    }

    public interface IProxyListener {
        // init
        void proxyInitSuccess();
        void proxyInitError(String message);

        // login
        void proxyLoginSuccess(String uId, String token);
        void proxyLoginCancel();
        void proxyLoginError(String message);

        // pay
        void proxyPaySuccess();
        void proxyPayCancel();
        void proxyPayError(String message);

        // logout
        void proxyLogout();
    }

    /**
     * 设置回调接口
     * @param ycsdkParams
     * @param listener
     * @param activity
     * @param splashInfo
     */
    public void setProxyListener(YCSDKParams ycsdkParams, IProxyListener listener, Activity activity, GameSplashInfo splashInfo){
        // Must be called before startSplashHandler, which reads splashInfo and activity without a
        // null check.
        this.params = ycsdkParams;
        this.listener = listener;
        this.activity = activity;
        this.splashInfo = splashInfo;
    }

    /**
     * 开启闪屏
     */
    public void startSplashHandler(ISplashCallback callback)
    {
        YCLog.d(TAG,"YC_YCSDK will start splash");
        // When the channel has no splash, the callback fires at once on the caller's thread
        // instead of after the splash images are shown.
        if(splashInfo.getIsHasSplash())
        {
            YCLog.d(TAG,"YC_this channel have splash");
            YCUtil.startSplash(activity, splashInfo.getSplashImageList(), splashInfo.getSeconds(),callback);
        }
        else
        {
            YCLog.d(TAG,"YC_this channel no splash");
            callback.splashComplete();
        }

    }

    public abstract String getSDKVersion();

//------------------mark 回调相关 start-------------------------

    public void setInitSuccess(boolean success){
        proxyIsInitSuccess = success;
    }

    public void setLogin(boolean success){
        proxyIsLogin = success;
    }

//------------------mark 回调相关 end-------------------------
    public abstract String getUid();

//------------------mark 支付相关  start-------------------------

    /**
     * 获取SDK中的透传字段，用于支持某些需要透传参数
     * @return
     */
    public String getExt()
    {
        // The base returns an empty string; a subclass overrides this when its channel needs a
        // pass-through value.
        return "";
    }

    /**
     * 获取游戏信息进行下一步下单操作
     * @param payInfo
     */
    public void payBefor(GamePayInfo payInfo){
        // Copies the game's order first, so payInfo holds the game side before the reply adds the
        // server side.
        setGamePayMessageInfo(payInfo);
        PayRequest request = new PayRequest(user,role);
        request.setProxy(this,payInfo);
        YCHttps.getInstance().httpGet(request, new IYCSDKHttpCallBack() {
            @Override
            public void httpSuccess(int requestCode, String message) {
                YCLog.d(TAG, "YC_request type" + requestCode + " request result:" + message);
                String code = YCUtil.getJsonCode("code",message);
                // The code is compared as a string; any value other than "0" is only logged, so
                // proxyPay is never reached and the listener hears nothing.
                if(!code.equals("0")){
                    YCLog.d(TAG,"YC_request validation failed, please check the address and parameters are correct...");

                    return;
                }
                // Only the pay request goes on to payment; other successful requests are ignored
                // here.
                if(YCode.HttpCode.PAY_BEFORE_CODE == requestCode){//支付请求

                    // Calls the Map overload, which fills the server-side fields and then starts
                    // proxyPay.
                    setGamePayMessageInfo(YCUtil.getJsonStringToMap(YCUtil.getJsonCode("obj",message)));
                }

            }

            @Override
            public void httpError(int errorCode, String errorMessage) {
                // Network failure is only logged; no listener callback is made.
                YCLog.d(TAG, "YC_request error, The errormsg:" + errorMessage);
            }
        });

    }

    /**
     * 设置游戏支付信息
     * @param info
     */
    private void setGamePayMessageInfo(GamePayInfo info)
    {
        payInfo.setGameCallbackInfo(info.getGameCallbackInfo());
        payInfo.setGameCallbackUrl(info.getGameCallbackUrl());
        payInfo.setGameCash(info.getGameCash());
        payInfo.setGameCount(info.getGameCount());
        payInfo.setGameOrderNo(info.getGameOrderNo());
        payInfo.setGameProductId(info.getGameProductId());
        payInfo.setGameShopImageName(info.getGameShopImageName());
    }

    /**
     * 设置SDK支付信息
     * @param hashMap
     */
    private void setGamePayMessageInfo(Map<String, String> hashMap)
    {
        // A key missing from the reply leaves the matching field null, because Map.get returns
        // null for an absent key.
        payInfo.setSdkCash(hashMap.get(CASH));
        payInfo.setSdkCount(hashMap.get(COUNT));
        payInfo.setSdkExt(hashMap.get(EXT));
        payInfo.setSdkOrderNo(hashMap.get(ORDERNO));
        payInfo.setSdkPayUrl(hashMap.get(PAYURL));
        payInfo.setSdkShopId(hashMap.get(SHOPID));
        payInfo.setSdkShopName(hashMap.get(SHOPNAME));

        /**********
         * 用于渠道获取订单后的调用渠道支付接口的方法
         * ********
         */
        proxyPay();
    }

    /**
     * 用作渠道的获取订单后的调用支付方法
     */
    public abstract void proxyPay();

//------------------mark 支付相关  end-------------------------

//------------------mark 初始化  start-------------------------

    /**
     * GameSplashInfo
     */
    protected GameSplashInfo splashInfo;
    /**
     *初始化
     */
    public abstract void proxyInit();


//------------------mark 初始化  end-------------------------


//------------------mark 登录&注销  start-------------------------

    public abstract void proxyLogin();

    /**
     * 注销账号
     */
    public abstract void proxyLogout();

    /**
     * 切换账号
     */
    public void platformSwitchAccount()
    {
        // The default switch is just a logout; a channel with a real account switch overrides
        // this.
        proxyLogout();
    }

//------------------mark 登录&注销  end-------------------------

//------------------mark 退出和其他  start-------------------------

    public void platformShowAnnouncement(){
    }

    public abstract void proxyExit(IYCSDKExit callback);

    public void platformShowUserHome(){}

//------------------mark 退出和其他  end-------------------------

//------------------mark 更新信息  start-------------------------
    /**
     * 上传成绩
     * @param score
     * @param topScore
     */
    public void platformUpdataScore(String score,String topScore){}
    /**
     * 上传游戏角色信息
     * @param gameStep
     */
    public void platformUpdataGameRoleInfo(YCSDKGameStep gameStep){}
//------------------mark 更新信息  end-------------------------

//------------------mark 防沉迷  start-------------------------


    /**
     * 登录后检查是否成年
     */
    public void platformCheckIsAdult(YCSDKUserInfo userInfo){

    }
    /**
     * 登录后显示防沉迷查询框
     * @param forceType
     */
    public void platformShowAntiAddictionQuery(YCSDKForceType forceType){

    }
    /**
     * The default does nothing and never calls the callback; a subclass must invoke it if the game
     * waits on it.
     */
    public void platformShowRealNameRegister(IRealNameRegister callback,YCSDKForceType forceType){

    }
//------------------mark 防沉迷  end-------------------------

//------------------mark 悬浮按钮  start-------------------------
    public void platformShowFloat(YCSDKFloatStep floatStep)
    {

    }
//------------------mark 悬浮按钮  end-------------------------

//------------------mark 生命周期  start-------------------------

    @Override
    public void onStart() {
    }

    /**
     * Every activity hook is an empty default, so a subclass overrides only the events its channel
     * SDK needs.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    }

    //-----------------mark 生命周期  end-------------------------

//------------------mark Application 生命周期  start-------------------------

    @Override
    public void applicationAttachBaseContext(Application application, Context base, Proxy proxy) {
    }

    /**
     * Application hooks are empty too; a subclass overrides the ones its channel must run at
     * application start-up or shutdown.
     */
    @Override
    public void applicationOnCreate(Application application, Proxy proxy, YCSDKParams ycsdkParams, String appCode, String channelCode) {
    }

    @Override
    public void applicationOnTerminate(Proxy proxy) {
    }

    @Override
    public void applicationOnLowMemory(Proxy proxy) {
    }

    @Override
    public void applicationOnTrimMemory(int level, Proxy proxy) {
    }

    @Override
    public void applicationOnConfigurationChanged(Configuration newConfig, Proxy proxy) {
    }

//------------------mark Application 生命周期  end-------------------------
}
