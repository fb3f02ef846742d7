/*
 * Holds the SDK's shared constants in nested groups: config file names, HTTP request codes,
 * plug-in ids, fully qualified class names of third-party libraries, tracking keys, message texts,
 * a permission name and channel codes. There are no methods and no state, so callers read values
 * directly, e.g. YCode.HttpCode.LOGIN_CODE. The nested classes are inner rather than static; older
 * Java allows static fields in inner classes only when they are compile-time constants, so every
 * field here must stay a literal constant. Note that HttpCode.SUCCESS is the String "0" while the
 * request codes 1000 to 1006 are ints, so the two kinds cannot be compared the same way.
 */
package com.garlatra.ycsdk.util;

/**
 * SDK常量类
 *
 */
public class YCode {


    /************SDK标识部分开始*****************/


    public static final String YCSDK_QQ_LOGIN_ICON_NAME = "youcai_qq_login";  //qq登录icon名称


    /**用于将SDK实体对象添加到Application Attribute 中的标志*/
    public static final String YCSDK_OBJECT = "obj";

    /**用于将SDK实体在Application 中标志*/
    public static final String YCSDK_YCSDK = "ycsdk";

    /************SDK标识部分结束*****************/


    /************配置文件名称开始*****************/

    public class ConfigFileName {
        public static final String YCSDK_CONFIG = "ycsdk_config";
        /**
         * The spelling pulg is part of the stored name. Changing the string here alone would
         * change which file name is used.
         */
        public static final String YCSDK_PULG = "ycsdk_pulg";
        public static final String YCSDK_PARAMS = "params";
    }

    /************配置文件名称结束*****************/


    /************Http常量开始*****************/

    public class HttpCode{
        //常用Code
        public static final String SUCCESS = "0";   //成功


        /**初始化请求 */
        public static final int INIT_CODE = 1000;

        /**登入的请求 */
        public static final int LOGIN_CODE = 1001;

        /**支付之前处理 */
        public static final int PAY_BEFORE_CODE = 1002;

        /**支付响应 */
        public static final int PAY_CODE = 1003;

        /**信鸽推送Code */
        public static final int XG_CODE = 1004;

        /**版本监测*/
        public static final int CHECK_VERSION = 1005;

        /**网络之外的错误code */
        public static final int ERROR_CODE = 1006;


    }

    /************Http常量结束*****************/

    /************插件常量开始*****************/
    public class PulgCode{
        //信鸽
        public static final String PULG_CODE_XG = "yc_xg";
        //数据收集
        public static final String PULG_CODE_COLLECT = "yc_collect";
        //Googel统计
        public static final String PULG_CODE_GOOGEL = "yc_googel";
        //dmp统计
        public static final String PULG_CODE_DMP = "yc_dmp";
        //语音
        public static final String PULG_CODE_VOICE = "yc_voice";
        //分享
        public static final String PULG_CODE_SHARE = "yc_share";
    }

    /************插件常量结束*****************/



    /************Class url开始*****************/

    public class ClassUrl{
        /**分享 */
        public static final String Share_Class_Name = "com.bojoy.share.BojoyShare";
        /**信鸽推送 */
        public static final String Xg_Push_Class_Name = "com.tencent.android.tpush.XGPushManager";

        /**Googel统计 */
        public static final String Googel_CLASS_NAME = "com.google.ads.conversiontracking.AdWordsConversionReporter";

        /**Dmp统计 */
        public static final String Dmp_CLASS_NAME = "com.sunteng.statservice.StatConfig";

        /**语音 */
        public static final String Voice_CLASS_NAME = "io.haowanyou.amr.AudioEncoder";

    }

    /************Class url结束*****************/



    /************Tracking Key开始*****************/
    public class TrackingKey{
        /** DMP渠道*/
        public static final String TRACKING_DMP_KEY = "tracking_dmp_key";  // key

        /**
         * The DMP keys share the tracking_dmp_ prefix. Each value is the key text itself, so
         * renaming the Java constant is harmless, but editing the string changes the key.
         */
        public static final String TRACKING_DMP_ID = "tracking_dmp_id";  // id

        public static final String TRACKING_DMP_CHANNEL = "tracking_dmp_channel";

