/*
 * Stand-in for the game center SDK's user-info request: see GameCenterSDK.
 */
package com.nearme.game.sdk.common.model.biz;

public class ReqUserInfoParam {
    private String token;
    private String ssoid;

    public ReqUserInfoParam(String token, String ssoid) {
        this.token = token;
        this.ssoid = ssoid;
    }

    public String getToken() {
        return token;
    }

    public String getSsoid() {
        return ssoid;
    }
}
