/*
 * Collects usage events and sends them as GET queries to a fixed stats host, one endpoint per
 * event type. The single shared instance must first get an activity through init, because its
 * private preferences file keeps the last seen app version and the channel, ad and product IDs
 * saved on first activation. Each public event builds a map of short query keys and adds device
 * details. Every event except activation also adds the stored IDs. sendRequestEvent then drops the
 * event if any value is null. Activation is sent only on first run or after a version change.
 */
package com.garlatra.ycsdk.plug.impl.collect;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.suzzy.tools.http.HttpUtil;
import com.suzzy.tools.http.callback.StringCallback;
import com.suzzy.tools.http.config.HttpMethod;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import java.util.HashMap;
import java.util.Map;

public class Collect {

    private final String TAG;

    /**
     * Created lazily by getInstance and shared by all callers, so activity and oldAppVersion are
     * process-wide state.
     */
    private static Collect _instance = null;
    private Activity activity;

    private final String mHost = "http://stats.example/";
    /**
     * Set by writeData to the version stored before an upgrade, or to empty on first run, and sent
     * as the previous-version parameter on activation.
     */
    private String oldAppVersion = "" ;

    /*---------------------------[公共参数]----------------------------*/

    /**
     * SDK渠道号
     */
    private final String KEY_SDK = "sdkcode";

    /**
     * 存储原有的版本号
     */
    private final String KEY_VERSION = "oldcode" ;

    /**
     * 推广类型
     */
    private final String KEY_AD = "adid";

    /**
     * 产品类型
     */
    private final String KEY_PRODUCT = "productId";

    /**
     * Query key for the app version name; several methods put it, and the last put wins.
     */
    private final String PRODUCT_VERSION = "v" ;

    /**
     * Short query keys sent to the server; the KEY_ constants above are instead preference names
     * in the config file.
     */
    private static final String SDK_CHANNEL_CODE = "si";
    private static final String OLD_VERSION = "th";
    private static final String PRODUCT_ID = "a";
    private static final String SDK_VERSION = "sv";

    /*---------------------------[用户信息参数]----------------------------*/

    /**
     * 服务器ID
     */
    private static final String SERVER_ID = "s";

    /**
     * 用户ID
     */
    private static final String USER_ID = "p";

    /**
     * 角色ID
     */
    private static final String ROLE_ID = "r";

    /**
     * 广告ID
     */
    private static final String ADVERTISEMENT_id = "ad";

    /**
     * 平台类型
     */
    private static final String LOGIN_TYPE = "lt";

    /**
     * 角色名
     */
    private static final String ROLE_NAME = "rn";

    /**
     * 联盟ID
     */
    private static final String UNION_ID = "ui" ;

    /**
     * 联盟名
     */
    private static final String UNION_NAME = "un";

    /**
     * 角色等级
     */
    private static final String ROLE_LEVEL = "rl" ;

    /**
     * VO等级
     */
    private static final String ROLE_VO = "vo" ;

    /*---------------------------[网络参数]---------------------------*/

    /**
     * 手机IMEI
     */
    private static final String DEVICE_IMEI = "i" ;
    /**
     * 手机网络
     */
    private static final String NETWORK_DETAIL = "tt" ;

    /**
     * 机器MAC
     */
    private static final String DEVICE_MAC = "m" ;

    /**
     * 机型
     */
    private static final String DEVICE_MODEL = "mm" ;

    /**
     * 系统版本号
     */
    private static final String DEVICE_SYSTEM_VERSION = "ms";

    /**
     * 手机分辨率
     */
    private static final String DEVICE_SCREEN = "sc" ;

    /**
     * Name of the private preferences file read by addNativeInfo and writeData.
     */
    private static final String FILE_NAME = "config";

    private Collect() {
        this.TAG = Collect.class.getSimpleName();
    }

    public static Collect getInstance() {
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // calls still share one instance.
        synchronized (Collect.class) {
            if (_instance == null) {
                _instance = new Collect();
            }
            return _instance;
        }
    }

