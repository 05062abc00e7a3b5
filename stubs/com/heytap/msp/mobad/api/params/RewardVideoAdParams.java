/*
 * Stand-in for the ad network SDK's reward video options: see MobAdManager.
 */
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
    private long fetchTimeout;

    public static class Builder {
        private final RewardVideoAdParams params = new RewardVideoAdParams();

        public Builder setFetchTimeout(long fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public RewardVideoAdParams build() {
            return params;
        }
    }
}
