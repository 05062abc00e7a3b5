/*
 * Stand-in for the ad network SDK's reward video: see MobAdManager. A loaded video is ready until
 * it is shown; showing it plays start, complete and close.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends BaseAd {
    private static final long PLAY_MILLIS = 15000;

    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        later(0, () -> {
            if (!fills()) {
                listener.onAdFailed(NO_FILL, NO_FILL_MSG);
                return;
            }
            ready = true;
            listener.onAdSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        later(0, listener::onVideoPlayStart);
        later(PLAY_MILLIS, () -> {
            listener.onVideoPlayComplete();
            listener.onVideoPlayClose(PLAY_MILLIS);
        });
    }
}
