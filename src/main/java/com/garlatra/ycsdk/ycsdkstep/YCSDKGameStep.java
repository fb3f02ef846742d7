/*
 * The moment in the game at which role info is reported.
 */
package com.garlatra.ycsdk.ycsdkstep;

public enum YCSDKGameStep {
    create_role,
    login_game,
    role_level_change
}
