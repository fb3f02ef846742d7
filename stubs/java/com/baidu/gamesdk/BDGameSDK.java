/*
 * Stand-in for the Baidu game SDK (a sign-in and billing service, not rebuilt). init accepts a
 * positive app id with a key; login asks in a small dialog (登录 / 取消) and makes a new uid and
 * access token; the logged-in player has no real-name record; pay takes no money and always
 * answers unpaid (-31); exit leaves at once.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.Random;
import java.util.UUID;

/**
 * Keeps in static fields the activity from init and the uid and token from the last login, so
 * login needs init first to have an activity for its dialog; logout sets both back to null, after
 * which isLogined is false and the real-name query answers -1.
 */
public class BDGameSDK {
    private static final String TAG = "BDGameSDK";

    private static Activity activity;
    private static String loginUid;
    private static String accessToken;
    private static IResponse<Void> sessionInvalidListener;
    private static IResponse<Void> changeAccountListener;

    public static void initApplication(Application application) {
        Log.i(TAG, "initApplication " + application.getClass().getName());
    }

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> callback) {
        BDGameSDK.activity = activity;
        Log.i(TAG, "init appID " + setting.getAppID() + " " + setting.getOrientation());
        if (setting.getAppID() > 0 && setting.getAppKey() != null && !setting.getAppKey().isEmpty()) {
            callback.onResponse(0, "初始化成功", null);
        } else {
            callback.onResponse(-10, "初始化失败：appID 或 appKey 无效", null);
        }
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void getAnnouncementInfo(Activity activity) {
        Log.i(TAG, "announcement: none");
    }

    public static void login(final IResponse<Void> callback) {
        new AlertDialog.Builder(activity).setTitle("百度账号").setMessage("登录百度账号").setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // nextInt(900000000) gives 0 to 899999999, so each login makes a
                        // nine-digit uid from 100000000 to 999999999, where the real SDK gives the
                        // signed-in account's uid.
                        loginUid = String.valueOf(100000000 + new Random().nextInt(900000000));
                        accessToken = UUID.randomUUID().toString();
                        Log.i(TAG, "login uid " + loginUid);
                        callback.onResponse(0, "登录成功", null);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResponse(-20, "取消登录", null);
                    }
                }).show();
    }

    public static boolean isLogined() {
        return loginUid != null;
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void showFloatView(Activity activity) {
        Log.i(TAG, "float view shown");
    }

    public static void closeFloatView(Activity activity) {
        Log.i(TAG, "float view closed");
    }

    public static void queryLoginUserAuthenticateState(Activity activity, IResponse<Integer> callback) {
        if (isLogined()) {
            callback.onResponse(0, "未实名认证", 0);
        } else {
            callback.onResponse(-1, "未登录", null);
        }
    }

    public static void pay(PayOrderInfo order, String payUrl, IResponse<PayOrderInfo> callback) {
        Log.i(TAG, "pay " + order + " at " + payUrl);
        callback.onResponse(-31, "支付未完成：支付替身不收款，未扣费", order);
    }

    public static void logout() {
        Log.i(TAG, "logout uid " + loginUid);
        loginUid = null;
        accessToken = null;
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        Log.i(TAG, "game exit");
        listener.onGameExit();
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }
}
