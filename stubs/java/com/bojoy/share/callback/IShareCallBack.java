/*
 * Stand-in for the Bojoy share library (a share service): the result of one share.
 */
package com.bojoy.share.callback;

public interface IShareCallBack {
    void onCancel();

    void onComplete(String resp);

    void onError(String e);
}
