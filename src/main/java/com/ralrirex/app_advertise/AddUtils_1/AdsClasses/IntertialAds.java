/*
 * Chooses and shows a full-screen interstitial ad by walking a configured waterfall of providers
 * (AdMob, AppLovin MAX, Facebook Audience Network, Appodeal and an in-app custom activity),
 * keeping all progress in static fields. AdShowQue or BackAdShowQue stores the caller's activity
 * and listener and advances the shared AllDataList.inter_ad_counter, which picks a slot in
 * AllDataList.list_intertial_ads. load_next_intertial then checks the global enable flags and
 * wraps the counters, and load_next_data tries the slot's entries in order using request_count. An
 * entry whose provider already holds a loaded ad is shown; otherwise a load is started for a later
 * request and the walk recurses to the next entry. The caller's listener is called straight away
 * when nothing is shown now or before a delayed Facebook or AppLovin show, and from the dismiss
 * callback after an AdMob or Appodeal ad is shown, so an entry method must run first to set
 * prefManager_data, intertial_list and the listener.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

/**
 * Every member is static, so a new request overwrites the activity, listener and counters left by
 * the previous one.
 */
public class IntertialAds {
    /**
     * Listener of the latest request; it is the continuation the caller waits on, called when the
     * walk ends without an ad, before a delayed show, or after an AdMob or Appodeal ad closes.
     */
    public static OnAdsListener mOnAdsListener;

    public static int forwardTemp;
    public static int backTemp;
    public static boolean is_from_forawrd;
    /**
     * Set by load_next_data from its second wraparound onward; when load_next_intertial next sees
     * slot 0 it uses this flag to decide whether to stop or to start a fresh pass.
     */
    public static boolean is_from_fun;

    static AppCompatActivity mContext;
    static PrefManager_data prefManager_data;
    /**
     * Slots of the waterfall, shared with AllDataList; the current slot is chosen by
     * AllDataList.inter_ad_counter and each slot's getType_pList() holds the provider entries
     * tried in order.
     */
    public static List<adver_p> intertial_list;
    public static Activity newContext;
    /**
     * Snapshot of AllDataList.inter_ad_counter taken when the request starts, compared against the
     * live counter in load_next_intertial to tell a fresh pass from a repeated one.
     */
    public static int inter_count = 0;
    /**
     * Index of the next entry to try within the current slot; every branch of load_next_data
     * advances it before recursing, and it returns to 0 once the slot is exhausted or the counter
     * wraps.
     */
    public static int request_count = 0;


    /**
     * Set to true only when a cached AdMob ad is shown; every path that calls the listener clears
     * it first.
     */
    public static boolean inter_Show = false;
    /**
     * Back-navigation ad counter read from preferences on each request; BackAdShowQue treats 0 as
     * showing nothing.
     */
    public static int backCount;

    /**
     * Marker passed in by the caller; when it equals "FAIL" ignoring case, changeActivity1
     * finishes the calling activity after opening the custom ad, and showing a provider ad resets
     * it to an empty string.
     */
    private static String Fail;

    /**
     * Alternates between 0 and 1 each time load_next_intertial sees the counter one past the
     * snapshot, so only every other such pass goes on to load_next_data.
     */
    static int interAdRetryCount = 0;
    /**
     * Counts wraparounds in load_next_data: on the first wrap 0 becomes 1 and is_from_fun is left
     * alone, after which every later wrap sets is_from_fun and leaves this at 1.
     */
    static int funResetCount = 0;

    /**
     * Shared "Showing Ad..." dialog shown in the half-second gap before a Facebook or AppLovin ad
     * appears; static so the inner delayed runnable can dismiss the one the outer runnable
     * created.
     */
    static ProgressDialog progressDialog;

    /**
     * Callback the caller implements to resume its own flow once the ad step is finished or
     * skipped.
     */
    public interface OnAdsListener {
        void onAddDismissListener();
    }

