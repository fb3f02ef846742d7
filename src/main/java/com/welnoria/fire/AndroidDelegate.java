/*
 * Keeps one exit-confirmation dialog, built by init for a given activity. showExitDialog shows it.
 * Confirming dismisses it and finishes that activity, and the other button only dismisses it.
 */
package com.welnoria.fire;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AndroidDelegate {
	private static AlertDialog dialog;

	public static void init(final Activity activity) {
		dialog = new AlertDialog.Builder(activity).setTitle("退出游戏").
				setMessage("是否退出游戏？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// 退出游戏
						activity.finish();
					}
				}).setNegativeButton("再玩一会", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
	}

	public static void showExitDialog() {
		// Does nothing until init has built the dialog.
		if (dialog != null) {
			dialog.show();
		}
	}

	public static native void jniPrepare();
}
