/*
 * Declares the SDK calls a game makes, from init through login, payment, role and score reporting,
 * real-name and anti-addiction screens, and sharing to exit. doInit is the only method that takes
 * an Activity and the user listener. doExit, doShowRealNameRegister and doShare each take their
 * own callback instead.
 */
package com.garlatra.ycsdk.ycsdkinterface;

import android.app.Activity;

import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.gameinfo.GameRoleInfo;
import com.garlatra.ycsdk.gameinfo.GameSplashInfo;
import com.garlatra.ycsdk.ycsdkstep.YCSDKForceType;
import com.garlatra.ycsdk.ycsdkstep.YCSDKGameStep;

/**
 * 対外暴露SDK方法
 */

public interface IYCSDK {

	/**
	 * 获取SDK版本
	 */
	public String doGetYCSDKVersion();

	/**
	 * 调用SDK初始化
	 */
	public void doInit(Activity activity, GameSplashInfo info, IYCSDKUserListener ycsdkListtener);

	/**
	 * 调用SDK登入
	 */
	public void doLogin();

	public void doSwitchAccount();

	public void doLogout();
	
	public void doExit(IYCSDKExit ycsdkExitListener);
	
	/**
	 * 调用SDK支付
	 */
	public void doPay(final GamePayInfo gamePayInfo);

	/**
	 * 调用SDK更新角色信息
	 */
	public void doUpdataGameRoleInfo(YCSDKGameStep ycsdkGameStep, GameRoleInfo gameRoleInfo);
	
    /**
     * 进行数据上报
     * @param score 分数
     * @param scoreRank 排行名次
     */
	public void doUpdataScore(String score, String scoreRank);




	/**
	 * 设置调试模式
	 * @param isDebug
	 */

	public void doSetDebug(Boolean isDebug);


	/**
	 * Takes only a YCSDKForceType and no callback, unlike doShowRealNameRegister below.
	 */
	public void doShowAntiAddictionQuery(YCSDKForceType ycsdkForceType);
	
	public void doShowRealNameRegister(IRealNameRegister realNameRegister, YCSDKForceType ycsdkForceType);


	/**
	 * All four share fields are plain Strings. The outcome comes back through shareCallback.
	 */
	public void doShare(String title, String text, String targetUrl, String imgUrl, IShareCallback shareCallback);


	
	
}
