/*
 * The game's voice service: after the server login it keeps the activity and the logged-in user,
 * and YCSDK.doGetVoiceRecordServer hands it to the game.
 */
package com.garlatra.ycsdk.voice;

import android.app.Activity;

import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;
import com.garlatra.ycsdk.util.YCLog;

public class YCSDKVoice {
    private static final String TAG = YCSDKVoice.class.getSimpleName();
    private static YCSDKVoice _instance;

    private Activity activity;
    private YCSDKUserInfo user;

    public static synchronized YCSDKVoice getInstance() {
        if (_instance == null) {
            _instance = new YCSDKVoice();
        }
        return _instance;
    }

    public void initYcsdkVoice(Activity activity, YCSDKUserInfo user) {
        this.activity = activity;
        this.user = user;
        YCLog.d(TAG, "YC_voice ready for uid " + user.getUid());
    }
}
