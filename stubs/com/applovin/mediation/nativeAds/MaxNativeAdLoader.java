// Stand-in for AppLovin MAX (MaxNativeAdLoader): every load answers "No fill".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError noFill = () -> "No fill";
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFailed(adUnitId, noFill));
    }

    /**
     * Does nothing here, whereas AppLovin's loader releases the native ad's resources.
     */
    public void destroy(MaxAd ad) {
    }
}
