// Stand-in for Facebook Audience Network (RewardedInterstitialAd): every load answers "No fill"; nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public boolean show(RewardedInterstitialShowAdConfig config) {
        return false;
    }

    public RewardedInterstitialShowAdConfig buildShowAdConfig() {
        return new RewardedInterstitialShowAdConfig();
    }

    public RewardedInterstitialLoadAdConfig buildLoadAdConfig() {
        return new RewardedInterstitialLoadAdConfig();
    }

    public void loadAd(RewardedInterstitialLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(this, new AdError("No fill")));
    }

    /** The load configuration, built in place. */
    public static class RewardedInterstitialLoadAdConfig {
        private RewardedInterstitialAdListener listener;

        public RewardedInterstitialLoadAdConfig withAdListener(RewardedInterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedInterstitialLoadAdConfig withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        /**
         * The reward data is dropped here, whereas Audience Network passes it on for server-side
         * reward checks.
         */
        public RewardedInterstitialLoadAdConfig withRewardData(RewardData rewardData) {
            return this;
        }

        public RewardedInterstitialLoadAdConfig build() {
            return this;
        }
    }

    /** The show configuration, built in place. */
    public static class RewardedInterstitialShowAdConfig {
        /**
         * The orientation is ignored here, whereas Audience Network shows the ad in it.
         */
        public RewardedInterstitialShowAdConfig withAppOrientation(int orientation) {
            return this;
        }

        public RewardedInterstitialShowAdConfig build() {
            return this;
        }
    }
}
