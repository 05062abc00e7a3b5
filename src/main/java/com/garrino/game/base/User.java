/*
 * Player details a pay channel passes to onUserInfo after sign-in.
 */
package com.garrino.game.base;

public class User {
    public String userId;
    public String userName;
    public boolean isRealName;
    public boolean isAdult;
}
