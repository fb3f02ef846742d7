/*
 * Turns a channel code into a concrete Proxy: createProxy maps the code to a fully qualified class
 * name through a long if/else chain, and createProxyReflect loads that class and calls its public
 * (YCSDKUserInfo, YCSDKRoleInfo) constructor. Codes are tested in order and the first match
 * returns at once. Any code that matches nothing, including null, falls through to ProxyTest. A
 * reflective failure is printed and turned into a null return rather than an exception, so the
 * caller must check the result before using it.
 */
package com.garlatra.ycsdk.platform;

import com.garlatra.ycsdk.platform.data.YCSDKRoleInfo;
import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Holds no state; every call builds a new Proxy instance, and nothing here caches or reuses
 * earlier instances.
 */
public class ProxyFactory {
    /**
     * 创建proxy
     * @param channelCode
     * @param user
     * @param role
     * @return
     */
    public static Proxy createProxy(String channelCode
            , YCSDKUserInfo user, YCSDKRoleInfo role){
        // With a null code the log shows the text "null", since string concatenation allows null.
        YCLog.d("ProxyFactory", "YC_channelCode is: " + channelCode);
        // baiduyd
        if ("baiduyd".equals(channelCode)){
            // Class names are plain strings resolved only at run time, so renaming or moving an
            // implementation class still compiles; it then shows up as a ClassNotFoundException
            // and a null result.
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyBaidu"
                    , user, role);
        }// hwy
        else if("hwy".equals(channelCode)){
            // The same class name is returned again further down for "hwyn1".
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyHwy"
                    , user, role);
        } // qh360 360（奇虎）
        else if("qh360".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyQh360"
                    , user, role);
        } // anzhi 安智
        else if("anzhi".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyAnzhi"
                    , user, role);
        } // wandoujia 豌豆荚
        else if("wandoujia".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyWanDouJia"
                    , user, role);
        } // qq qq应用宝
        else if("qq".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyQQ"
                    , user, role);
        }// uc uc
        else if("uc".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyUc"
                    , user, role);
        }// xxzs
        else if("xxzs".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyXXZS"
                    , user, role);
        }//ccplay
        else if("ccplay".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyCcplay"
                    , user, role);
        }//changba
        else if("changba".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyChangba"
                    , user, role);
        }//coolpad
        else if("coolpad".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyCoolPad"
                    , user, role);
        }//pptv
        else if("pptv".equals(channelCode)){
            // Example: for "pptv" the eleven earlier tests fail, this test matches, and the method
            // returns a new ProxyPPTV built with the given user and role.
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyPPTV"
                    , user, role);
        }//hwyn1
        else if("hwyn1".equals(channelCode)){
            // "hwyn1" selects the same ProxyHwy class as "hwy", so both codes get identical
            // behaviour from separate instances.
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyHwy"
                    , user, role);
        }//qh360
        else if("qh360".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyQh360"
                    , user, role);
        }//xiaomi
        else if("xiaomi".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyXiaomi"
                    , user, role);
        }//meizu
        else if("meizu".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyMeizu"
                    , user, role);
        }//huawei
        else if("huawei".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyHuawei"
                    , user, role);
        }//vivo
        else if("vivo".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyVivo"
                    , user, role);
        }//anfeng
        else if("anfeng".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyAnfeng"
                    , user, role);
        }//pps
        else if("pps".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyPPS"
                    , user, role);
        }//oppo
        else if("oppo".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyOPPO"
                    , user, role);
        }//lenovo
        else if("lenovo".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyLenovo"
                    , user, role);
        }//downjoy
        else if("downjoy".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyDownjoy"
                    , user, role);
        }//xmwan
        else if("xmwan".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyXmwan"
                    , user, role);
        }//jifeng
        else if("jifeng".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyJiFeng"
                    , user, role);
        }//gionee
        else if("gionee".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyGionee"
                    , user, role);
        }//kuwo
        else if("kuwo".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyKuwo"
                    , user, role);
        }//wostore
        else if("wostore".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyWostore"
                    , user, role);
        }//egame
        else if("egame".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyEgame"
                    , user, role);
        }//sdo
        else if("sdo".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxySdo"
                    , user, role);
        }//sohu
        else if("sohu".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxySohu"
                    , user, role);
        }//sina
        else if("sina".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxySina"
                    , user, role);
        }//m4399
        else if("m4399".equals(channelCode)){
            // Codes that start with a digit in their brand use an "m" prefix here; the string
            // compared is the prefixed form, as "m4399", and not the bare digits.
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyM4399"
                    , user, role);
        }//appchina
        else if("appchina".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyAppChina"
                    , user, role);
        }//m91wan
        else if("m91wan".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyM91wan"
                    , user, role);
        }//muzhiwan
        else if("muzhiwan".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyMuzhiwan"
                    , user, role);
        }//joloplay
        else if("joloplay".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyJoloplay"
                    , user, role);
        }//xyzs
        else if("xyzs".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyXYzs"
                    , user, role);
        }//yywan
        else if("yywan".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyYYWan"
                    , user, role);
        }//nduo
        else if("nduo".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyNduo"
                    , user, role);
        }//haima
        else if("haima".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyHaima"
                    , user, role);
        }//zhuoyi
        else if("zhuoyi".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyZhuoYi"
                    , user, role);
        }//itools
        else if("itools".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyiTools"
                    , user, role);
        }//liebao
        else if("liebao".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyLiebao"
                    , user, role);
        }//kpzs
        else if("kpzs".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyKpzs"
                    , user, role);
        }//sguo
        else if("sguo".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxySguo"
                    , user, role);
        }//ky
        else if("ky".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyKy"
                    , user, role);
        }//moge
        else if("moge".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyMoge"
                    , user, role);
        }//wan37
        else if("wan37".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyWan37"
                    , user, role);
        }//haomeng
        else if("haomeng".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyHaomeng"
                    , user, role);
        }//youlong
        else if("youlong".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyYouLong"
                    , user, role);
        }//youxia
        else if("yxgames".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyYouXia"
                    , user, role);
        }//yeshen
        else if("yeshen".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyYeShen"
                    , user, role);
        }//pyw
        else if("pyw".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyPyw"
                    , user, role);
        }//baiduad
        else if("baiduad".equals(channelCode)){
            // Selects the same class as the first branch, so these two codes share one
            // implementation.
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyBaidu"
                    , user, role);
        }//gm88
        else if("gm88".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyGM88"
                    , user, role);
        }//sogou
        else if("sogou".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxySogou"
                    , user, role);
        }//leshi
        else if("leshi".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyLeshi"
                    , user, role);
        }//tt
        else if("tt".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyTT"
                    , user, role);
        }//ucn1
        else if("ucn1".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyUCN1"
                    , user, role);
        }//lehihi
        else if("lehihi".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyLehihi"
                    , user, role);
        }//x7
        else if("x7".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyX7"
                    , user, role);
        }//douyu
        else if("douyu".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyDouyu"
                    , user, role);
        }//m2166
        else if("m2166".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyM2166"
                    , user, role);
        }//samsung
        else if("samsung".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxySamsung"
                    , user, role);
        }//suning
        else if("suning".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxySuning"
                    , user, role);
        }//youku
        else if("youku".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyYouKu"
                    , user, role);
        }//papa
        else if("papa".equals(channelCode)){
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyPapa"
                    , user, role);
        }
        else{
            // Fallback for every code not listed above; it still goes through reflection, so it
            // returns null if ProxyTest is not in the build.
            return createProxyReflect("com.garlatra.ycsdk.platform.impl.ProxyTest"
                    , user, role);
        }
    }

    /**
     * 反射创建 Proxy实现类
     * @param clsName
     * @param user
     * @param role
     * @return
     */
    private static Proxy createProxyReflect(String clsName
            , YCSDKUserInfo user, YCSDKRoleInfo role) {
        // Stays null if any of the caught exceptions is thrown, and that null is what the caller
        // receives.
        Proxy proxy = null;

        try {
            // Class.forName loads and initialises the class, so any static initialiser of the
            // channel class runs here, on the first request for that channel.
            Class cls = Class.forName(clsName);
            // getConstructor finds only public constructors whose parameters are exactly these two
            // types, in this order; a subclass with a different or non-public constructor gives
            // NoSuchMethodException.
            Constructor constructor = cls.getConstructor(
                    YCSDKUserInfo.class, YCSDKRoleInfo.class);

            // The constructor stores user and role and creates a fresh payInfo; the cast assumes
            // the loaded class extends Proxy.
            proxy = (Proxy) constructor.newInstance(user, role);
        } catch (ClassNotFoundException e) {
            // Each failure is printed to standard error through printStackTrace and not through
            // YCLog, so it appears apart from the SDK's own log tags.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            // Thrown when the named class is abstract or an interface and so cannot be
            // instantiated.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // Wraps any exception thrown inside the subclass constructor; the real cause appears
            // in the printed trace as its cause.
            e.printStackTrace();
        }

        // Either a ready Proxy whose listener, params and activity are still unset, or null; the
        // caller must call setProxyListener before using it.
        return proxy;
    }

}
