/*
 * Acts on the server's version check ("obj" of the answer): with no newer version it lets login go
 * on; with one it shows the server's message and a button that opens the download address, and
 * login stops there.
 */
package com.garlatra.ycsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

public class YCSDKUpdataUtil {

    public interface IUpdataListener {
        void noneUpdata();
    }

    public void startUpdate(final Activity activity, final Map<String, String> updataInfo, IUpdataListener listener) {
        if (!"1".equals(updataInfo.get("update"))) {
            listener.noneUpdata();
            return;
        }
        new AlertDialog.Builder(activity).setTitle("版本更新").setMessage(updataInfo.get("msg")).setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updataInfo.get("url"))));
                    }
                }).show();
    }
}
