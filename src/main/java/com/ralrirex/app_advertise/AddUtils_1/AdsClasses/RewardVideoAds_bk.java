/*
 * Serves a rewarded video through a waterfall of ad networks configured in
 * AllDataList.list_reward_video_ads. AdShowQue starts each request by advancing a shared start
 * index, then load_next_intertial decides whether to walk the list or give up. load_next_data
 * walks it entry by entry and item by item, recursing until an item shows an ad, hands control to
 * network callbacks, or failure is reported. All state is static and shared between calls,
 * including the preloaded Admob, Facebook and AppLovin ads and one progress dialog. Callers must
 * register both listeners before starting, because the ad callbacks call them without null checks.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.S2SRewardedInterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

/**
 * All members are static, so every instance and every caller shares one waterfall position, one
 * set of preloaded ads and one pair of listeners.
 */
public class RewardVideoAds_bk {
    /**
     * Index of the next item inside the current entry's type_pList; load_next_data increments it
     * before handling an item, so the next call moves on to the item after it.
     */
    public static int request_count = 0;
    /**
     * The waterfall entries, each holding an ordered list of network items; it is read from
     * AllDataList on every request.
     */
    public static List<adver_p> intertial_list;
    /**
     * Value of AllDataList.reward_ad_counter when the current request started; load_next_intertial
     * compares against it and may reset it to 0 to allow one more full pass.
     */
    public static int reward_video_count;
    static PrefManager_data prefManager_data;
    public static CheckNetworkConnection cd;
    /**
     * Counts passes through the end of the list; from the second wrap on it sets is_from_fun, as
     * traced at the wrap in load_next_data.
     */
    static int co1 = 0;
    /**
     * Alternates between 0 and 1 each time load_next_intertial sees the counter exactly one past
     * reward_video_count; a value of 1 stops that call without loading anything.
     */
    static int co = 0;
    /**
     * Set when load_next_data wraps past the end of the list; it tells load_next_intertial that a
     * pass starting at entry 0 has already been tried.
     */
    public static boolean is_from_fun = false;
    /**
     * Admob rewarded ad preloaded by displayAdmobInter; the Admob branch of load_next_data shows
     * it when it is non-null, and the full screen callbacks clear it.
     */
    private static RewardedAd rewardedAd;
    /**
     * Facebook rewarded interstitial created by load_fb; shown only once isAdLoaded is true.
     */
    private static RewardedInterstitialAd rewardedInterstitialAd;
    public static Activity newContext;
    /**
     * One dialog shared by the Appodeal branch, displayApplovinInter and the Admob load callbacks,
     * so whichever created it last is the one they dismiss.
     */
    static ProgressDialog progressDialog;
    /**
     * Non-null only between the AppLovin load callback in displayApplovinInter and the reward,
     * display failure or completion that clears it.
     */
    private static MaxAd maxAd;
    public static MaxRewardedAd maxRewardedAd;
    /**
     * Activity used by the waterfall and its callbacks; AdShowQue, the constructor and
     * loadApplovinRewardAd each overwrite it.
     */
    static AppCompatActivity mContext;
    /**
     * Receives onAdsEarnedRewardClick from the Admob, AppLovin, Facebook and Appodeal reward
     * paths; it must be set through setOnCloseListener before any ad is shown.
     */
    public static OnCloseListener mOnPositiveListener;
    /**
     * Receives onAddErrorListener when no network is enabled, the list is empty, or a load or
     * display fails; it must be set through setOnFailListener first.
     */
    public static OnAdsListener mOnAdsListener;

    /**
     * Only stores the activity; the waterfall itself is started through the static AdShowQue.
     */
    public RewardVideoAds_bk(AppCompatActivity activity) {
        mContext = activity;
    }

