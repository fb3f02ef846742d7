/*
 * The game's bridge to the Android side. initSDK keeps the game's activity and builds the exit
 * dialog; the game fills the order and role that getPayInfo and getGameRoleInfo hand to the SDK;
 * the natives are the game library's entry points for login, logout and a picked image.
 */
package com.welnoria.fire;

import android.app.Activity;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.gameinfo.GameRoleInfo;

public class MyPlatform {
	private static Activity activity;
	private static GamePayInfo payInfo = new GamePayInfo();
	private static GameRoleInfo gameRoleInfo = new GameRoleInfo();

	public static void initSDK(Activity activity) {
		MyPlatform.activity = activity;
		AndroidDelegate.init(activity);
	}

	public static GamePayInfo getPayInfo() {
		return payInfo;
	}

	public static GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public static native void pfLoginRequest(String uid, String token, String passport, int type);

	public static native void pfLogout();

	public static native void pfSendPicPath(String path);
}
