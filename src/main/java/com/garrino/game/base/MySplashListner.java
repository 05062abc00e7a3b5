/*
 * Called once the splash ends, whether it was dismissed or failed, to enter the game.
 */
package com.garrino.game.base;

public interface MySplashListner {
    void onJump();
}