    /**
     * Entry point for a forward ad request: it records the activity in both mContext and
     * newContext, takes request_Count as the starting entry within the slot, and increments the
     * shared counter before using it, so each call moves to the next slot; for example a counter
     * at 2 becomes 3 and slot 3 is tried, or with only 3 slots the counter wraps to 0 in
     * load_next_intertial and slot 0 is tried. Without a connection the listener is called at once
     * and no ad is tried.
     */
    public static void AdShowQue(int request_Count, final AppCompatActivity mContextPr, String fail, OnAdsListener onAdsListener) {
        mContext = mContextPr;
        newContext = mContextPr;
        request_count = request_Count;
        AllDataList.inter_ad_counter++;
        inter_count = AllDataList.inter_ad_counter;
        Fail = fail;
        prefManager_data = new PrefManager_data(mContext);
        intertial_list = AllDataList.list_intertial_ads;
        mOnAdsListener = onAdsListener;
        // Cleared so that only a wraparound within this request can make load_next_intertial stop
        // at slot 0.
        is_from_fun = false;
        backCount = new PrefManager_data(mContextPr).getBack_Counter();

        boolean isInternetAvailable = (new CheckNetworkConnection(mContextPr)).isConnectingToInternet();
        if (isInternetAvailable) {
            load_next_intertial();
        } else {
            inter_Show = false;
            mOnAdsListener.onAddDismissListener();
        }
    }

    /**
     * Same setup as AdShowQue for back navigation, except that it does not update newContext,
     * which the delayed Facebook and AppLovin show paths use for their progress dialog, and it
     * shows nothing when the stored back counter is 0.
     */
    public static void BackAdShowQue(int request_Count, final AppCompatActivity mContextPr, String fail, OnAdsListener onAdsListener) {
        mContext = mContextPr;
        request_count = request_Count;
        AllDataList.inter_ad_counter++;
        inter_count = AllDataList.inter_ad_counter;
        Fail = fail;
        mOnAdsListener = onAdsListener;
        prefManager_data = new PrefManager_data(mContext);
        intertial_list = AllDataList.list_intertial_ads;
        is_from_fun = false;
        backCount = new PrefManager_data(mContextPr).getBack_Counter();

        boolean isInternetAvailable = (new CheckNetworkConnection(mContextPr)).isConnectingToInternet();
        if (isInternetAvailable) {
            // A stored back counter of 0 disables back-navigation ads: the listener is called
            // without touching any provider.
            if (backCount == 0) {
                inter_Show = false;
                mOnAdsListener.onAddDismissListener();
            } else {
                load_next_intertial();
            }
        } else {
            inter_Show = false;
            mOnAdsListener.onAddDismissListener();
        }

    }

