/*
 * Whether the channel's floating button is shown.
 */
package com.garlatra.ycsdk.ycsdkstep;

public enum YCSDKFloatStep {
    show
}