        /** GOOGEL*/
        public static final String TRACKING_GOOGEL_CODE = "tracking_googel_code";

        /**
         * The Google keys follow the same tracking_<platform>_<field> pattern as the DMP keys
         * above. A new field for either platform should keep that shape.
         */
        public static final String TRACKING_GOOGEL_ID = "tracking_googel_id";

        /**
         * Holds only the key name for the cash setting, never an amount.
         */
        public static final String TRACKING_GOOGEL_CASH = "tracking_googel_cash";

    }
    /**************Tracking Key结束*******************/


    public class HintMessage{
        /**
         * Reads "game payment order parameter information". It sits apart from ErrorMsg because it
         * labels data rather than reporting a failure.
         */
        public static final String GAME_PAY_MESSAGE = "游戏支付下单参数信息";
    }

    /**************提示信息开始*******************/
    public class ErrorMsg{

        /**
         * All ErrorMsg values are Chinese display texts. This one reads "payment failed, payment
         * is not enabled".
         */
        public static final String PAY_IS_NOT_OPEN = "支付失败，支付未开启";

        /**
         * Reads "network request parameter error".
         */
        public static final String HTTP_GET_PARAMS_ERROR = "网络请求参数错误";

        /**
         * Reads "request verification failed, check whether the request address and parameters are
         * wrong".
         */
        public static final String HTTP_GET_RESULT_ERROR = "请求验证不通过，请检查请求地址和参数是否有误。";

        /**
         * Reads "failed to convert string to JSONObject".
         */
        public static final String STRING_TO_JSON_ERROR = "字符串转换成JSONObject失败";

        /**
         * Reads "network connection error, check the network and retry".
         */
        public static final String NETWORK_ERROR = "网络连接异常,请检查网络后重试！";

        public static final String CONFIG_READ_ERROR = "配置文件读取错误";

        /**
         * Reads "related class file not found, plug-in creation failed, check whether the jar
         * exists".
         */
        public static final String Create_pulg_Error = "未找到相关类文件，插件生成失败,请检查相关jar包是否存在";

        /**
         * Reads "role parameters do not meet requirements, pass them as the document describes".
         */
        public static final String UPDATA_ROLE_INFO_ERROR = "所传角色参数不符合要求，请参照文档传递！！！";


        /**
         * The three application-info messages cover the name, version and icon. GTE in the
         * next-but-one constant is its actual spelling and must be used as is.
         */
        public static final String GET_APPLICATION_NAME_ERROR = "获取应用程序名称失败";

        public static final String GET_APPLICATION_VERSION_ERROR = "获取应用版本信息失败";

        public static final String GTE_APPLICATION_ICON_ERROR = "获取应用图标失败";

        /**
         * Reads "failed to get metadata, check that AndroidManifest is configured correctly", with
         * a note that the plug-in system needs parameters following certain rules.
         */
        public static final String UTIL_GET_METADATA_ERROR = "获取metadata失败,请检查AndroidManifest中是否配置正确。【友财SDK插件系统所需具有一定规则的参数】";

        /**
         * Covers the case where the metadata value comes back null, as opposed to the lookup
         * failing outright.
         */
        public static final String UTIL_GET_METADATA_VALUE_ERROR = "获取meatadata值失败，结果为null，请检查meatadata配置信息【友财SDK插件系统所需具有一定规则的参数】";

    }

    public class PermissionCode{
        /**
         * The standard Android permission string for reading phone state. It must match the
         * platform name character for character.
         */
        public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    }

    /**************提示信息结束*******************/

    /**************渠道号*******************/
    public class ProxyChannelCode{

        /**UC */
        public static final String channel_UC = "uc";

        /**
         * Same value as channel_UC. A comparison by value cannot tell the two constants apart.
         */
        public static final String channel_uc = "uc";

        public static final String channel_Hwy = "hwy";

        /**
         * Same value as channel_Hwy.
         */
        public static final String channel_hwy = "hwy";

        /**
         * A separate code from hwy, so a match against channel_hwy will not accept "hwyn1".
         */
        public static final String channel_Hwyn1 = "hwyn1";

        /** 360*/
        public static final String channel_360 = "qh360";

        /** appChina*/
        public static final String channel_appchina = "appchina";