    /**
     * 初始化
     * @param activity activity
     */
    public void init(Activity activity) {
        // A null activity is only logged and any earlier one is kept; the preference methods below
        // need an activity set here before they run.
        if (activity == null) {
            YCLog.d(TAG, "YC_activity is null ");
        } else {
            this.activity = activity;
        }
    }

    /**
     * 激活SDK
     */
    public void activateApplication(String adId, String appVersion, String productId, String siChannel, String sdkVersion) {
        Map<String, String> data = new HashMap<>();
        data.put(ADVERTISEMENT_id, adId);
        data.put(PRODUCT_VERSION,appVersion);
        data.put(PRODUCT_ID, productId);
        data.put(SDK_CHANNEL_CODE, siChannel);
        data.put(SDK_VERSION, sdkVersion);
        // True only on first run or a version change; otherwise activation is not reported again.
        boolean isChange = writeData(data);
        if (isChange){
            // addDeviceInfo replaces the "v" entry put above with the current version name.
            addDeviceInfo(data);
            // Read after writeData has set it: e.g. stored "1.0" and current "1.1" sends th=1.0,
            // while first run sends an empty th.
            data.put(OLD_VERSION, this.oldAppVersion) ;
            sendRequestEvent(0, data);
        } else {
            YCLog.d("YCSDK_Collect", "The version number is the same") ;
        }
    }

    /**
     * 启动应用
     */
    public void startApplication(String sdkVersion, String userID){
        Map<String,String> data = new HashMap<>();
        data.put(USER_ID,userID);
        data.put(SDK_VERSION,sdkVersion);
        data.put(PRODUCT_VERSION, YCUtil.AppUtil.getVersionName()) ;
        addDeviceInfo(data);
        // Adds the channel, ad and product IDs saved at activation; before any activation these
        // are empty strings.
        addNativeInfo(data);
        sendRequestEvent(1, data);
    }

    /**
     * 注册游戏
     */
    public void registerApplication(String userId, String roleId, String sdkVersion, String serverId) {
        Map<String, String> data = new HashMap<>();
        data.put(USER_ID, userId);
        data.put(ROLE_ID, roleId);
        data.put(SDK_VERSION, sdkVersion);
        data.put(SERVER_ID, serverId);
        addDeviceInfo(data);
        addNativeInfo(data);
        sendRequestEvent(2, data);
    }

    /**
     * 登陆开始游戏
     */
    public void loginApplication(String userId, String loginType, String serverId, String roleId, String roleName, String unionName, String unionId, String roleLevel, String sdkVersion, String vipLevel) {

        Map<String, String> data = new HashMap<>();
        data.put(USER_ID, userId);
        data.put(LOGIN_TYPE, loginType);
        data.put(SERVER_ID, serverId);
        data.put(ROLE_ID, roleId);
        data.put(ROLE_NAME, roleName);
        data.put(UNION_NAME, unionName);
        data.put(UNION_ID,unionId);
        data.put(ROLE_LEVEL,roleLevel);
        data.put(SDK_VERSION, sdkVersion);
        data.put(ROLE_VO,vipLevel);
        addDeviceInfo(data);
        addNativeInfo(data);
        sendRequestEvent(3, data);
    }

    /**
     * SDK登陆
     */
    public void sdkLogin(String sdkVersion, String loginType, String userId){
        Map<String,String> data = new HashMap<>();
        data.put(SDK_VERSION,sdkVersion) ;
        data.put(LOGIN_TYPE,loginType) ;
        data.put(USER_ID,userId);
        addDeviceInfo(data);
        addNativeInfo(data);
        // Uses the same type 3 endpoint as loginApplication, carrying only the SDK version, login
        // type and user ID plus the common fields.
        sendRequestEvent(3, data);
    }

