// Stand-in for Appodeal (native_ad.views.NativeAdViewAppWall): an empty FrameLayout.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdViewAppWall extends FrameLayout {
    /**
     * The ad is ignored here, whereas Appodeal's view renders it.
     */
    public NativeAdViewAppWall(Context context, NativeAd nativeAd) {
        super(context);
    }

    public NativeAdViewAppWall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
