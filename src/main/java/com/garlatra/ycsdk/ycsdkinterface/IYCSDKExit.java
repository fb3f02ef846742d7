/*
 * Called by the channel once the player has confirmed leaving the game.
 */
package com.garlatra.ycsdk.ycsdkinterface;

public interface IYCSDKExit {

    public void exitGame();
}
