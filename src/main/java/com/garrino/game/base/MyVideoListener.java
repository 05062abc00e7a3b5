/*
 * Callback through which a rewarded video's reward reaches the game.
 */
package com.garrino.game.base;

public interface MyVideoListener {
    void onVideoReward();
}
