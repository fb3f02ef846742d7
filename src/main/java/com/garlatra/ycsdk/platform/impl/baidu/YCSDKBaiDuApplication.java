/*
 * Application subclass that initialises the Baidu game SDK at process start and then, when a
 * certain class is on the classpath, calls its static initApplicationOnCreate(Application, String)
 * by reflection.
 */
package com.garlatra.ycsdk.platform.impl.baidu;

import android.app.Application;

import com.baidu.gamesdk.BDGameSDK;
import com.garlatra.ycsdk.util.YCLog;
import com.garlatra.ycsdk.util.YCUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class YCSDKBaiDuApplication extends Application {
	private static final String TAG = YCSDKBaiDuApplication.class.getSimpleName();
	@Override
    public void onCreate() {
        BDGameSDK.initApplication(this);
        try {
            // The class is looked up by name, so the app builds and runs without it; every
            // reflection failure below is logged and swallowed, and startup continues.
            if (YCUtil.ReflectUtil.isClassFounded("com.yunva.im.sdk.lib.YvLoginInit")){
                Class<?> yvLoginInit = Class.forName("com.yunva.im.sdk.lib.YvLoginInit");
                Method m = yvLoginInit.getMethod("initApplicationOnCreate", Application.class, String.class);
                // The method is static, so the receiver is null; the string is passed exactly as
                // written.
                m.invoke(null, this, "YOUR_YUNVA_APP_ID");
                YCLog.d(TAG,"init success");
            }
        } catch (ClassNotFoundException e) {
            YCLog.d(TAG,"init error");
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            YCLog.d(TAG,"init error");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            YCLog.d(TAG,"init error");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            YCLog.d(TAG,"init error");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            YCLog.d(TAG,"init error");
            e.printStackTrace();
        }
        // Runs only after both initialisation steps have been tried.
        super.onCreate();
	}
}
