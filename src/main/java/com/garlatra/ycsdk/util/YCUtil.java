/*
 * The SDK's helpers. setActivity (YCSDK.doInit) gives them the game's activity, which the asset,
 * toast, app, device and network helpers use from then on.
 */
package com.garlatra.ycsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.ycsdkinterface.ISplashCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is static and shared by all the nested helpers. Until setActivity runs it is null,
 * and most helpers that read it then throw a NullPointerException; getMac's catch-all returns ""
 * instead.
 */
public class YCUtil {
    private static final String TAG = YCUtil.class.getSimpleName();

    /**
     * YCSDK_SHOW_RETURE_SPLASH of ycsdk_config.
     */
    public static String isShowButton;

    /**
     * Holds a strong reference to the activity last passed in.
     */
    private static Activity activity;

    public static void setActivity(Activity activity) {
        YCUtil.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void showToast(String msg) {
        // Toast needs a thread with a looper, so call this from the main thread.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取assets下文件内容（去掉第一个";"及其之前的部分）; "" when the file can't be read.
     */
    public static String getAssetsFiel(String fileName) {
        StringBuilder text = new StringBuilder();
        // Reads the asset as UTF-8; try-with-resources closes the reader on both the normal and
        // the error path.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks, so lines are joined with nothing between them.
                text.append(line);
            }
        } catch (IOException e) {
            YCLog.e(TAG, "YC_read_assets_error " + fileName);
            return "";
        }
        // Example: "v2;{"a":"1"}" gives "{"a":"1"}". With no ";", indexOf gives -1 and the whole
        // text comes back, and an empty file gives "".
        return text.substring(text.indexOf(";") + 1);
    }

    /**
     * The value of key in the JSON object text as a string; "" when it is missing or the text is
     * no JSON object.
     */
    public static String getJsonCode(String key, String json) {
        try {
            // optString turns a non-string value into text, e.g. 5 becomes "5", and gives "" for a
            // missing key.
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            YCLog.e(TAG, YCode.ErrorMsg.STRING_TO_JSON_ERROR + ":" + json);
            return "";
        }
    }

    /**
     * The JSON object text as a map of strings; empty when the text is no JSON object.
     */
    public static Map<String, String> getJsonStringToMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Nested objects or arrays are stored as their JSON text.
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // Only the constructor can throw here, so a failure leaves the map empty.
            YCLog.e(TAG, YCode.ErrorMsg.STRING_TO_JSON_ERROR + ":" + json);
        }
        return map;
    }

    public static int getScreenOrientation() {
        // One of the Configuration.ORIENTATION_ constants of the current configuration.
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Shows the asset images full screen, each for the given seconds, then closes and calls
     * splashComplete; with no images it calls it at once.
     */
    public static void startSplash(final Activity activity, final List<String> images, final int seconds, final ISplashCallback callback) {
        // Not cancellable, so the back key cannot close the splash before the last image.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ImageView view = new ImageView(activity);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // Later steps run on the main looper. The first step runs right away on the calling
        // thread, which therefore must be the main thread for the dialog to show.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Runnable() {
            private int index = 0;

            @Override
            public void run() {
                // Example: three images at 2 seconds show at 0, 2 and 4 seconds, and the dialog
                // closes at 6. An empty list reaches this point at once and calls splashComplete
                // without the dialog ever showing.
                if (index == images.size()) {
                    dialog.dismiss();
                    callback.splashComplete();
                    return;
                }
                String image = images.get(index++);
                try (InputStream in = activity.getAssets().open(image)) {
                    view.setImageBitmap(BitmapFactory.decodeStream(in));
                    YCLog.d(TAG, "YC_splash " + image);
                } catch (IOException e) {
                    // A missing image leaves the previous picture on screen for its slot, and the
                    // sequence goes on.
                    YCLog.e(TAG, "YC_splash image missing: " + image);
                }
                // Shown on the first step, after the image is set, so the first picture is in
                // place when the dialog appears.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                // The long factor keeps seconds * 1000 from overflowing an int.
                handler.postDelayed(this, seconds * 1000L);
            }
        }.run();
    }

    /**
     * Sends the app to the background by starting the home screen.
     */
    public static void exit2Desktop(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // Needed because the home intent starts another task.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }

    public static class ProxyUtil {
        /**
         * Copies the channel and app codes of ycsdk_config into the user.
         */
        public static void setUserInfoParams(YCSDKUserInfo user, Map<String, String> config) {
            // A key missing from config stores null, replacing the user field's empty default.
            user.setYcChannelCode(config.get("YCSDK_CHANNELCODE"));
            user.setYcAppCode(config.get("YCSDK_APPCODE"));
        }
    }

    public static class AppUtil {
        public static int getTargetSdkVersion() {
            return activity.getApplicationInfo().targetSdkVersion;
        }

        public static String getVersionName() {
            try {
                // Version of this app's own package; "" when the lookup fails.
                return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (Exception e) {
                YCLog.e(TAG, YCode.ErrorMsg.GET_APPLICATION_VERSION_ERROR);
                return "";
            }
        }
    }

    public static class DeviceUtil {
        /**
         * The device id, readable with READ_PHONE_STATE; "" without it.
         */
        public static String getDeviceImei() {
            try {
                // Needs READ_PHONE_STATE; a null id also becomes "".
                String imei = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                return imei == null ? "" : imei;
            } catch (SecurityException e) {
                YCLog.e(TAG, "YC_no permission to read the device id");
                return "";
            }
        }

        public static String getMac() {
            try {
                WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Any failure, including a missing wifi service, gives "".
                String mac = wifi.getConnectionInfo().getMacAddress();
                return mac == null ? "" : mac;
            } catch (Exception e) {
                return "";
            }
        }

        public static String getModel() {
            return Build.MODEL;
        }

        public static String getVersion() {
            return Build.VERSION.RELEASE;
        }

        public static String getScreen() {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Width then height in pixels, e.g. "1080*1920".
            return metrics.widthPixels + "*" + metrics.heightPixels;
        }
    }

    public static class NetUtil {
        /**
         * "wifi" or "mobile" for the active network, or "none".
         */
        public static String getCurNetworkType() {
            // Null when there is no active network, which the next check reports as "none".
            NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // Every connected type other than wifi, ethernet included, is reported as "mobile".
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
    }

    public static class ReflectUtil {
        public static int getLayoutId(Context context, String name) {
            // getIdentifier gives 0 when the app's package has no layout of that name.
            return context.getResources().getIdentifier(name, "layout", context.getPackageName());
        }

        public static int getStyleId(Context context, String name) {
            return context.getResources().getIdentifier(name, "style", context.getPackageName());
        }

        public static boolean isClassFounded(String className) {
            try {
                // Also initialises the class, running its static initialisers.
                Class.forName(className);
                return true;
            } catch (ClassNotFoundException e) {
                // Logged at debug level, so it appears only while YCLog.debug is on.
                YCLog.d(TAG, "YC_class not found: " + className);
                return false;
            }
        }
    }
}
