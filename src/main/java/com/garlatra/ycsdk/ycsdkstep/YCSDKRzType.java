/*
 * Real-name state of the logged-in player, with the code the game branches on.
 */
package com.garlatra.ycsdk.ycsdkstep;

public enum YCSDKRzType {
    NOT_FILL("0"),   //未填写实名信息
    IS_ADULT("1"),   //已填写实名信息并大于18
    NOT_ADULT("2");  //已填写实名信息并但小于18

    private final String rzType;

    YCSDKRzType(String rzType) {
        this.rzType = rzType;
    }

    public String getRzType() {
        return rzType;
    }
}
