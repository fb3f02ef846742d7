/*
 * The game's side of the SDK: init, login, logout and pay results.
 */
package com.garlatra.ycsdk.ycsdkinterface;

import com.garlatra.ycsdk.platform.data.YCSDKUserInfo;

public interface IYCSDKUserListener {

    public void ycsdkInitSuccess();

    public void ycsdkInitError(String msg);

    public void ycsdkLoginSuccess(YCSDKUserInfo userInfo);

    public void ycsdkLoginCancel();

    public void ycsdkLoginError(String msg);

    public void ycsdkLogout();

    public void ycsdkPaySuccess();

    public void ycsdkPayCancel();

    public void ycsdkPayError(String msg);
}
