/*
 * Stand-in for the Bojoy share library (a share service): the QQ and WeChat app ids to share with.
 */
package com.bojoy.share.info;

public class ShareInfo {

    private int flag;
    private String qqAppid;
    private String wxAppid;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getQqAppid() {
        return qqAppid;
    }

    public void setQqAppid(String qqAppid) {
        this.qqAppid = qqAppid;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }
}