    /**
     * 上报数据
     *
     * @param type    类型
     * @param mUpdate 上报参数
     */
    private void sendRequestEvent(int type, Map<String, String> mUpdate) {

        String url;
        YCLog.d(TAG,"YC_type:"+type);
        // The type picks the endpoint: 0 activation, 1 start, 2 register, 3 login.
        switch (type) {
            case 0: {
                url = mHost + "_a.gif";
                break;
            }
            case 1: {
                url = mHost + "_s.gif";
                break;
            }
            case 2: {
                url = mHost + "_c.gif";
                break;
            }
            case 3: {
                url = mHost + "_l.gif";
                break;
            }
            // Any other type returns without a request.
            default:
                return;
        }

        // A single null value, such as a null user ID passed to startApplication, cancels the
        // whole event.
        if (checkUploadParams(mUpdate)) {
            try {
                // The map goes out as query parameters; the response body is ignored, so a server
                // rejection has no effect here.
                HttpUtil.getInstance().execute(HttpMethod.GET, url, mUpdate, new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                    }
                });
            } catch (Exception e) {
                // Only exceptions thrown by execute are caught; the event is dropped, not retried.
                YCLog.d(TAG, "YC_collect The request error at Collect");
                e.printStackTrace();
            }
        }
    }

    /**
     * 手机上报信息
     *
     * @param data 存储上报的数据
     */
    private void addDeviceInfo(Map<String, String> data) {
        data.put(DEVICE_MAC, YCUtil.DeviceUtil.getMac());
        data.put(DEVICE_IMEI,YCUtil.DeviceUtil.getDeviceImei());
        data.put(DEVICE_MODEL, YCUtil.DeviceUtil.getModel());
        data.put(DEVICE_SYSTEM_VERSION, YCUtil.DeviceUtil.getVersion());
        data.put(DEVICE_SCREEN, YCUtil.DeviceUtil.getScreen());
        data.put(NETWORK_DETAIL, YCUtil.NetUtil.getCurNetworkType());
        data.put(PRODUCT_VERSION, YCUtil.AppUtil.getVersionName()) ;
    }

    /**
     * 添加本地存储的原生数据信息
     */
    private void addNativeInfo(Map<String, String> data) {
        // The getString defaults keep these values non-null, so checkUploadParams never rejects
        // them.
        SharedPreferences mPre = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        data.put(SDK_CHANNEL_CODE, mPre.getString(KEY_SDK, ""));
        data.put(ADVERTISEMENT_id, mPre.getString(KEY_AD, ""));
        data.put(PRODUCT_ID,mPre.getString(KEY_PRODUCT,""));
    }

    /**
     * 检测上报参数
     *
     * @param mUpdate 上报参数
     */
    private boolean checkUploadParams(Map<String, String> mUpdate) {
        // Stops at the first null value; an empty map passes.
        boolean isComplete = true;
        for (String str : mUpdate.keySet()) {
            if (mUpdate.get(str) == null) {
                YCLog.d(TAG, "YC_collect The UpdataParams is null");
                isComplete = false;
                break;
            }
        }
        return isComplete;
    }

    /**
     * 记录当前版本号，首次运行或版本变化时返回true
     */
    public boolean writeData(Map<String, String> data) {

        boolean isChange = false;

        SharedPreferences mPre = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String oldVersion = mPre.getString(KEY_VERSION,"") ;
        String newVersion = YCUtil.AppUtil.getVersionName() ;
        // An empty stored version marks first run, which saves the current version and the
        // caller's IDs so that later events can send them through addNativeInfo.
        if (oldVersion.equals("")) {
            oldAppVersion = "" ;
            SharedPreferences.Editor editor = mPre.edit();
            editor.putString(KEY_VERSION,newVersion) ;
            editor.putString(KEY_AD, data.get(ADVERTISEMENT_id));
            editor.putString(KEY_PRODUCT,data.get(PRODUCT_ID));
            editor.putString(KEY_SDK, data.get(SDK_CHANNEL_CODE));
            // commit writes synchronously, so the stored values are in place before the activation
            // event is sent.
            editor.commit();
            isChange = true ;
        } else {
            // The same version returns false. On a change only the version is rewritten, so the
            // IDs from the first activation are never replaced here.
            if (!oldVersion.equals(newVersion)) {
                SharedPreferences.Editor editor = mPre.edit();
                // The editor's change is not yet committed, so this still reads the previous
                // version.
                oldAppVersion = mPre.getString(KEY_VERSION,"") ;
                editor.putString(KEY_VERSION,newVersion) ;
                editor.commit();
                isChange = true ;
            }
        }
        return isChange;
    }

}
