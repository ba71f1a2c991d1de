// Stand-in for AppLovin MAX (MaxRewardedAd): see MaxFullscreenAd; its listener is a MaxRewardedAdListener.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId);
    }
}
