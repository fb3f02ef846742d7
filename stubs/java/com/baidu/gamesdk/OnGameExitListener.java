/*
 * Stand-in for the Baidu game SDK (not rebuilt): called when the player leaves the game.
 */
package com.baidu.gamesdk;

public interface OnGameExitListener {
    void onGameExit();
}