    /**
     * Entry point for one rewarded video request. Each call moves the starting entry one step
     * forward, so requests rotate through the list: with a list of 3 and a counter of 0, the first
     * request starts at entry 1 and the next at entry 2.
     */
    public static void AdShowQue(AppCompatActivity activity) {
        mContext = activity;
        // Restarts at the first item of whichever entry the walk reaches.
        request_count = 0;
        // The increment comes before the copy so reward_video_count holds the new start index, for
        // example 1 after a counter of 0.
        AllDataList.reward_ad_counter += 1;
        reward_video_count = AllDataList.reward_ad_counter;
        prefManager_data = new PrefManager_data(mContext);
        intertial_list = AllDataList.list_reward_video_ads;
        is_from_fun = false;
        cd = new CheckNetworkConnection(activity);
        // Offline, only a dialog is shown and no listener callback is made.
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            intertial_list = AllDataList.list_reward_video_ads;
            load_next_intertial();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            // Setting Dialog Title
            alertDialog.setTitle(activity.getResources().getString(R.string.unable_to_load));
            // Setting Dialog Message
            alertDialog
                    .setMessage(activity.getResources().getString(R.string.fail_reward));
            alertDialog.setPositiveButton(activity.getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        // Dismisses the dialog only; no retry is started from here.
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // Showing Alert Message
            alertDialog.create().show();
        }

    }

