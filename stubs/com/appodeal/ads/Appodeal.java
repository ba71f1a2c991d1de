// Stand-in for Appodeal (Appodeal): initialisation completes at once; every load (cache, show, the rewarded
// auto-cache at initialisation) answers "no fill" to the callbacks of its type, posted to the main looper.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int REWARDED_VIDEO = 2;
    public static final int NATIVE = 4;
    public static final int MREC = 8;
    public static final int BANNER_VIEW = 64;

    private static BannerCallbacks bannerCallbacks;
    private static NativeCallbacks nativeCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
        // No ad type is cached here, so no load failure follows, whereas Appodeal caches the
        // requested types at initialisation by default.
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitializationFinished(new ArrayList<>()));
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        noFill(adTypes);
    }

    public static BannerView getBannerView(Context context) {
        return new BannerView(context);
    }

    public static MrecView getMrecView(Context context) {
        return new MrecView(context);
    }

    public static boolean show(Activity activity, int adTypes) {
        noFill(adTypes);
        return false;
    }

    /**
     * Ignored here, whereas Appodeal uses it to switch automatic caching of those types on or off.
     */
    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void cache(Activity activity, int adTypes) {
        noFill(adTypes);
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static List<NativeAd> getNativeAds(int count) {
        return new ArrayList<>();
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    // The callbacks are read when the answer arrives: callers set them after starting the load.
    // Any other type is a banner view (BANNER_VIEW) or MREC.
    private static void noFill(int adType) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Each type is matched whole, so a combined mask such as INTERSTITIAL | NATIVE (5)
            // falls to the banner branch, whereas Appodeal handles each flag that is set on its
            // own.
            if (adType == INTERSTITIAL) {
                if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialFailedToLoad();
            } else if (adType == REWARDED_VIDEO) {
                if (rewardedVideoCallbacks != null) rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
            } else if (adType == NATIVE) {
                if (nativeCallbacks != null) nativeCallbacks.onNativeFailedToLoad();
            } else if (bannerCallbacks != null) {
                bannerCallbacks.onBannerFailedToLoad();
            }
        });
    }
}
