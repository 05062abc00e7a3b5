/*
 * Stand-in for the ad network SDK's interstitial: see MobAdManager. A loaded interstitial says
 * onAdReady; showing it says onAdShow.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends BaseAd {
    private IInterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Activity activity, String posId) {
        super(posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        later(0, () -> {
            if (!fills()) {
                listener.onAdFailed(NO_FILL, NO_FILL_MSG);
                return;
            }
            loaded = true;
            listener.onAdReady();
        });
    }

    public void showAd() {
        if (loaded) {
            later(0, listener::onAdShow);
        }
    }
}
