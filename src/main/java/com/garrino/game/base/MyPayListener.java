/*
 * Callbacks through which a pay channel reports the player, payments and rank.
 */
package com.garrino.game.base;

public interface MyPayListener {
    void onUserInfo(User user);

    void onPaySuccess(String productId);

    void onPayFailed(int code, String msg);

    void onUpdateRank(int rank);
}
