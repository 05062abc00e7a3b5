/*
 * An implementation is driven two ways: the game calls its actions directly, and the hosting
 * Activity forwards its lifecycle, new-intent and activity-result callbacks, whose signatures here
 * match Activity's own so each can be passed through unchanged.
 */
package com.garrino.game.base;

import android.content.Intent;

/**
 * Sign-in, play gate, payment and leaderboard of one store channel, bound to one Activity.
 */
public abstract class MyPayBase {
    public abstract void login(int loginFrom);

    public abstract boolean canPlayGame();

    public abstract void isChildTime();

    public abstract void timeOut();

    public abstract void startPay(String productId);

    public abstract void submitScore(int score);

    public abstract void exitGame();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onDestroy();

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
