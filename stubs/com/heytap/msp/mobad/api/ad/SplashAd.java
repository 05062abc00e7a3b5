/*
 * Stand-in for the ad network SDK's portrait splash: see MobAdManager. A splash that fills is shown
 * and dismissed after a short display.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd extends BaseAd {
    private static final long DISPLAY_MILLIS = 3000;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(posId);
        if (!fills()) {
            later(0, () -> listener.onAdFailed(NO_FILL, NO_FILL_MSG));
            return;
        }
        later(0, () -> listener.onAdShow(params.getTitle()));
        later(DISPLAY_MILLIS, listener::onAdDismissed);
    }
}