    /**
     * Decides, before each walk of the list, whether to walk it again or report failure. It stops
     * when every network flag is "false" or the list is empty, wraps an out-of-range counter back
     * to 0, and uses is_from_fun and co to limit how many full passes one request can make.
     */
    public static void load_next_intertial() {
        // The flags are compared case-insensitively to "false"; any other value, including "true"
        // in another case, counts as enabled here, so the walk goes on.
        if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("false")) {
            reportFailure(mContext);
        } else if (intertial_list.size() != 0) {
            if (AllDataList.reward_ad_counter < intertial_list.size()) {
                if (AllDataList.reward_ad_counter != 0) {
                    // Reached only when the counter sits exactly one entry past where this request
                    // started; the co toggle lets the first such call load and makes the second
                    // one stop.
                    if (AllDataList.reward_ad_counter == reward_video_count + 1) {
                        if (RewardVideoAds_bk.co == 1) {
                            is_from_fun = false;
                            RewardVideoAds_bk.co = 0;
                        } else {
                            RewardVideoAds_bk.co += 1;
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else {
                    // Counter 0 with is_from_fun set means load_next_data has already wrapped the
                    // whole list. One extra pass is allowed by clearing reward_video_count; if it
                    // is already 0, failure is reported. Example: reward_video_count 2, second
                    // wrap gives a pass with it set to 0; the next wrap finds 0 and calls
                    // reportFailure.
                    if (is_from_fun) {
                        if (reward_video_count != 0) {
                            reward_video_count = 0;
                            load_next_data();
                        } else {
                            reportFailure(mContext);
                        }
                        is_from_fun = false;
                    } else {
                        load_next_data();
                    }

                }

            } else {
                // A start index at or beyond the list size, such as 3 for a list of 3, wraps to 0
                // and resets all walk state, then re-runs these checks on entry 0.
                AllDataList.reward_ad_counter = 0;
                reward_video_count = AllDataList.reward_ad_counter;
                request_count = 0;
                is_from_fun = false;
                load_next_intertial();
            }
        } else {
            reportFailure(mContext);

        }
    }

    /**
     * Walks the waterfall recursively. It picks the item at reward_ad_counter and request_count,
     * dispatches on its network name and either shows a ready ad, hands off to callbacks, or
     * starts a background load and moves on to the next item. Past the last item of an entry it
     * moves to the next entry, and past the last entry it returns to load_next_intertial.
     */
    public static void load_next_data() {
        if (AllDataList.reward_ad_counter < intertial_list.size()) {
            if (request_count < intertial_list.get(AllDataList.reward_ad_counter).getType_pList().size()) {
                // The item's network name and ad key select the branch below; a key of "NO KEY"
                // skips the item.
                adv_data advertise_ob = intertial_list.get(AllDataList.reward_ad_counter).getType_pList().get(request_count).getAdvertise_ob();
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Reward_Video)) {
                    // Each branch advances request_count before its own work, so every recursive
                    // call below reaches the next item instead of repeating this one.
                    request_count += 1;
                    if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // A preloaded Admob ad is shown straight away. Otherwise
                            // displayAdmobInter starts a load and the walk continues, so the
                            // loaded ad is only used by a later request that reaches this item
                            // again.
                            if (rewardedAd != null) {
                                // Nothing after the show call continues the walk; the request now
                                // depends on the ad's own callbacks.
                                SpecialsBridge.rewardedAdShow(rewardedAd, mContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                        // Analytics events are named as the activity's simple
                                        // class name, then " -> ", then the event, with the error
                                        // message appended on failures.
                                        YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Admob_RewardAd_UserEarnedReward");
                                        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                // Called when ad is shown.
                                                YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Admob_RewardAd_ShowedFullScreenContent");

                                                rewardedAd = null;
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // Called when ad fails to show.
                                                YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Admob_RewardAd_FailedToShowFullScreenContent -");

                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Called when ad is dismissed.
                                                YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Admob_RewardAd_DismissedFullScreenContent");
                                                // Set the ad reference to null so you don't show the ad a second time.
                                                mOnPositiveListener.onAdsEarnedRewardClick();
                                                rewardedAd = null;

                                            }
                                        };
                                        // The full screen callback is attached from inside the
                                        // reward callback, so the dismissal and reward
                                        // notification below are tied to an ad that has already
                                        // granted its reward.
                                        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);

                                    }
                                });

                            } else {
                                displayAdmobInter(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Reward_Video)) {
                    request_count += 1;
                    if (prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // maxAd is set only by the listener installed in displayApplovinInter,
                            // which also creates progressDialog, so the dialog exists whenever
                            // this branch runs. If the ad is not ready, the next entry serves the
                            // request.
                            if (maxAd != null) {
                                progressDialog.dismiss();
                                if (maxRewardedAd.isReady()) {
                                    maxRewardedAd.showAd();
                                } else {
                                    load_next_data();
                                }
                            } else {
                                // Starts an AppLovin load without waiting; the walk moves on to
                                // the next item in the meantime.
                                loadApplovinRewardAd(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }

                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Reward_Video)) {
                    request_count += 1;
                    if (prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // Audience Network is initialized on every Facebook item, before the
                            // loaded check.
                            AudienceNetworkAds.initialize(mContext);
                            if (rewardedInterstitialAd != null && rewardedInterstitialAd.isAdLoaded()) {
                                rewardedInterstitialAd.show();
                            } else {
                                // A stale or unloaded ad is dropped before a fresh load, so the
                                // next pass only shows an ad created by this load_fb call.
                                rewardedInterstitialAd = null;
                                load_fb(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {

                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Appodeal_Reward_Video)) {
                    request_count += 1;

                    if (prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // Unlike the other networks, Appodeal does not continue the walk; it
                            // shows a non-cancelable dialog and waits for its callbacks to either
                            // show the ad or report an error.
                            progressDialog = new ProgressDialog(mContext);
                            progressDialog.setMessage("Showing Ad2...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // The final argument to Appodeal.initialize is passed as true.
                            Appodeal.initialize(mContext, advertise_ob.getAd_key(), Appodeal.REWARDED_VIDEO, true);
                            RewardedVideoCallbacks rewardedVideoCallbacks = new RewardedVideoCallbacks() {
                                @Override
                                public void onRewardedVideoLoaded(boolean precache) {
                                    YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Appodeal_RewardAd_RewardedVideoLoaded");
                                    progressDialog.dismiss();
                                    // Showing happens from the load callback, so the ad appears as
                                    // soon as Appodeal reports it ready.
                                    Appodeal.show(mContext, Appodeal.REWARDED_VIDEO);
                                }

                                @Override
                                public void onRewardedVideoFailedToLoad() {
                                    YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Appodeal_RewardAd_RewardedVideoFailedToLoad");
                                    // A load failure ends the request through the error listener
                                    // without trying later items.
                                    mOnAdsListener.onAddErrorListener();
                                }

                                @Override
                                public void onRewardedVideoShown() {
                                    YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Appodeal_RewardAd_RewardedVideoShown");
                                }

                                @Override
                                public void onRewardedVideoShowFailed() {
                                    YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Appodeal_RewardAd_RewardedVideoShowFailed");
                                }

                                @Override
                                public void onRewardedVideoFinished(double amount, String name) {
                                    YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Appodeal_RewardAd_RewardedVideoFinished");
                                    // For Appodeal the reward is passed on when the video
                                    // finishes, not when it closes.
                                    mOnPositiveListener.onAdsEarnedRewardClick();
                                }

                                @Override
                                public void onRewardedVideoClosed(boolean finished) {
                                    YandexMetrica.getReporter(mContext, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> " + "Appodeal_RewardAd_RewardedVideoClosed");

                                }

                                @Override
                                public void onRewardedVideoExpired() {

                                }

                                @Override
                                public void onRewardedVideoClicked() {

                                }
                            };
                            Appodeal.setRewardedVideoCallbacks(rewardedVideoCallbacks);
                        }
                    } else {
                        load_next_data();
                    }
                } else {
                    // Items with an unrecognised network name are skipped.
                    request_count += 1;
                    load_next_data();
                }
            } else {
                // Past the last item of this entry, the walk moves to the first item of the next
                // entry.
                request_count = 0;
                AllDataList.reward_ad_counter += 1;
                load_next_data();
            }

        } else {
            // Past the last entry, the walk restarts at entry 0 and control returns to
            // load_next_intertial. co1 goes from 0 to 1 on the first wrap; on each later wrap it
            // is found at 1, sets is_from_fun, and ends at 1 again. Because co1 is static and
            // never reset by AdShowQue, its value carries over to later requests.
            AllDataList.reward_ad_counter = 0;
            request_count = 0;
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }

            co1 += 1;
            load_next_intertial();
        }
    }

    /**
     * Creates a new Facebook rewarded interstitial for the key and starts loading it. A successful
     * load is only logged; the ad is shown when a later walk of load_next_data finds isAdLoaded
     * true.
     */
    private static void load_fb(AppCompatActivity activity, String ad_key) {
        rewardedInterstitialAd = new RewardedInterstitialAd(activity, ad_key);
        S2SRewardedInterstitialAdListener listener = new S2SRewardedInterstitialAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Rewarded interstitial ad failed to load.
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Fb_RewardAd_Fail" + " -> " + adError.getErrorMessage());


                // Clearing the reference makes the next Facebook item start a fresh load instead
                // of checking this failed one.
                rewardedInterstitialAd = null;
                mOnAdsListener.onAddErrorListener();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded interstitial ad is loaded and ready to be displayed
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Fb_Reward_Loaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded Interstitial ad clicked
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Fb_Reward_AdClicked" + " -> " + "");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Interstitial ad impression logged
            }

            @Override
            public void onRewardedInterstitialCompleted() {
                // Rewarded Interstitial ad completed.
                // User can get their reward now.
            }

            // The reward is passed on when the ad closes, not in onRewardedInterstitialCompleted
            // or the reward server callbacks.
            @Override
            public void onRewardedInterstitialClosed() {
                // Rewarded interstitial ad closed.
                mOnPositiveListener.onAdsEarnedRewardClick();
            }

            @Override
            public void onRewardServerSuccess() {
                // Rewarded Interstitial rewarded successfully
            }

            @Override
            public void onRewardServerFailed() {
                // Rewarded Interstitial not rewarded successfully
            }
        };

        // With fail-on-cache-failure enabled, a caching failure is reported through onError
        // instead of a load that cannot play; the reward data is sent with the server-to-server
        // reward.
        RewardedInterstitialAd.RewardedInterstitialLoadAdConfig loadAdConfig =
                rewardedInterstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .withFailOnCacheFailureEnabled(true)
                        .withRewardData(
                                new RewardData(
                                        "YOUR_USER_ID", /* Sample UserId */
                                        "YOUR_REWARD", /* Sample Reward */
                                        10)) /* Sample Reward Count */
                        .build();
        rewardedInterstitialAd.loadAd(loadAdConfig);
    }


    /**
     * The activity argument is not used; failure is reported only through mOnAdsListener.
     */
    private static void reportFailure(AppCompatActivity activity) {
        mOnAdsListener.onAddErrorListener();
    }

    /**
     * Callbacks to the screen that requested the ad; onAdsEarnedRewardClick is how the caller
     * learns it should grant the reward.
     */
    public interface OnCloseListener {
        void onAdsEarnedRewardClick();

        void onAdsCloseClick();
    }

    /**
     * Replaces the single shared listener, so the last registration wins across all callers.
     */
    public static void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnPositiveListener = onCloseListener;
    }

    /**
     * Load and error callbacks for a request; onAddErrorListener is used for every failure path
     * here.
     */
    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }

    /**
     * Also a single shared slot; the listener should be set before AdShowQue because failures can
     * be reported synchronously from it.
     */
    public static void setOnFailListener(OnAdsListener adsListener) {
        mOnAdsListener = adsListener;
    }


    /**
     * Loads an Admob rewarded ad into the shared field and dismisses progressDialog on both
     * success and failure; progressDialog must already exist, since neither path checks it for
     * null.
     */
    public static void loadAdmobRewardAd(AppCompatActivity activity, String ad_key) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, ad_key, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                super.onAdFailedToLoad(loadAdError);
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Admob_RewardAd_Fail" + " -> " + loadAdError.getMessage());
                rewardedAd = null;
                progressDialog.dismiss();
                mOnAdsListener.onAddErrorListener();

            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                // The stored ad is shown by the Admob branch of load_next_data on a later request.
                rewardedAd = ad;
                progressDialog.dismiss();

                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Admob_RewardAd_ShowedFullScreenContent");
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Admob_RewardAd_FailedToShowFullScreenContent -");

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Admob_RewardAd_DismissedFullScreenContent");
                        // Set the ad reference to null so you don't show the ad a second time.
                        mOnPositiveListener.onAdsEarnedRewardClick();
                        rewardedAd = null;

                    }
                };
            }
        });
    }

    /**
     * Preloads an Admob rewarded ad for the waterfall. Despite the name it only loads; success
     * stores the ad and shows nothing. A failure clears the ad, dismisses the dialog if any and
     * reports the error.
     */
    public static void displayAdmobInter(AppCompatActivity activity, String ad_key) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, ad_key, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                super.onAdFailedToLoad(loadAdError);
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Admob_RewardAd_Fail" + " -> " + loadAdError.getMessage());
                rewardedAd = null;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                mOnAdsListener.onAddErrorListener();
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {

                // No dialog is dismissed on success, so a dialog left open by another branch stays
                // until something else closes it.
                rewardedAd = ad;
            }

        });


    }

    /**
     * Requests an AppLovin rewarded ad for the key and replaces the shared maxRewardedAd and
     * mContext. The load is started before the listener is attached.
     */
    public static void loadApplovinRewardAd(AppCompatActivity activity, String ad_key) {
        mContext = activity;
        AudienceNetworkAds.initialize(mContext);
        maxRewardedAd = MaxRewardedAd.getInstance(ad_key, mContext);
        maxRewardedAd.loadAd();
        // This listener only logs and reloads; it never sets maxAd or calls either caller
        // listener.
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {

                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_Loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_Displayed");
            }

            // Each hide starts another load through this same method, which attaches a new
            // listener to the instance again.
            @Override
            public void onAdHidden(MaxAd ad) {
                // Reload a fresh ad once the current one is hidden
                loadApplovinRewardAd(mContext, ad_key);
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_AdClicked" + " -> " + "");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_LoadFail" + " -> " + error.getMessage());

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_DisplayFailed" + " -> " + error.getMessage());
            }
        });
    }

    /**
     * Shows a dialog, initializes the AppLovin SDK with MAX mediation, then creates and loads the
     * rewarded ad from the initialization callback. Its listener sets maxAd on load, which is what
     * the AppLovin branch of load_next_data checks before showing.
     */
    public static void displayApplovinInter(AppCompatActivity activity, String ad_key) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Showing Ad1...");
        // This dialog can be cancelled by the user, unlike the Appodeal one.
        progressDialog.setCancelable(true);
        progressDialog.show();
        // The mediation provider is set before initializeSdk so the SDK starts in MAX mode.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                maxRewardedAd = MaxRewardedAd.getInstance(ad_key, activity);
                maxRewardedAd.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_RewardAd_RewardedVideoStarted");
                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_RewardAd_RewardedVideoCompleted");
                        maxAd = null;
                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        // Rewarded ad was displayed and user should receive the reward
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_RewardAd_UserRewarded");
                        // The caller is notified of the reward at the moment AppLovin grants it,
                        // and the ad is then cleared so it is not shown again.
                        mOnPositiveListener.onAdsEarnedRewardClick();
                        maxAd = null;
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        // maxRewardedAd ad is ready to be shown. maxRewardedAd.isReady() will now return 'true'
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_RewardAd_AdLoaded");
                        // The dialog is not dismissed here; the AppLovin branch of load_next_data
                        // dismisses it when it finds maxAd set.
                        maxAd = ad;
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_RewardAd_Fail" + " -> " + error.getMessage());

                        // On load or display failure the ad is cleared, the dialog closed, and the
                        // request ends through the error listener.
                        maxAd = null;
                        progressDialog.dismiss();
                        mOnAdsListener.onAddErrorListener();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> " + "Applovin_RewardAd_DisplayFailed" + " -> " + error.getMessage());
                        maxAd = null;
                        progressDialog.dismiss();
                        mOnAdsListener.onAddErrorListener();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // maxRewardedAd ad is hidden.
                    }
                });
                maxRewardedAd.loadAd();

            }
        });
    }
}