    /**
     * Sits between a request and load_next_data: it ends the request when all four provider flags
     * are off or the slot list is empty, wraps the counters to 0 when the counter has run past the
     * last slot, and otherwise hands the current slot to load_next_data.
     */
    public static void load_next_intertial() {

        // Only the four provider flags are checked here; the custom-ad flag is not, so with these
        // four off the custom entries are never reached.
        if (((prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false")) &&
                (prefManager_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("false")) &&
                (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) &&
                (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false")))) {
            inter_Show = false;
            mOnAdsListener.onAddDismissListener();
        } else {
            if (intertial_list.size() != 0) {

                if (AllDataList.inter_ad_counter < intertial_list.size()) {


                    // Slot 0 is reached after a wrap; if is_from_fun is set, a snapshot already at
                    // 0 ends the request, otherwise the snapshot is zeroed and slot 0 is walked,
                    // and the flag is then cleared so it acts only once.
                    if (AllDataList.inter_ad_counter == 0) {
                        if (is_from_fun) {

                                if (inter_count == 0) {
                                    inter_Show = false;
                                    mOnAdsListener.onAddDismissListener();
                                } else {
                                    inter_count=0;
                                    load_next_data();
                                }
                            is_from_fun = false;

                        } else {
                            load_next_data();
                        }

                    } else {
                        // Counter exactly one past the snapshot: the first visit bumps
                        // interAdRetryCount and walks the slot, the next such visit only clears
                        // the retry state and returns, so this case is walked at most once in a
                        // row.
                        if (AllDataList.inter_ad_counter == inter_count + 1) {
                            if (interAdRetryCount == 1) {
                                is_from_fun = false;
                                interAdRetryCount = 0;
                            } else {
                                interAdRetryCount++;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // Counter past the last slot: all counters restart and the method re-enters
                    // itself, which lands in the slot-0 branch with is_from_fun false and walks
                    // slot 0; with 3 slots and a counter of 3, slot 0 is tried.
                    AllDataList.inter_ad_counter = 0;
                    inter_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_intertial();
                }
            } else {
                inter_Show = false;
                mOnAdsListener.onAddDismissListener();
            }
        }
    }

    //load ads data
    public static void load_next_data() {
        // Walks the current slot's entries from request_count, one per call, recursing into itself
        // to move on; each branch advances request_count before it tries the entry, so a skipped
        // entry falls through to the next. Example: a slot of [Admb_Inter, Fb_Inter] with neither
        // ad cached starts an AdMob load (request_count 1), then a Facebook load (request_count
        // 2), then finds 2 not below the size 2, resets request_count to 0 and calls the listener,
        // so the ads loaded now serve a later request.
        if (AllDataList.inter_ad_counter < intertial_list.size()) {
            if (request_count < intertial_list.get(AllDataList.inter_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = intertial_list.get(AllDataList.inter_ad_counter).getType_pList().get(request_count).getAdvertise_ob();
                // Only custom entries carry a view id and app list; other types keep these "0"
                // defaults, which are never read for them.
                String view_id = "0";
                String app_id = "0";
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Inter)) {
                    view_id = intertial_list.get(AllDataList.inter_ad_counter).getType_pList().get(request_count).getView_id();
                    app_id = intertial_list.get(AllDataList.inter_ad_counter).getType_pList().get(request_count).getApps();
                }
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Inter)) {
                    // Advanced before any check so every fall-through below moves on to the next
                    // entry, not this one.
                    request_count++;
                    if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {
                        // "NO KEY" marks an entry without a unit id; such entries are skipped.
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // A previously loaded AdMob ad is shown through SpecialsBridge; the
                            // listener is not called now but from onAdDismissedFullScreenContent
                            // in displayAdmobInter.
                            if (AmInterstitialAd != null) {
                                SpecialsBridge.interstitialAdShow(AmInterstitialAd, mContext);
                                inter_Show = true;
                                Fail = "";
                            } else {
                                // Loading is asynchronous, so this ad can only be used by a later
                                // request; the walk continues to the next entry straight away.
                                displayAdmobInter(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Inter)) {
                    request_count++;
                    if (prefManager_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            // MyFbInter holds the AppLovin MAX ad created by
                            // loadApplovinInterstitialAd; a ready ad is shown only after the
                            // listener has already been called, so the caller carries on and the
                            // ad appears on top about a second later.
                            if (MyFbInter != null) {
                                if (MyFbInter.isReady()) {
                                    inter_Show = false;
                                    // Two 500 ms steps follow: the first puts up the progress
                                    // dialog on newContext, the second removes it and shows the
                                    // ad, so the dialog stays for about half a second.
                                    mOnAdsListener.onAddDismissListener();
                                    (new Handler()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A finishing activity cannot host the dialog, so it
                                            // is skipped there while the show is still scheduled.
                                            if (!newContext.isFinishing()) {
                                                progressDialog = new ProgressDialog(newContext);
                                                progressDialog.setMessage("Showing Ad...");
                                                progressDialog.setCancelable(false);
                                                progressDialog.show();
                                            }

                                            (new Handler()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The dialog may not have been created (finishing
                                                    // activity) or may already be gone, hence both
                                                    // checks.
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    MyFbInter.showAd();
                                                }
                                            }, 500);
                                            Fail = "";
                                        }
                                    }, 500);
                                } else {
                                    // Not ready yet: a fresh load replaces MyFbInter for the next
                                    // request while this one moves on.
                                    loadApplovinInterstitialAd(mContext, advertise_ob.getAd_key());
                                    load_next_data();
                                }
                            } else {
                                loadApplovinInterstitialAd(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Inter)) {
                    request_count++;
                    if (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            if (FbInterstitialAd != null) {
                                // Same delayed pattern as the AppLovin branch, gated on the
                                // Facebook ad having finished loading.
                                if (FbInterstitialAd.isAdLoaded()) {
                                    inter_Show = false;
                                    mOnAdsListener.onAddDismissListener();
                                    Fail = "";
                                    (new Handler()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!newContext.isFinishing()) {
                                                progressDialog = new ProgressDialog(newContext);
                                                progressDialog.setMessage("Showing Ad...");
                                                progressDialog.setCancelable(false);
                                                progressDialog.show();
                                            }

                                            (new Handler()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    FbInterstitialAd.show();
                                                }
                                            }, 500);
                                            Fail = "";
                                        }
                                    }, 500);
                                } else {
                                    loadFbInterstitialAd(mContext, advertise_ob.getAd_key());
                                    load_next_data();
                                }
                            } else {
                                loadFbInterstitialAd(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Inter)) {


                    // Captures this entry's index before request_count moves on, so the apps check
                    // below reads the same entry.
                    final int finalRequest_count = request_count;
                    request_count++;
                    if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {


                        // Entries whose getters return null for the view or app id are skipped.
                        if ((view_id != null) && (app_id != null)) {
                            // A view id of "1" opens the custom ad activity without the app-id or
                            // network checks below, after calling the listener and logging a load
                            // event.
                            if (view_id.equals("1")) {
                                inter_Show = false;
                                mOnAdsListener.onAddDismissListener();

                                YandexMetrica.getReporter(mContext, "YANDEX_METRICA_API_KEY")
                                        .reportEvent(mContext.getClass().getSimpleName() + " -> " + "Custom_InterstitialAd_Loaded");
                                changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, view_id);
                            } else {
                                PrefManager_data prefManager_data1 = new PrefManager_data(mContext);

                                // An entry whose apps value equals this app's own id from
                                // preferences is skipped.
                                if (intertial_list.get(AllDataList.inter_ad_counter).getType_pList().get(finalRequest_count).getApps().equals(prefManager_data1.getApp_id())) {
                                    load_next_data();
                                } else {
                                    // When the web-interstitial flag is on, the custom activity is
                                    // opened only with a connection; offline, the next entry is
                                    // tried.
                                    if (prefManager_data.getApp_web_inter().equalsIgnoreCase("true")) {
                                        boolean isInternetAvailable = (new CheckNetworkConnection(mContext)).isConnectingToInternet();
                                        if (isInternetAvailable) {
                                            inter_Show = false;
                                            mOnAdsListener.onAddDismissListener();

                                            // changeActivity1 may finish the current activity when
                                            // Fail is "FAIL".
                                            changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, view_id);

                                        } else {
                                            load_next_data();
                                        }
                                    } else {
                                        if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                                            inter_Show = false;
                                            mOnAdsListener.onAddDismissListener();
                                            YandexMetrica.getReporter(mContext, "YANDEX_METRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName() + " -> " + "Custom_InterstitialAd_Loaded");
                                            changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, view_id);

                                        } else {
                                            load_next_data();
                                        }
                                    }
                                }
                            }
                        } else {
                            load_next_data();
                        }

                    } else {
                        load_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Inter)) {
                    // Appodeal: a cached interstitial is shown and the listener waits for
                    // onInterstitialClosed; otherwise the SDK is initialized and an ad cached for
                    // a later request.
                    request_count++;
                    if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                                Appodeal.show(mContext, Appodeal.INTERSTITIAL);
                            } else {
                                loadAppodeal_ads(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }

                } else
                {
                    // Unrecognised ad names are skipped.
                    request_count++;
                    load_next_data();
                }
            } else {
                // Every entry in the slot has been tried without a show: request_count restarts at
                // 0 for the next request and the caller resumes.
                request_count = 0;
                inter_Show = false;
                mOnAdsListener.onAddDismissListener();

            }
        } else {
            // Counter past the end: wrap to slot 0 and hand back to load_next_intertial;
            // funResetCount makes the first such wrap leave is_from_fun unset (0 becomes 1), and
            // every later one set it while the count stays at 1.
            AllDataList.inter_ad_counter = 0;
            request_count = 0;
            if (funResetCount == 1) {
                is_from_fun = true;
                funResetCount = 0;
            }
            funResetCount++;

            load_next_intertial();
        }
    }

