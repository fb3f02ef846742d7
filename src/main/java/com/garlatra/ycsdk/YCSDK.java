/*
 * A singleton facade through which the game initializes the SDK, logs in, pays, reports role data
 * and forwards lifecycle events, handing the actual work to a channel-specific Proxy built from
 * asset configuration. Initialization runs in a fixed order: doInit stores the activity and
 * listener and may request READ_PHONE_STATE; initYcsdk then reads ycsdk_config and the encrypted
 * params asset and builds the proxy; proxyStartSplash shows the splash and only then calls
 * proxy.proxyInit. Proxy outcomes come back through proxyListener, which sets isInitSuccess,
 * initializes the plug and reports to the game's listener. Login runs doLogin, then the
 * version-check request, then updataApplication, proxy.proxyLogin, proxyLoginSuccess, the server
 * LoginRequest and finally httpCallback, which fills user and notifies the game. Most entry points
 * hop to the main thread through events, and lifecycle calls reach the proxy only after init has
 * succeeded.
 */
package com.garlatra.ycsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import com.suzzy.tools.util.PjLog;
import com.suzzy.tools.v4.ActivityCompat;
import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.platform.Proxy;
import com.garlatra.ycsdk.platform.ProxyFactory;
import com.garlatra.ycsdk.platform.data.YCSDKParams;
import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.plug.YCSDKPlug;
import com.garlatra.ycsdk.request.impl.CheckVersionRequest;
import com.garlatra.ycsdk.request.impl.LoginRequest;
import com.garlatra.ycsdk.util.YCHttps;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCSDKDESUtil;
import com.garlatra.ycsdk.util.YCSDKPermissionUtil;
import com.garlatra.ycsdk.util.YCSDKThreadEvent;
import com.garlatra.ycsdk.util.YCSDKUpdataUtil;
import com.garlatra.ycsdk.util.YCUtil;
import com.garlatra.ycsdk.util.YCode;
import com.garlatra.ycsdk.voice.YCSDKVoice;
import com.garlatra.ycsdk.ycsdkinterface.IActivityLifecycle;
import com.garlatra.ycsdk.ycsdkinterface.IRealNameRegister;
import com.garlatra.ycsdk.ycsdkinterface.IShareCallback;
import com.garlatra.ycsdk.ycsdkinterface.ISplashCallback;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKApplication;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKExit;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKHttpCallBack;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDKUserListener;
import com.garlatra.ycsdk.ycsdkstep.YCSDKFloatStep;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

/**
 * Game API, activity lifecycle hooks and application hooks live on one object, so the game needs
 * only the instance from getInstance for all of them.
 */