        /** baidu*/
        public static final String channel_baidu = "baiduyd";

        /**
         * Same value as channel_baidu.
         */
        public static final String channel_Baidu = "baiduyd";

        /**UC n1*/
        public static final String channel_ucn1 = "ucn1";

        /**xiaomi */
        public static final String channel_Xiaomi = "xiaomi";

        /**m4399 */
        public static final String channel_4399 = "m4399";

        /**VIVO */
        public static final String channel_Vivo = "vivo";

        /**pptv */
        public static final String channel_Pptv = "pptv";


        /**PPs */
        public static final String channel_PPS = "pps";

        /**XMWAN */
        public static final String channel_Xmwan = "xmwan";

        /**OPPO */
        public static final String channel_OPPO = "oppo";

        public static final String channel_Anfeng = "anfeng";

        /**37 */
        public static final String channel_37 = "wan37";

        /**Huawei */
        public static final String channel_Huawei = "huawei";

        /** Wostore*/
        public static final String channel_Wostore = "wostore";

        /** 搜狗*/
        public static final String channel_sogou = "sogou";


        /** 当乐*/
        public static final String channel_downjoy = "downjoy";

        /** Suning */
        public static final String channel_suning = "suning";

        public static final String channel_wandoujia = "wandoujia";

        public static final String channel_m91wan = "m91wan";

        public static final String channel_m2166 = "m2166";

        public static final String channel_x7 = "x7";

        public static final String channel_papa = "papa";

        public static final String channel_changba = "changba";

        public static final String channel_meizu = "meizu";

        public static final String channel_lenovo = "lenovo";

        public static final String channel_youku = "youku";

        /**
         * Duplicates channel_Xiaomi. Both constants equal "xiaomi".
         */
        public static final String channel_xiaomi = "xiaomi";

        /**
         * Same value as channel_360, whose field name differs from its value "qh360".
         */
        public static final String channel_qh360 = "qh360";

        public static final String channel_samsung = "samsung";

        public static final String channel_gionee = "gionee";

        public static final String channel_liebao = "liebao";

        public static final String channel_kuwo = "kuwo";

        public static final String channel_nduo = "nduo";

        public static final String channel_zhuoyi = "zhuoyi";

        public static final String channel_muzhiwan = "muzhiwan";

        public static final String channel_qq = "qq";

        public static final String channel_sina = "sina";

        /**
         * Duplicates channel_4399. Both constants equal "m4399".
         */
        public static final String channel_m4399 = "m4399";

        public static final String channel_leshi = "leshi";

        /**
         * "baiduad" is a different string from "baiduyd", so the two Baidu constants name
         * different channels.
         */
        public static final String channel_baiduAD = "baiduad";

        public static final String channel_yywan = "yywan";

        public static final String channel_coolpad = "coolpad";

        public static final String channel_anzhi = "anzhi";

        public static final String channel_douyu = "douyu";

        public static final String channel_moge = "moge";

        public static final String channel_sguo = "sguo";

        public static final String channel_haima = "haima";

        public static final String channel_egame = "egame";

        public static final String channel_jifeng = "jifeng";  //机锋

        public static final String channel_youlong = "youlong";

        public static final String channel_kpzs = "kpzs";

        public static final String channel_pyw = "pyw";   //飘游戏

        public static final String channel_haomeng = "haomeng";

        public static final String channel_xyzs= "xyzs";

        public static final String channel_xxzs = "xxzs";

        public static final String channel_sohu = "sohu";

        public static final String channel_lehihi = "lehihi";

        public static final String channel_joloplay = "joloplay";

        public static final String channel_itools = "itools";

        public static final String channel_gm88 = "gm88";   //gm88

        public static final String channel_sdo = "sdo"; //盛大

        /**
         * The value "yxgames" differs from the field name. Any matching must use the value.
         */
        public static final String channel_youxia = "yxgames";

        public static final String channel_yeshen = "yeshen";

        public static final String channel_ky = "ky";
        
        /**
         * The value is just "tt", not ttyy.
         */
        public static final String channel_ttyy = "tt";
        
        public static final String channel_ccplay = "ccplay";

    }
    /**************渠道号结束*******************/

}
