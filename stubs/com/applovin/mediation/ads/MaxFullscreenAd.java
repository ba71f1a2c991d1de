// Stand-in for AppLovin MAX: the common part of MaxInterstitialAd and MaxRewardedAd.
// Every load answers "No fill"; nothing is shown.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    // The listener is read when the answer arrives: a caller may set it after loadAd.
    public void loadAd() {
        MaxError noFill = () -> "No fill";
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, noFill));
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
