// Stand-in for Facebook Audience Network (S2SRewardedInterstitialAdListener).
package com.facebook.ads;

public interface S2SRewardedInterstitialAdListener extends RewardedInterstitialAdListener {
    void onRewardServerSuccess();

    void onRewardServerFailed();
}
