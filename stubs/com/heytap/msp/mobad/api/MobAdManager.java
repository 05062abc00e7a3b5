/*
 * Stand-in for the ad network's SDK, a service that is not rebuilt here. Ads fill once init() was
 * given an app id and the ad has a position id; they show nothing on screen.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.text.TextUtils;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();
    private String appId;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams) {
        this.appId = appId;
    }

    public boolean isStarted() {
        return !TextUtils.isEmpty(appId);
    }
}