public class YCSDK implements IYCSDK, IActivityLifecycle, IYCSDKApplication {
    private static final String TAG = YCSDK.class.getSimpleName();
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static YCSDK _instance = null;
    /**
     * Set in doInit and later passed to the plug, the voice service, the proxy and the update
     * dialog, so doInit must run before any of those steps.
     */
    private Activity activity;
    private GameSplashInfo gameSplashInfo;
    /**
     * Stays null until proxyInitSuccess calls initPulg; onPause, onResume, onDestroy and doShare
     * check for null before using it.
     */
    private YCSDKPlug plug;
    /**
     * Assigned only in initYcsdk from the configured channel code; until then, or when the factory
     * yields null, every proxy != null guard turns the call into a no-op.
     */
    private Proxy proxy;
    /**
     * Every proxy and HTTP callback reports through this listener without a null check, so doInit
     * has to supply it before any of those callbacks can fire.
     */
    private IYCSDKUserListener userListener;
    /**
     * Read only once, in proxyStartSplash, so a value set later through doShowFloat no longer
     * reaches the proxy.
     */
    private YCSDKFloatStep isShowHwyFloat = YCSDKFloatStep.show;
    /**
     * Becomes true only in proxyInitSuccess; it gates the final login step in updataApplication
     * and every lifecycle call forwarded to the proxy.
     */
    private boolean isInitSuccess = false;
    /**
     * Shared by the login and version-check requests; the type argument tells them apart.
     */
    private IYCSDKHttpCallBack httpCallback = new IYCSDKHttpCallBack() {
        @Override
        public void httpSuccess(int type, String result) {
            YCLog.d(TAG, "YC_request type:" + type + " request result:" + result);
            // Any reply whose JSON "code" is not "0" stops here after showing the server's "msg"
            // as a toast, so neither the login nor the update step runs; both requests belong to
            // login, so the game gets that "msg" as a login error.
            if (!YCUtil.getJsonCode("code", result).equals("0")) {
                YCLog.d(TAG, "请求验证不通过，请检查请求地址和参数是否有误。");
                YCUtil.showToast(YCUtil.getJsonCode("msg", result));
                userListener.ycsdkLoginError(YCUtil.getJsonCode("msg", result));
                return;
            }
            YCLog.d(TAG, "YC_http callback code:" + type);
            switch (type) {
                // login request
                case YCode.HttpCode.LOGIN_CODE:
                    // Order matters: the proxy is marked logged in and user is filled from the
                    // "obj" map before the game sees it, then the announcement, voice init and
                    // plug login use that filled user.
                    proxy.setLogin(true);
                    user.setParams(YCUtil.getJsonStringToMap(YCUtil.getJsonCode("obj", result)));
                    userListener.ycsdkLoginSuccess(user);
                    proxy.platformShowAnnouncement();
                    YCSDKVoice.getInstance().initYcsdkVoice(activity, user);
                    plug.sdkLogin();
                    break;
                // check version request
                case YCode.HttpCode.CHECK_VERSION:
                    // The "obj" map of the version reply goes to the updater, whose noneUpdata
                    // callback is what continues the login.
                    updataApplication(YCUtil.getJsonStringToMap(YCUtil.getJsonCode("obj", result)));
                    break;

            }
        }

        @Override
        public void httpError(int requestCode, String error) {
            // A failed login or version check ends the login, so both are passed on to the game
            // as a login error.
            switch (requestCode) {
                case YCode.HttpCode.LOGIN_CODE:
                case YCode.HttpCode.CHECK_VERSION:
                    userListener.ycsdkLoginError(error);
                    break;
            }
            YCLog.d(TAG, "网络连接异常,请检查网络后重试！" + error);
        }
    };
    /**
     * Handed to the proxy in proxyStartSplash; the proxy calls it to report init, login, logout
     * and payment outcomes.
     */
    private Proxy.IProxyListener proxyListener = new Proxy.IProxyListener() {
        @Override
        public void proxyInitSuccess() {
            PjLog.d("proxyInitSuccess回调给游戏");
            // The flag is set and copied into the proxy before the game is told, so a doLogin
            // issued from inside ycsdkInitSuccess already passes the isInitSuccess check in
            // updataApplication.
            isInitSuccess = true;
            proxy.setInitSuccess(isInitSuccess);
            // The plug is created only here, after channel init succeeds, so plug-dependent calls
            // do nothing before this point.
            initPulg();
            ycsdkUpdata();
            userListener.ycsdkInitSuccess();
        }

        @Override
        public void proxyInitError(String msg) {
            PjLog.d("proxyInitError回调给游戏");
            userListener.ycsdkInitError(msg);
        }

        @Override
        public void proxyLoginSuccess(String uId, String token) {
            // The channel uid and token are sent with the SDK version to the server through
            // LoginRequest, and the game hears of login success only when that reply reaches
            // httpCallback.
            proxy.platformCheckIsAdult(user);
            LoginRequest request = new LoginRequest(user, role);
            request.setParams(uId, token, doGetYCSDKVersion());
            YCHttps.getInstance().httpGet(request, httpCallback);
        }

        @Override
        public void proxyLoginError(String msg) {
            PjLog.d("proxyLoginError回调给游戏");
            // Channel login failures go straight to the game, while server-side login failures
            // arrive through httpCallback.
            userListener.ycsdkLoginError(msg);
        }

        @Override
        public void proxyLoginCancel() {
            PjLog.d("proxyLoginError回调给游戏");
            userListener.ycsdkLoginCancel();
        }

        @Override
        public void proxyLogout() {
            PjLog.d("proxyLogout回调给游戏");
            userListener.ycsdkLogout();
        }

        @Override
        public void proxyPaySuccess() {
            PjLog.d("支付成功回调给游戏");
            userListener.ycsdkPaySuccess();
        }

        @Override
        public void proxyPayError(String msg) {
            PjLog.d("支付失败回调给游戏");
            userListener.ycsdkPayError(msg);
        }

        @Override
        public void proxyPayCancel() {
            PjLog.d("支付取消回调给游戏");
            userListener.ycsdkPayCancel();
        }
    };
    /**
     * user, role and params are single instances handed by reference to ProxyFactory, the plug and
     * the requests; login, config reading and role updates fill them in place rather than
     * replacing them.
     */
    private YCSDKUserInfo user = new YCSDKUserInfo();
    private YCSDKRoleInfo role = new YCSDKRoleInfo();
    private YCSDKParams params = new YCSDKParams();
    /**
     * The permission helper's own singleton, which is initialized with the activity in doInit
     * before any permission check.
     */
    private YCSDKPermissionUtil permissionUtil = YCSDKPermissionUtil.getInstance();


    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private YCSDK() {

    }