///////////////////////FaceBook/// ///////////////////////////////

    public static com.facebook.ads.InterstitialAd FbInterstitialAd;
    /**
     * Replaces FbInterstitialAd with a new Audience Network ad for key and starts loading it;
     * load_next_data shows it on a later request once isAdLoaded() is true. Each callback here
     * only reports an event to Yandex Metrica, except dismissal, which also starts the next load
     * so an ad is ready for the following request. The listener is not called from here because
     * the show path calls it before showing.
     */
    public static void loadFbInterstitialAd(final AppCompatActivity context, final String key) {


        // Also updates the shared mContext, which load_next_data uses for later loads and the
        // dismiss reload below.
        mContext = context;
        FbInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, key);


        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->" + "Fb onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->" + "Fb onInterstitialDismissed");
                // Reloads with the current mContext rather than the activity that started this
                // load, so the new ad is tied to the latest request's activity.
                loadFbInterstitialAd(mContext, key);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->" + "Fb Inter onError" + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->" + "Fb Inter onAdLoaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->" + "Fb Inter onAdClicked");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " ->" + "Fb Inter onLoggingImpression");

            }
        };
        // The listener is attached through the load config; the callbacks above are reached only
        // through it.
        FbInterstitialAd.loadAd(
                FbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /////////////Customm/////////////

    private static void changeActivity1(Activity context, Class webviewactivityyActivityClass, String view_id) {

        // An empty view id opens nothing. Otherwise the target activity receives an ACTION_SEND
        // text/plain intent whose EXTRA_TEXT is the stored app id and the view id joined by a
        // comma, for example app id 7 and view id 1 give "7,1"; the intent is started from
        // mContext, and when Fail is "FAIL" the passed activity is finished afterwards.
        if (view_id.length() > 0) {
            // This local PrefManager_data shadows the static field of the same name.
            PrefManager_data prefManager_data = new PrefManager_data(mContext);
            Intent webviewactivityIntent = new Intent(context, webviewactivityyActivityClass);
            String extraText = prefManager_data.getApp_id() + "," + view_id;
            webviewactivityIntent.setAction(Intent.ACTION_SEND);
            webviewactivityIntent.putExtra(Intent.EXTRA_TEXT, extraText);
            webviewactivityIntent.setType("text/plain");
            startActivityLogged(mContext, webviewactivityIntent);
            // Precondition: callers must pass a non-null fail string, since it is compared here.
            if (Fail.equalsIgnoreCase("FAIL")) {
                context.finish();

            }
        }
    }

/////////////////////////////Applovin////////////////////////////////

    public static MaxInterstitialAd MyFbInter;

    /**
     * Builds a new AppLovin MAX interstitial for key in MyFbInter, replacing any earlier one, and
     * starts loading it; load_next_data shows it on a later request once isReady() is true.
     * Callbacks only report to Yandex Metrica, except onAdHidden, which starts the next load.
     */
    public static void loadApplovinInterstitialAd(final AppCompatActivity context, final String key) {
        mContext = context;
        AudienceNetworkAds.initialize(context);
        MyFbInter = new MaxInterstitialAd(key, context);
        MyFbInter.loadAd();
        MyFbInter.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_Loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_Displayed");

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloading after the ad closes keeps one MAX ad ready for the next request; the
                // listener is not called here since the show path calls it before showing.
                loadApplovinInterstitialAd(mContext, key);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_AdClicked" + " -> ");

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_LoadFail" + " -> " + error.getMessage());

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName() + " -> " + "Applovin_InterstitialAd_DisplayFailed" + " -> " + error.getMessage());

            }
        });
    }

    //////////////////////////////////ADMOB////////////////////////////////////

    private static InterstitialAd AmInterstitialAd;

    /**
     * Starts an asynchronous AdMob load; on success the ad is kept in AmInterstitialAd with a
     * full-screen callback, and load_next_data shows it on a later request. Unlike the Facebook
     * and AppLovin paths, the caller's listener runs only when the shown ad is dismissed, after
     * which the next ad is loaded with the same unit id.
     */
    public static void displayAdmobInter(final AppCompatActivity context, final String Ad_Id) {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, Ad_Id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);

                        YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                                .reportEvent(context.getClass().getSimpleName() + " -> " + "Admob_InterstitialAd_Loaded");
                        // Stored before the callback is attached; load_next_data shows whatever
                        // this field holds.
                        AmInterstitialAd = interstitialAd;

                        AmInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                super.onAdFailedToShowFullScreenContent(adError);
                                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                                        .reportEvent(context.getClass().getSimpleName() + " -> " + "Admob_InterstitialAd_FailedToShowFullScreenContent");

                                // Clearing the field sends the next request to a fresh load
                                // instead of this ad.
                                AmInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                super.onAdShowedFullScreenContent();

                                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                                        .reportEvent(context.getClass().getSimpleName() + " -> " + "Admob_InterstitialAd_ShowedFullScreenContent");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                super.onAdDismissedFullScreenContent();
                                YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                                        .reportEvent(context.getClass().getSimpleName() + " -> " + "Admob_InterstitialAd_DismissedFullScreenContent");

                                // The listener is the one of the request current at dismissal
                                // time, since mOnAdsListener is overwritten per request.
                                if (mOnAdsListener != null) {
                                    inter_Show = false;
                                    mOnAdsListener.onAddDismissListener();
                                }

                                // Starts the next load right away so the following request can
                                // show an ad.
                                displayAdmobInter(context, Ad_Id);

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load is only reported; AmInterstitialAd keeps its previous
                        // value.
                        YandexMetrica.getReporter(context, "YANDEX_METRICA_API_KEY")
                                .reportEvent(context.getClass().getSimpleName() + " -> " + "Admob_InterstitialAd_Fail" + " -> " + loadAdError.getMessage());
                    }
                });
    }

