/*
 * Result of YCSDK.doShare, as the share plug reports it.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IShareCallback {

    public void shareSuccess();

    public void shareError(String msg);
}
