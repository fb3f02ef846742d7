/*
 * Stand-in for the XG push service: registerPush gives the device a token derived from the package
 * and the account it is given (onFail without a context); unregisterPush forgets it. No push
 * message is ever delivered.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String TAG = "XGPush";
    private static String token;

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        if (context == null) {
            callback.onFail(null, -1, "context is null");
            return;
        }
        token = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + account).getBytes()).toString().replace("-", "");
        Log.i(TAG, "registered account " + account + " token " + token);
        callback.onSuccess(token, 0);
    }

    public static void unregisterPush(Context context) {
        Log.i(TAG, "unregistered token " + token);
        token = null;
    }
}