    /**
     * First step of login; its reply comes back to httpCallback as the version-check type and
     * drives updataApplication.
     */
    private void checkVersion() {
        events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
            @Override
            public void runMainThread() {
                CheckVersionRequest checkVersionRequest = new CheckVersionRequest(user, role);
                YCHttps.getInstance().httpGet(checkVersionRequest, httpCallback);
            }
        });

    }

    /**
     * Creates the instance on first call; the second null check inside the lock stops a thread
     * that waited on the lock from building a second one.
     */
    public static YCSDK getInstance() {
        if (_instance == null) {
            synchronized (YCSDK.class) {
                if (_instance == null) {
                    _instance = new YCSDK();
                }
            }
        }
        return _instance;
    }

    /**
     * Called only from proxyInitSuccess, so proxy is already set when it is passed to the plug
     * along with the shared user and role.
     */
    private void initPulg() {
        YCLog.d(TAG, "YC_to init plug");
        plug = YCSDKPlug.getInstance();
        plug.init(activity, user, role, proxy);
    }

    /**
     * Reads both asset files, builds the proxy from them and then starts the splash; if this fails
     * early, proxy stays null.
     */
    private void initYcsdk() {
        String assetsYcsdkConfig = YCUtil.getAssetsFiel("ycsdk_config");
        // An unreadable config is reported as an init error and returns before any proxy exists,
        // so later proxy-guarded calls do nothing.
        if (assetsYcsdkConfig.equals("")) {
            userListener.ycsdkInitError("配置文件读取错误");
            return;
        }
        Map<String, String> ycsdkConfig = YCUtil.getJsonStringToMap(assetsYcsdkConfig);
        YCUtil.isShowButton = ycsdkConfig.get("YCSDK_SHOW_RETURE_SPLASH");
        // Channel values from the config are copied into user first, because ProxyFactory chooses
        // the proxy from user.getYcChannelCode().
        YCUtil.ProxyUtil.setUserInfoParams(user, ycsdkConfig);
        proxy = ProxyFactory.createProxy(user.getYcChannelCode(), user, role);
        //这里读取params参数文件
        YCSDKDESUtil ycsdkdesUtil = new YCSDKDESUtil();
        // A failure to set the key is only printed, and decoding still goes ahead.
        try {
            ycsdkdesUtil.setKey(YCSDKDESUtil.DES_KEY);
        } catch (InvalidKeyException | InvalidKeySpecException | IOException e) {
            e.printStackTrace();
        }
        String paramsFiel = "";
        // Decoding runs in two steps, setContext and then decodeDecryptor; if either throws one of
        // the listed exceptions, paramsFiel is reset to "" before it is parsed into params.
        try {
            String params = YCUtil.getAssetsFiel("params");
            paramsFiel = ycsdkdesUtil.setContext(params);
            paramsFiel = ycsdkdesUtil.decodeDecryptor(paramsFiel);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            paramsFiel = "";
        }

        Map<String, String> paramsStringToMap = YCUtil.getJsonStringToMap(paramsFiel);
        params.setParams(paramsStringToMap);
        PjLog.d(paramsFiel);
        //CP代码与渠道对接(创建代理后，将参数信息通知给CP并对proxy进行初始化)
        proxyStartSplash();
    }

    @Override
    public void doInit(Activity activity, GameSplashInfo gameSplashInfo, IYCSDKUserListener listener) {
        // The activity and listener are stored before the main-thread hop, so the queued task and
        // initYcsdk read them from the fields.
        permissionUtil.init(activity);
        YCUtil.setActivity(activity);
        this.userListener = listener;
        this.activity = activity;
        this.gameSplashInfo = gameSplashInfo;
        events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
            @Override
            public void runMainThread() {
                // Runtime permission prompts apply only from target SDK 23 upward; below that,
                // init runs at once.
                if (YCUtil.AppUtil.getTargetSdkVersion() >= Build.VERSION_CODES.M) {
                    YCLog.d(TAG, "YC_to checkPermission");
                    permissionUtil.checkPermission("android.permission.READ_PHONE_STATE",
                            new YCSDKPermissionUtil.IRequestPermissionCallback() {
                                @Override
                                public void requestError(String permission) {
                                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                                    // Both the denied and the granted branch record the result in
                                    // permissionUtil and continue into initYcsdk, so a refused
                                    // permission never blocks init.
                                    if ("android.permission.READ_PHONE_STATE".equals(permission)) {
                                        YCLog.d(TAG, "YC_get permission failed :" + permission);
                                        permissionUtil.setReadPhonePermission(false);
                                        initYcsdk();
                                    }

                                }

                                @Override
                                public void requestSuccess(String permission) {
                                    if ("android.permission.READ_PHONE_STATE".equals(permission)) {
                                        YCLog.d(TAG, "YC_get permission success :" + permission);
                                        permissionUtil.setReadPhonePermission(true);
                                        initYcsdk();
                                    }
                                }
                            });
                } else {
                    YCLog.d(TAG, "YC_to init");
                    initYcsdk();
                }
            }
        });
    }

    @Deprecated
    public void doShowFloat(YCSDKFloatStep isShow) {
        // Takes effect only when called before proxyStartSplash, which is the only place the value
        // is passed to the proxy.
        isShowHwyFloat = isShow;
    }

    @Override
    public void doLogin() {
        events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
            @Override
            public void runMainThread() {
                // Login starts with the version check rather than the channel login;
                // proxy.proxyLogin runs only after updataApplication finds no update.
                if (proxy != null) {
                    checkVersion();
                }
            }
        });
    }

    @Override
    public void doLogout() {
        events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
            @Override
            public void runMainThread() {
                if (proxy != null) {
                    proxy.proxyLogout();
                }
            }
        });
    }

    @Override
    public void doExit(final IYCSDKExit exit) {
        events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
            @Override
            public void runMainThread() {
                // Both must be present; with either one null the exit request is dropped without
                // telling the caller.
                if (proxy != null && exit != null) {
                    proxy.proxyExit(exit);
                }
            }
        });

    }

    /**
     * Unlike most entry points, this runs on the caller's thread without hopping through events.
     */
    public void doShowUserHome() {
        if (proxy != null) {
            proxy.platformShowUserHome();
        }
    }

    @Override
    public void doSwitchAccount() {
        events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
            @Override
            public void runMainThread() {
                if (proxy != null) {
                    proxy.platformSwitchAccount();
                }
            }
        });
    }

    @Deprecated
    public void doShowAnnouncement() {
    }

    @Override
    public void doShowAntiAddictionQuery(YCSDKForceType type) {
        // Runs on the caller's thread and does nothing while proxy is null.
        if (proxy != null) {
            proxy.platformShowAntiAddictionQuery(type);
        }
    }

    @Override
    public void doShowRealNameRegister(IRealNameRegister iRealNameRegister, YCSDKForceType type) {
        // Skipped when the callback is null, so the proxy always has somewhere to report the
        // registration result.
        if (proxy != null && iRealNameRegister != null) {
            proxy.platformShowRealNameRegister(iRealNameRegister, type);
        }
    }

    /**
     * 游戏支付
     *
     * @param info
     */
    @Override
    public void doPay(final GamePayInfo info) {
        events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
            @Override
            public void runMainThread() {
                // Whether payment is allowed comes from the decrypted params file; when it is off,
                // the game receives a pay error instead of an order.
                if (params.isPay()) {
                    YCLog.d(TAG, "游戏支付下单参数信息" + info.toString());
                    proxy.payBefor(info);
                } else {
                    userListener.ycsdkPayError("支付失败，支付未开启");
                }
            }
        });

    }


    /**
     * 同步游戏角色信息
     *
     * @param step
     * @param info
     */
    @Override
    public void doUpdataGameRoleInfo(final YCSDKGameStep step, GameRoleInfo info) {
        // Serializes concurrent role updates so that two callers never interleave their writes to
        // the shared role.
        synchronized (this) {
            // Every listed field must be non-null; otherwise nothing is stored, neither proxy nor
            // plug is notified, and only a toast is shown.
            if (info != null
                    && info.getBalance() != null
                    && info.getCallBackInfo() != null
                    && info.getRoleCreateTime() != null
                    && info.getRoleId() != null
                    && info.getRoleLevel() != null
                    && info.getRoleLevelChangeTime() != null
                    && info.getRoleName() != null
                    && info.getRoleVipLevel() != null
                    && info.getServerId() != null
                    && info.getServerName() != null
                    && info.getUnionId() != null
                    && info.getUnionName() != null
                    && info.getRoleProfession() != null
                    && info.getUnionId() != null) {
                role.setBalance(info.getBalance());
                role.setCallBackInfo(info.getCallBackInfo());
                role.setRoleCreateTime(info.getRoleCreateTime());
                role.setRoleId(info.getRoleId());
                role.setRoleLevel(info.getRoleLevel());
                role.setRoleLevelChangeTime(info.getRoleLevelChangeTime());
                role.setRoleName(info.getRoleName());
                role.setRoleVipLevel(info.getRoleVipLevel());
                role.setServerId(info.getServerId());
                role.setServerName(info.getServerName());
                role.setUnionId(info.getUnionId());
                role.setUnionName(info.getUnionName());
                role.setRoleProfession(info.getRoleProfession());
                role.setUnionId(info.getUnionId());
                YCLog.i(TAG, "YC_step = " + step.name() + " " + role.toString());
                // The proxy is told about every step; the plug additionally gets register on
                // create_role and login on login_game, and other steps reach only the proxy.
                events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
                    @Override
                    public void runMainThread() {
                        proxy.platformUpdataGameRoleInfo(step);
                        if (step == YCSDKGameStep.create_role) {
                            YCLog.d(TAG, "YC_Do updataGame info for create role");
                            plug.register();
                        } else if (step == YCSDKGameStep.login_game) {
                            YCLog.d(TAG, "YC_Do updataGame info for login game");
                            plug.login();
                        }
                    }
                });

            } else {
                YCUtil.showToast("所传角色参数不符合要求，请参照文档传递！！！");
            }
        }

    }

    @Override
    public void doUpdataScore(String score, String topScore) {
        if (proxy != null) {
            proxy.platformUpdataScore(score, topScore);
        }
    }

    @Override
    public String doGetYCSDKVersion() {
        // This string is sent with every LoginRequest in proxyLoginSuccess.
        return "2.3.8";
    }

    @Override
    public void doShare(final String title, final String msg, final String url, final String imgUrl, final IShareCallback callback) {

        events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
            @Override
            public void runMainThread() {
                // Shares requested before proxyInitSuccess creates the plug are dropped without
                // invoking the callback.
                if (plug != null) {
                    plug.shareData(title, msg, url, imgUrl, callback);
                }
            }
        });

    }

    @Override
    public void doSetDebug(Boolean isDebug) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        YCLog.debug = isDebug;
    }

    @Deprecated
    public void doCheckVersion() {
        //do this when login
    }

    private void ycsdkUpdata() {
        boolean debug = YCLog.debug;
    }

    private void proxyStartSplash() {
        // Without a proxy (bad channel code) the splash and proxyInit never run, so neither init
        // callback reaches the game.
        if (proxy != null) {
            YCLog.d(TAG, "YC_set init proxy params and to splash");
            // The float setting, params, listener, activity and splash info are all given to the
            // proxy before the splash starts, because proxyInit runs only once the splash
            // completes.
            proxy.platformShowFloat(isShowHwyFloat);
            proxy.setProxyListener(params, proxyListener, activity, gameSplashInfo);
            proxy.startSplashHandler(new ISplashCallback() {

                @Override
                public void splashComplete() {
                    YCLog.d(TAG, "YC_The Splash was complete");
                    events.threadChange(new YCSDKThreadEvent.IThreadEvent() {
                        @Override
                        public void runMainThread() {
                            // Channel init is posted to the main thread after the splash, and its
                            // result returns through proxyListener.
                            proxy.proxyInit();
                        }
                    });

                }
            });
        } else {
            YCLog.e(TAG, "YC_the proxy is null - the channelCode is:" + user.getYcChannelCode());
        }
    }

    private void updataApplication(Map<String, String> updataInfo) {
        // noneUpdata is the only continuation given to the updater; when an update is offered,
        // this code has no path that goes on to login.
        new YCSDKUpdataUtil().startUpdate(activity, updataInfo, new YCSDKUpdataUtil.IUpdataListener() {
            @Override
            public void noneUpdata() {
                // Login continues only once channel init has succeeded; otherwise the attempt is
                // logged and dropped, and the game is not told.
                if (isInitSuccess) {
                    proxy.proxyLogin();
                } else {
                    PjLog.d("初始化没成功,拒绝登录");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lifecycle events that arrive before init success are dropped with a log, not queued, so
        // the proxy only sees events that come after init.
        if (proxy != null && isInitSuccess) {
            proxy.onActivityResult(requestCode, resultCode, data);
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onActivityResult");
        }
    }

    @Override
    public void onBackPressed() {
        if (proxy != null && isInitSuccess) {
            proxy.onBackPressed();
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onBackPressed");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (proxy != null && isInitSuccess) {
            proxy.onConfigurationChanged(newConfig);
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onConfigurationChanged");
        }
    }

    @Override
    public void onDestroy() {
        // Plug cleanup runs whether or not init succeeded, as long as the plug exists.
        if (proxy != null && isInitSuccess) {
            proxy.onDestroy();
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onDestroy");
        }
        if (plug != null) {
            plug.destory();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (proxy != null && isInitSuccess) {
            proxy.onNewIntent(intent);
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onNewIntent");
        }
    }

    @Override
    public void onPause() {
        // The plug is paused independently of the proxy's init gate.
        if (proxy != null && isInitSuccess) {
            proxy.onPause();
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onPause");
        }
        if (plug != null) {
            plug.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Unlike the other lifecycle calls, this one is not gated on isInitSuccess, since doInit's
        // permission request is made before init can succeed; permissionUtil also receives the
        // results.
        if (proxy != null) {
            proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if (permissionUtil != null) {
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        if (proxy != null && isInitSuccess) {
            proxy.onRestart();
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onRestart");
        }
    }

    @Override
    public void onResume() {
        if (proxy != null && isInitSuccess) {
            proxy.onResume();
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onResume");
        }
        // The plug is resumed independently of the proxy's init gate.
        if (plug != null) {
            plug.onResume();
        }
    }

    @Override
    public void onStart() {
        if (proxy != null && isInitSuccess) {
            proxy.onStart();
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onStart");
        }
    }

    @Override
    public void onStop() {
        if (proxy != null && isInitSuccess) {
            proxy.onStop();
        } else {
            PjLog.d("初始化没成功或者proxy为null 拒绝调用onStop");
        }
    }

    @Override
    public void applicationAttachBaseContext(Application application, Context base, Proxy proxy) {
        // The proxy parameter shadows the field, so these application hooks use the instance
        // passed in and hand it back to itself, never the singleton's own proxy.
        if (proxy != null) {
            proxy.applicationAttachBaseContext(application, base, proxy);
        }

    }

    @Override
    public void applicationOnConfigurationChanged(Configuration newConfig, Proxy proxy) {
        if (proxy != null) {
            proxy.applicationOnConfigurationChanged(newConfig, proxy);
        }

    }

    @Override
    public void applicationOnCreate(Application application, Proxy proxy, YCSDKParams params, String appCode, String channelCode) {
        if (proxy != null) {
            proxy.applicationOnCreate(application, proxy, params, appCode, channelCode);
        }

    }

    @Override
    public void applicationOnLowMemory(Proxy proxy) {
        if (proxy != null) {
            proxy.applicationOnLowMemory(proxy);
        }

    }

    @Override
    public void applicationOnTerminate(Proxy proxy) {
        if (proxy != null) {
            proxy.applicationOnTerminate(proxy);

        }
    }

    @Override
    public void applicationOnTrimMemory(int level, Proxy proxy) {
        if (proxy != null) {
            proxy.applicationOnTrimMemory(level, proxy);

        }

    }

    public YCSDKVoice doGetVoiceRecordServer() {
        // Returns the voice singleton, which is initialized with user when the server login
        // succeeds.
        return YCSDKVoice.getInstance();
    }

    public YCSDKUserInfo getUser() {
        // Returns the live shared object, not a copy, so changes made by the caller are seen by
        // everything else holding it.
        return user;
    }

    public YCSDKRoleInfo getRole() {
        return role;
    }


    /**
     * Field initializers run in textual order, but the anonymous listeners above read events only
     * when they are invoked after construction, so declaring it last is harmless.
     */
    private YCSDKThreadEvent events = YCSDKThreadEvent.INSTANCE;
}
