/*
 * Stand-in for what the ad network SDK's ads share: see MobAdManager. Answers come later through
 * the main looper; a destroyed ad calls nothing more.
 */
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.MobAdManager;

abstract class BaseAd {
    static final int NO_FILL = -1;
    static final String NO_FILL_MSG = "无广告：广告服务未启动或广告位为空";

    private final String posId;
    private boolean destroyed;

    BaseAd(String posId) {
        this.posId = posId;
    }

    boolean fills() {
        return MobAdManager.getInstance().isStarted() && !TextUtils.isEmpty(posId);
    }

    void later(long delayMillis, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) {
                answer.run();
            }
        }, delayMillis);
    }

    public void destroyAd() {
        destroyed = true;
    }
}
