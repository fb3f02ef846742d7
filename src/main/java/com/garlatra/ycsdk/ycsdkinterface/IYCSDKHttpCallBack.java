/*
 * Answer of one SDK server request: the body on success, the failure's message otherwise; both
 * carry the request code (YCode.HttpCode) of the request that was sent.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IYCSDKHttpCallBack {

    public void httpSuccess(int requestCode, String result);

    public void httpError(int requestCode, String error);
}
