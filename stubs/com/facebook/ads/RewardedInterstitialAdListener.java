// Stand-in for Facebook Audience Network (RewardedInterstitialAdListener).
package com.facebook.ads;

public interface RewardedInterstitialAdListener extends AdListener {
    void onRewardedInterstitialCompleted();

    void onRewardedInterstitialClosed();
}
