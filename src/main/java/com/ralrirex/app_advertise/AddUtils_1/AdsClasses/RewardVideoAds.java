/*
 * Shows a rewarded video ad by walking a server-driven list of ad groups and showing the first
 * entry that has an ad ready. The entries can be AdMob, AppLovin MAX, Audience Network or
 * Appodeal. AdShowQue moves the shared group counter in AllDataList forward and hands off to
 * load_next_intertial, which picks where the walk resumes. load_next_data then recurses entry by
 * entry, starting background loads for networks with nothing cached and moving on. All state is
 * static, so cached ads, counters and listeners carry over between requests and activities. A
 * shown ad ends the walk and reaches the caller through the OnCloseListener, while a walk that
 * finds nothing ends in onAddErrorListener's dialog.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.RewardedInterstitialAdListener;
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

public class RewardVideoAds {

    /**
     * Audience Network ad kept between requests; load_fb replaces it and its onError callback
     * nulls it, and load_next_data shows it only once isAdLoaded reports true.
     */
    private static RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * MAX rewarded ad created in loadApplovinRewardAd once the SDK has initialised; load_next_data
     * only touches it when maxAd is non-null, which only this object's own onAdLoaded callbacks
     * can cause.
     */
    public static MaxRewardedAd maxRewardedAd;
    /**
     * Set by load_next_data when the group list runs out for the second time, telling
     * load_next_intertial to allow one more pass from group 0 only while reward_video_count is
     * non-zero; it is cleared right after that check.
     */
    public static boolean is_from_fun = false;
    /**
     * Value of AllDataList.reward_ad_counter captured by AdShowQue, that is, the group this
     * request started at; load_next_intertial sets it to 0 when it spends the extra pass, so a
     * later run-off ends in the error dialog.
     */
    public static int reward_video_count;
    /**
     * Activity used for dialogs, ad display and event reporting; being static, the latest
     * AdShowQue or loadApplovinRewardAd call decides it for every pending callback.
     */
    static AppCompatActivity mContext;
    static PrefManager_data prefManager_data;
    /**
     * Groups of ad entries from AllDataList.list_reward_video_ads; AllDataList.reward_ad_counter
     * indexes the group and request_count indexes the entry inside it.
     */
    public static List<adver_p> intertial_list;
    public static CheckNetworkConnection cd;
    public static Activity newContext;
    /**
     * Index of the next entry to try in the current group; every dispatch branch in load_next_data
     * increments it before acting, so a recursive call moves on to the following entry.
     */
    public static int request_count;
    /**
     * Receives onAdsEarnedRewardClick from every reward path and from onAddErrorListener; those
     * callers use it without a null check, so setOnCloseListener has to run before an ad can
     * finish or fail.
     */
    public static OnCloseListener mOnPositiveListener;
    public static OnAdsListener mOnAdsListener;
    /**
     * Wait dialog for Appodeal loads; it is dismissed in the Appodeal load callbacks and, when
     * present, in the MAX display-failure callback of load_next_data.
     */
    static ProgressDialog progressDialog;
    /**
     * Counts error dialogs shown by onAddErrorListener; it is only reset there, on reaching 3, so
     * it carries over between requests.
     */
    public static int fail_request_count;
    /**
     * alternateRequestCount toggles in load_next_intertial when the counter is one past
     * reward_video_count. exhaustedListCount counts walks that ran off the end of the list and is
     * not reset by AdShowQue, so a new request can start with it at 1.
     */
    static int alternateRequestCount = 0, exhaustedListCount = 0;
    /**
     * Non-null while a MAX ad is loaded: the onAdLoaded callbacks set it, and the completed,
     * rewarded and failure callbacks clear it.
     */
    private static MaxAd maxAd;
    /**
     * AdMob ad loaded by loadAdmobRewardAd or displayAdmobInter and waiting to be shown; it is
     * cleared on load failure and when the shown ad's full-screen content appears or is dismissed.
     */
    private static RewardedAd rewardedAd;


    /**
     * Only stores the activity in the static mContext, which every instance shares; the ads
     * themselves are driven through the static methods.
     */
    public RewardVideoAds(AppCompatActivity context) {
        mContext = context;
    }

    /**
     * Entry point for one rewarded-ad request. Example: with three groups and reward_ad_counter at
     * 2, the increment makes it 3, which load_next_intertial finds out of range, so it wraps the
     * walk back to group 0.
     */
    public static void AdShowQue(AppCompatActivity context) {
        mContext = context;


        // Each request starts at the first entry of its group.
        request_count = 0;
        AllDataList.reward_ad_counter++;
        // Remembered so load_next_intertial can tell a fresh start from the extra pass after the
        // list runs out.
        reward_video_count = AllDataList.reward_ad_counter;

        prefManager_data = new PrefManager_data(mContext);
        intertial_list = AllDataList.list_reward_video_ads;
        is_from_fun = false;

        cd = new CheckNetworkConnection(context);
        // An offline request stops at this dialog without calling the caller's listener or
        // counting toward fail_request_count; the counter bump above is kept, so the next request
        // starts one group later.
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(context);
            intertial_list = AllDataList.list_reward_video_ads;
            load_next_intertial();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.unable_to_load));
            builder.setMessage(context.getResources().getString(R.string.fail_reward));
            builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();

        }

    }


    /**
     * Decides where the walk resumes, then either hands it to load_next_data or ends it in
     * onAddErrorListener. It is entered from AdShowQue, from its own wrap-around, and from
     * load_next_data each time the group list runs out.
     */
    public static void load_next_intertial() {
        // With all four network switches set to the string false, nothing could be shown, so the
        // request fails at once; matching ignores case, and any other value lets the walk run.
        if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("false")) {
            onAddErrorListener();
        } else {
            // An empty group list also fails the request.
            if (intertial_list.size() != 0) {

                if (AllDataList.reward_ad_counter < intertial_list.size()) {

                    if (AllDataList.reward_ad_counter != 0) {
                        // When the counter is exactly one past the group this request started at,
                        // calls alternate. The first loads the next entry and sets
                        // alternateRequestCount to 1. The second resets it to 0 and returns
                        // without loading or reporting failure.
                        if (AllDataList.reward_ad_counter == reward_video_count + 1) {

                            if (alternateRequestCount == 1) {
                                is_from_fun = false;
                                alternateRequestCount = 0;
                            } else {
                                alternateRequestCount++;
                                load_next_data();

                            }
                        } else {
                            load_next_data();

                        }

                    } else {
                        // Counter 0 with is_from_fun set means the list has run out twice. One
                        // more pass is allowed only while reward_video_count is non-zero, and
                        // zeroing it ensures the next run-off ends in the error dialog.
                        if (is_from_fun) {
                            if (reward_video_count != 0) {
                                reward_video_count = 0;
                                load_next_data();

                            } else {
                                onAddErrorListener();

                            }
                            is_from_fun = false;
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // Counter past the end, for example 3 with three groups: everything is reset,
                    // and the recursive call lands in the counter-0 branch with is_from_fun false,
                    // so this recursion goes only one level deep.
                    AllDataList.reward_ad_counter = 0;
                    reward_video_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_intertial();
                }
            } else {
                onAddErrorListener();
            }
        }
    }

    /**
     * Tries the entry at reward_ad_counter and request_count and, when it cannot show it, recurses
     * to the next entry, then the next group, then back into load_next_intertial. Branches that
     * show a cached ad or start Appodeal return without recursing, which ends the walk.
     */
    public static void load_next_data() {
        if (AllDataList.reward_ad_counter < intertial_list.size()) {
            // Example: a group with two entries is tried at request_count 0 and 1; at 2 the else
            // branch below moves to the next group with request_count back at 0.
            if (request_count < intertial_list.get(AllDataList.reward_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = intertial_list.get(AllDataList.reward_ad_counter).getType_pList().get(request_count).getAdvertise_ob();
                // Entry names are matched against AdvertiseConstant ignoring case; a name matching
                // none of them only advances request_count.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Reward_Video)) {
                    request_count++;
                    // Each network has its own switch in PrefManager_data; when it is not true, or
                    // the entry's key is the literal NO KEY, the entry is skipped by recursing.
                    if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            // A cached AdMob ad is shown and the walk stops here; the reward
                            // reaches the caller only through the callbacks below.
                            if (rewardedAd != null) {
                                // The FullScreenContentCallback is attached inside
                                // onUserEarnedReward, so the dismiss handler that calls
                                // onAdsEarnedRewardClick is only in place once the user has earned
                                // the reward.
                                SpecialsBridge.rewardedAdShow(rewardedAd, mContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                        YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                .reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_UserEarnedReward");
                                        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                        .reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_ShowedFullScreenContent");
                                                // Called when fullscreen content is shown.
                                                // Make sure to set your reference to null so you don't
                                                // show it a second time.
                                                rewardedAd = null;
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                        .reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_FailedToShowFullScreenContent" + " -");
                                                // Called when fullscreen content failed to show.

                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                        .reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_DismissedFullScreenContent");
                                                mOnPositiveListener.onAdsEarnedRewardClick();
                                                // Called when fullscreen content is dismissed.
                                                rewardedAd = null;
                                            }
                                        };
                                        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);


                                    }
                                });
                            } else {
                                // With nothing cached, the remaining entries are tried first and
                                // only then is this key's load started, so a successful load fills
                                // rewardedAd for a later request rather than this one.
                                load_next_data();
                                loadAdmobRewardAd(mContext, advertise_ob.getAd_key());
                            }


                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Reward_Video)) {
                    request_count++;
                    if (prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // maxAd acts as the loaded flag: it is non-null only after a MAX
                            // onAdLoaded callback and before a completed, rewarded or failed one.
                            if (maxAd != null) {
                                if (maxRewardedAd.isReady()) {
                                    // showAd runs before the listener swap; the new listener
                                    // replaces the one from loadApplovinRewardAd and, in
                                    // onAdHidden, starts a fresh load with this entry's key for
                                    // the next request.
                                    maxRewardedAd.showAd();

                                    maxRewardedAd.setListener(new MaxRewardedAdListener() {
                                        @Override
                                        public void onRewardedVideoStarted(MaxAd ad) {
                                            YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoStarted");

                                        }

                                        @Override
                                        public void onRewardedVideoCompleted(MaxAd ad) {
                                            YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoCompleted");
                                            maxAd = null;

                                        }

                                        @Override
                                        public void onUserRewarded(MaxAd ad, MaxReward reward) {
                                            YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_UserRewarded");
                                            // The caller is told to grant the reward here;
                                            // onRewardedVideoCompleted above only logs and clears
                                            // maxAd.
                                            mOnPositiveListener.onAdsEarnedRewardClick();
                                            maxAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(MaxAd ad) {
                                            YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_AdLoaded");
                                            maxAd = ad;

                                        }

                                        @Override
                                        public void onAdDisplayed(MaxAd ad) {
                                            YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_AdDisplayed");
                                        }

                                        @Override
                                        public void onAdHidden(MaxAd ad) {
                                            loadApplovinRewardAd(mContext, advertise_ob.getAd_key());
                                        }

                                        @Override
                                        public void onAdClicked(MaxAd ad) {

                                        }

                                        @Override
                                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                                            YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_Fail" + " -> " + error.getMessage());
                                            maxAd = null;
                                            // A load failure seen by this listener shows the error
                                            // dialog instead of resuming the walk.
                                            onAddErrorListener();

                                        }

                                        @Override
                                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                            YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_DisplayFailed" + " -> " + error.getMessage());
                                            maxAd = null;
                                            // The progress dialog belongs to the Appodeal branch
                                            // and stays null until that branch has run once.
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            onAddErrorListener();
                                        }
                                    });

                                } else {
                                    // An ad that is not ready yet leaves the request to the next
                                    // entry.
                                    load_next_data();
                                }

                            } else {


                                // The load is started before the remaining entries are tried; the
                                // walk goes on without waiting for it, so a loaded ad serves a
                                // later request.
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
                    request_count++;
                    if (prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // The Audience Network SDK is initialised on every visit to this
                            // entry, before the cached ad is checked.
                            AudienceNetworkAds.initialize(mContext);
                            if (rewardedInterstitialAd != null) {


                                // Only a fully loaded ad is shown, which ends the walk; an ad
                                // still loading is dropped, a new load for this key begins, and
                                // the walk moves on.
                                if (rewardedInterstitialAd.isAdLoaded()) {
                                    rewardedInterstitialAd.show(rewardedInterstitialAd.buildShowAdConfig().withAppOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).build());
                                } else {
                                    rewardedInterstitialAd = null;
                                    load_fb(mContext, advertise_ob.getAd_key());

                                    load_next_data();
                                }
                            } else {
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
                    request_count++;
                    // Appodeal entries are gated by the Startup switch in the preferences, not by
                    // a switch of their own name.
                    if (prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            // Appodeal entries never recurse: the walk ends here, and the outcome
                            // arrives through the callbacks, which either show the ad once loaded
                            // or run onAddErrorListener on load failure. The non-cancelable dialog
                            // covers the wait.
                            progressDialog = new ProgressDialog(mContext);

                            progressDialog.setMessage("Showing Ad2...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            // The entry's key is passed as the Appodeal app key, and
                            // initialisation covers rewarded video only.
                            Appodeal.initialize(mContext, advertise_ob.getAd_key(), Appodeal.REWARDED_VIDEO, true);
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                                @Override
                                public void onRewardedVideoLoaded(boolean isPrecache) {
                                    YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                            .reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoLoaded");
                                    // The wait dialog is dismissed on both load outcomes; the
                                    // shown, show-failed and closed events only log.
                                    progressDialog.dismiss();
                                    Appodeal.show(mContext, Appodeal.REWARDED_VIDEO);
                                }

                                @Override
                                public void onRewardedVideoFailedToLoad() {
                                    YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                            .reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoFailedToLoad");
                                    progressDialog.dismiss();
                                    onAddErrorListener();
                                }

                                @Override
                                public void onRewardedVideoShown() {
                                    YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                            .reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoShown");

                                }

                                @Override
                                public void onRewardedVideoShowFailed() {
                                    YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                            .reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoShowFailed");

                                }

                                @Override
                                public void onRewardedVideoFinished(double amount, String name) {
                                    YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                            .reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoFinished");
                                    // Finishing the video is where the caller is told to grant the
                                    // reward.
                                    mOnPositiveListener.onAdsEarnedRewardClick();
                                }

                                @Override
                                public void onRewardedVideoClosed(boolean finished) {
                                    YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                            .reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoClosed");

                                }

                                @Override
                                public void onRewardedVideoExpired() {

                                }

                                @Override
                                public void onRewardedVideoClicked() {

                                }
                            });

                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else {
                    // Unknown entry names are stepped over.
                    request_count++;
                    load_next_data();
                }

            } else {
                // Group done: move to the first entry of the next group.
                request_count = 0;
                AllDataList.reward_ad_counter++;
                load_next_data();
            }
        } else {
            // List exhausted: the walk restarts from group 0 through load_next_intertial.
            // exhaustedListCount goes from 0 to 1 on the first run-off; each later one finds 1,
            // sets is_from_fun and leaves the count at 1 again.
            AllDataList.reward_ad_counter = 0;
            request_count = 0;


            // Example with reward_video_count 2: the walk from group 2 runs off, the walk from 0
            // runs off and sets is_from_fun, load_next_intertial zeroes reward_video_count and
            // allows another walk from 0, and when that runs off it ends in onAddErrorListener.
            if (exhaustedListCount == 1) {
                is_from_fun = true;
                exhaustedListCount = 0;
            }
            exhaustedListCount++;
            load_next_intertial();
        }

    }


    /**
     * Shows the failure dialog three times and grants the reward on the fourth failure.
     * fail_request_count goes 0 to 1, 1 to 2 and 2 to 3 with a dialog each time, then on finding 3
     * it resets to 0 and calls onAdsEarnedRewardClick with no dialog.
     */
    private static void onAddErrorListener() {
        if (fail_request_count == 3) {
            fail_request_count = 0;
            mOnPositiveListener.onAdsEarnedRewardClick();
        } else {
            fail_request_count++;
            // Built on mContext, so the dialog appears on the activity of the latest request,
            // themed with DeleteAlarmDialogTheme.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DeleteAlarmDialogTheme);
            builder.setTitle(mContext.getResources().getString(R.string.unable_to_load));
            builder.setMessage(mContext.getResources().getString(R.string.fail_reward));
            builder.setPositiveButton(mContext.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                            .reportEvent(getClass().getSimpleName() + " -> OK click");
                    dialog.dismiss();
                }
            });

            builder.create().show();

        }
    }


    /**
     * Replaces the cached Audience Network ad with a new one for fb_key and starts loading it;
     * load_next_data shows it on a later visit once isAdLoaded is true. onError nulls the field so
     * the next visit starts over.
     */
    public static void load_fb(AppCompatActivity context, String fb_key) {
        AudienceNetworkAds.initialize(context);
        rewardedInterstitialAd = new RewardedInterstitialAd(context, fb_key);
        RewardedInterstitialAdListener rewardedInterstitialAdListener = new RewardedInterstitialAdListener() {

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError error) {
                // Interstitial ad failed to load
                rewardedInterstitialAd = null;
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->Fb reward onError : " + error.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->Fb reward onAdLoaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked

                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->Fb reward onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->Fb reward onLoggingImpression");
            }

            @Override
            public void onRewardedInterstitialCompleted() {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->Fb reward onRewardedInterstitialCompleted");
            }

            @Override
            public void onRewardedInterstitialClosed() {
                // Called when the rewarded interstitial ad is closed.
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->Fb reward onRewardedInterstitialClosed");

                // The grant is tied to closing the ad; onRewardedInterstitialCompleted above only
                // logs.
                mOnPositiveListener.onAdsEarnedRewardClick();
            }
        };

        rewardedInterstitialAd.loadAd(
                rewardedInterstitialAd.buildLoadAdConfig()
                        .withAdListener(rewardedInterstitialAdListener)
                        .build());
    }


    /**
     * Must be called before any ad can finish, as the reward and failure paths call the stored
     * listener directly; a later call replaces the earlier listener for every pending callback.
     */
    public static void setOnCloseListener(OnCloseListener listener) {
        mOnPositiveListener = listener;
    }

    /**
     * onAdsEarnedRewardClick fires after an AdMob dismissal that follows the reward, a MAX
     * onUserRewarded, an Appodeal finish, an Audience Network close, or every fourth failure in
     * onAddErrorListener.
     */
    public interface OnCloseListener {
        void onAdsCloseClick();

        void onAdsEarnedRewardClick();
    }


    /**
     * Stores the listener in a static field, replacing any earlier one.
     */
    public static void setOnFailListener(OnAdsListener listener) {
        mOnAdsListener = listener;
    }

    public interface OnAdsListener {
        void onAddErrorListener();

        void onAddLoadedListener();
    }



    /**
     * Starts an AdMob load whose result only fills rewardedAd for load_next_data to show later; a
     * failure is logged and clears the field without showing the error dialog.
     */
    public static void loadAdmobRewardAd(AppCompatActivity activity, String adkey) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adkey,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_Fail" + " -> " + loadAdError.getMessage());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;

                    }
                });
    }


    /**
     * Loads into rewardedAd just as loadAdmobRewardAd does and does not show the ad; the one
     * difference is that a failure also runs onAddErrorListener.
     */
    public static void displayAdmobInter(AppCompatActivity activity, String adkey) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adkey,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_Fail" + " -> " + loadAdError.getMessage());
                        rewardedAd = null;
                        onAddErrorListener();
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;

                    }
                });
    }


    /**
     * Sets the max mediation provider, initialises AppLovin and, once the SDK reports it is ready,
     * creates the MAX rewarded ad for key, attaches a listener and loads it. It also makes
     * activity the shared mContext. The listener's onAdLoaded sets maxAd, which load_next_data
     * checks before showing, and load or display failures run onAddErrorListener.
     */
    public static void loadApplovinRewardAd(AppCompatActivity activity, String key) {

        mContext = activity;
        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {

                // This listener stays in place until load_next_data shows the ad and sets its own.
                maxRewardedAd = MaxRewardedAd.getInstance(key, activity);

                maxRewardedAd.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoStarted");

                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoCompleted");
                        maxAd = null;

                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_UserRewarded");
                        mOnPositiveListener.onAdsEarnedRewardClick();
                        maxAd = null;
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdLoaded");
                        maxAd = ad;

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdDisplayed");
                    }

                    // Hiding does nothing here; the reload on hide comes from the listener
                    // load_next_data sets when it shows the ad.
                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_Fail" + " -> " + error.getMessage());
                        maxAd = null;
                        onAddErrorListener();

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_DisplayFailed" + " -> " + error.getMessage());
                        maxAd = null;
                        onAddErrorListener();
                    }
                });

                // The listener is attached before loadAd so the load result reaches it.
                maxRewardedAd.loadAd();
            }
        });
    }

    /**
     * Runs the same sequence and failure handling as loadApplovinRewardAd, but leaves mContext
     * unchanged, so its failure dialog appears on the activity of the latest request.
     */
    public static void displayApplovinInter(AppCompatActivity activity, String key) {

        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {

                maxRewardedAd = MaxRewardedAd.getInstance(key, activity);

                maxRewardedAd.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoStarted");

                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoCompleted");
                        maxAd = null;

                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_UserRewarded");
                        mOnPositiveListener.onAdsEarnedRewardClick();
                        maxAd = null;
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdLoaded");
                        maxAd = ad;

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdDisplayed");
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_Fail" + " -> " + error.getMessage());
                        maxAd = null;
                        onAddErrorListener();

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_DisplayFailed" + " -> " + error.getMessage());
                        maxAd = null;
                        onAddErrorListener();
                    }
                });

                maxRewardedAd.loadAd();
            }
        });
    }

    private static void changeActivity(AppCompatActivity activity) {

    }

}
