/*
 * Stand-in for the Bojoy share library (a share service): share hands the title, text and link to
 * the system's share chooser (ACTION_SEND) and answers onComplete, or onError when neither a QQ
 * nor a WeChat app id is set.
 */
package com.bojoy.share;

import android.app.Activity;
import android.content.Intent;

import com.bojoy.share.callback.IShareCallBack;
import com.bojoy.share.info.ShareInfo;
import com.bojoy.share.utils.BojoyShareType;

public class BojoyShare {
    private static BojoyShare _instance;

    private Activity activity;
    private ShareInfo info;
    private IShareCallBack callback;

    public static synchronized BojoyShare getdefault() {
        if (_instance == null) {
            _instance = new BojoyShare();
        }
        return _instance;
    }

    public void init(Activity activity, ShareInfo info, IShareCallBack callback) {
        this.activity = activity;
        this.info = info;
        this.callback = callback;
    }

    public void share(String title, String content, String url, String imgUrl, BojoyShareType type) {
        if (isEmpty(info.getQqAppid()) && isEmpty(info.getWxAppid())) {
            callback.onError("未设置 QQ 或微信 appid");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        activity.startActivity(Intent.createChooser(send, title));
        callback.onComplete(url);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
