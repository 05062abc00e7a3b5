/*
 * Stand-in for the ad network SDK's interstitial listener: see MobAdManager.
 */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdReady();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdClose();

    void onAdShow();
}