///////////////////////////////Appodeal////////////////////////////////////

    public static void loadAppodeal_ads(final Context activity, final String app_Key) {

        // Initializes Appodeal for interstitials with app_Key, then caches one ad and installs
        // callbacks; activity must be an AppCompatActivity or the cast throws ClassCastException.
        // Closing a shown ad calls the listener and repeats this whole method to cache the next
        // one.
        Appodeal.initialize((AppCompatActivity) activity, app_Key, Appodeal.INTERSTITIAL, new ApdInitializationCallback() {
            @Override
            public void onInitializationFinished(@Nullable List<ApdInitializationError> list) {
                // With auto-cache off, each interstitial is requested explicitly: once here, and
                // again through the recursive call in onInterstitialClosed.
                Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
                Appodeal.cache((Activity) activity, Appodeal.INTERSTITIAL);
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {
                        YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> " + "Appodeal_InterstitialAd_Loaded");
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> " + "Appodeal_InterstitialAd_InterstitialFailedToLoad");
                    }

                    @Override
                    public void onInterstitialShown() {
                        YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> " + "Appodeal_InterstitialAd_InterstitialShown");
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> " + "Appodeal_InterstitialAd_InterstitialShowFailed");
                    }

                    @Override
                    public void onInterstitialClicked() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName() + " -> " + "Appodeal_InterstitialAd_InterstitialClosed");


                        // Same continuation as the AdMob dismiss path: the caller resumes only
                        // after the Appodeal ad closes.
                        if (mOnAdsListener != null) {
                            inter_Show = false;
                            mOnAdsListener.onAddDismissListener();
                        }
                        loadAppodeal_ads(activity, app_Key);

                    }

                    @Override
                    public void onInterstitialExpired() {

                    }
                });
            }
        });
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(AppCompatActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/appcompat/app/AppCompatActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
