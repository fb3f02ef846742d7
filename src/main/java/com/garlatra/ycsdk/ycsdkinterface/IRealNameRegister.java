/*
 * Result of the channel's real-name registration screen.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IRealNameRegister {

    public void isOk();

    public void isNonage();

    public void isError();
}
