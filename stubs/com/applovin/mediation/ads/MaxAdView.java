// Stand-in for AppLovin MAX (MaxAdView): an empty FrameLayout; every load answers "No fill" to its listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /**
     * The ad format is ignored here, whereas AppLovin uses it to size the view as a banner, leader
     * or MREC.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        this(adUnitId, context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError noFill = () -> "No fill";
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, noFill));
    }
}
