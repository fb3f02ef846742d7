/*
 * How strongly a real-name or anti-addiction screen is forced on the player; the game passes null
 * for the channel's default.
 */
package com.garlatra.ycsdk.ycsdkstep;

public enum YCSDKForceType {
}
