// Stand-in for Appodeal (native_ad.views.NativeAdViewContentStream): an empty FrameLayout.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdViewContentStream extends FrameLayout {
    /**
     * The ad is ignored here, whereas Appodeal's view renders it.
     */
    public NativeAdViewContentStream(Context context, NativeAd nativeAd) {
        super(context);
    }

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
