/*
 * Picks and shows one medium-rectangle (300x250) ad in a container by walking a shared list of
 * slots, where each slot holds an ordered list of candidate sources: a custom ad, AppLovin,
 * Facebook Audience Network, AdMob or Appodeal. The constructor takes the next slot from a counter
 * shared with AllDataList, and load_next_add_native decides whether to start or restart the walk.
 * load_next_data then tries the current slot's candidates one by one and moves to the next slot
 * when they run out. A source that is switched off in the preferences, or whose key is "NO KEY",
 * is skipped at once, and each network's load-failure callback re-enters load_next_data. The walk
 * stops at the first success, which hides the placeholder image and puts the ad view in the
 * container. The position lives in static fields shared by every instance, so creating a new
 * instance moves every instance on.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.MrecView;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomMediumRectangleAdsClass;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

public class MediumRectangleAds {
    Activity activity;
    CheckNetworkConnection cd;
    /**
     * Static, so every instance walks the same list; the connected constructor path replaces it
     * with AllDataList.list_medium_rectangle_ads before loading.
     */
    public static List<adver_p> mediaumrect_ads=new ArrayList<>();
    ImageView imagebanner;
    LinearLayout.LayoutParams ll;
    PrefManager_data prefManager_data;
    /**
     * Index of the next candidate inside the current slot. It is static and shared, and each new
     * instance resets it to 0 in its constructor.
     */
    public static int request_count_n = 0;
    /**
     * Slot number this instance was created for. load_next_add_native compares it with the shared
     * slot counter, and it is set to 0 on refresh or when a later pass begins.
     */
    public int native_count; // current add count
    RelativeLayout adViewContainer;
    /**
     * Toggles between 0 and 1 each time load_next_add_native finds the shared counter equal to
     * native_count + 1. Loading happens only when it was 0.
     */
    static int co = 0;
    /**
     * Counts wraps past the last slot in load_next_data. The first wrap only sets it to 1; every
     * later wrap finds 1 and sets is_from_fun.
     */
    static int co1 = 0;
    /**
     * Set by load_next_data on a later wrap and read when the walk restarts at slot 0. It then
     * allows one more pass only if native_count is not yet 0.
     */
    public static boolean is_from_fun = false;
    
    /**
     * Each new instance claims the next slot. For example, if the shared counter was 2, it becomes
     * 3 and native_count is 3. If 3 reaches the list size, load_next_add_native's refresh branch
     * resets it to 0.
     */
    public MediumRectangleAds(Activity activity, ImageView imagebanner, RelativeLayout adViewContainer) {
        this.activity = activity;
        AllDataList.medium_rectangle_ad_counter++;
        request_count_n = 0;
        native_count = AllDataList.medium_rectangle_ad_counter;
        this.adViewContainer = adViewContainer;
        this.imagebanner = imagebanner;
        cd = new CheckNetworkConnection(activity);
        // prefManager_data is only created on this connected path, so the load methods must not be
        // called on an instance built while offline.
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            mediaumrect_ads = AllDataList.list_medium_rectangle_ads;
            load_next_add_native();
        } else
            imagebanner.setVisibility(View.GONE);
    }
    public void load_next_add_native() {
        
        // With all five source flags set to "false", nothing can be shown, so the placeholder is
        // hidden and no slot is tried.
        if (prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Medium_rectangle_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("false")  && prefManager_data.getApp_Applovin_Medium_Rectangle_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Startup_Medium_Rectangle_ads().equalsIgnoreCase("false")) {
            imagebanner.setVisibility(View.GONE);
            
        } else if (mediaumrect_ads.size() != 0) {
            // A slot counter at or past the list size means the walk has gone off the end. The
            // else branch resets it and starts over at slot 0.
            if (AllDataList.medium_rectangle_ad_counter < mediaumrect_ads.size()) {
                if (AllDataList.medium_rectangle_ad_counter == 0) {
                    // Only reached at slot 0. When load_next_data has wrapped more than once, this
                    // allows a single further pass by clearing native_count. If native_count is
                    // already 0, nothing is loaded and the walk ends here.
                    if (is_from_fun) {
                        if (native_count != 0) {
                            native_count = 0;
                            load_next_data();
                        }
                        is_from_fun = false;
                    } else {
                        load_next_data();
                    }
                } else {
                    // Every other call whose counter is exactly one past native_count loads
                    // nothing; the calls in between load and flip co to 1.
                    if (AllDataList.medium_rectangle_ad_counter == native_count + 1) {
                        if (co == 1) {
                            is_from_fun = false;
                            co = 0;
                        } else {
                            co++;
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                }
            } else {  //Refresh
                // The refresh resets the position and recurses. The recursive call sees counter 0
                // with is_from_fun cleared, so it goes straight to load_next_data.
                AllDataList.medium_rectangle_ad_counter = 0;
                native_count = 0;
                request_count_n = 0;
                is_from_fun = false;
                load_next_add_native();
            }
        } else
            imagebanner.setVisibility(View.GONE);
    }
    /**
     * Tries the candidate at [shared slot counter][request_count_n]. Every matched branch advances
     * request_count_n before starting the load, so an asynchronous failure callback that calls
     * back in continues with the following candidate, not a retry.
     */
    public void load_next_data() {
        if (AllDataList.medium_rectangle_ad_counter < mediaumrect_ads.size()) {
            // The candidate's record, view id and app list are read once here. The view id is only
            // used by the custom branch, and the app list is only checked there.
            if (request_count_n < mediaumrect_ads.get(AllDataList.medium_rectangle_ad_counter).getType_pList().size()) {
                adv_data advertise_ob =
                        mediaumrect_ads.get(AllDataList.medium_rectangle_ad_counter).getType_pList().
                                get(request_count_n).getAdvertise_ob();
                String ad_id = mediaumrect_ads.get(AllDataList.medium_rectangle_ad_counter).getType_pList().
                        get(request_count_n).getView_id();
                String ad_list = mediaumrect_ads.get(AllDataList.medium_rectangle_ad_counter).getType_pList().
                        get(request_count_n).getApps();
                // Source names are compared ignoring case against the AdvertiseConstant values. A
                // switched-off source recurses immediately to the next candidate.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Cust_Medium_rectangle_ads().equalsIgnoreCase("true")) {
                        // Both fields must be present. The showDialog call needs the activity to
                        // be an AppCompatActivity because of the cast, and after it this class
                        // tries no further candidate.
                        if (ad_id != null && ad_list != null) {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                                    .reportEvent(activity.getClass().getSimpleName() + " -> Custom_MediumRectAd_Loaded");
                            new CustomMediumRectangleAdsClass().showDialog((AppCompatActivity) activity, imagebanner, adViewContainer, ad_id);
                        }else{
                            load_next_data();
                        }
                    } else
                        load_next_data();
                    
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Applovin_Medium_Rectangle_ads().equalsIgnoreCase("true")) {
                        MediumRectApplovin(advertise_ob.getAd_key());
                    } else
                        load_next_data();
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("true"))
                        MediumRectFb(advertise_ob.getAd_key());
                    else
                        load_next_data();
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("true"))
                        MediumRectadmob(advertise_ob.getAd_key());
                    else
                        load_next_data();
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Medium_Rectangle_ads)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Startup_Medium_Rectangle_ads().equalsIgnoreCase("true"))
                        AppodealMediumRect(advertise_ob.getAd_key());
                    else
                        load_next_data();
                } else {
                    request_count_n++;
                    load_next_data();
                }
                
            } else {
                // The slot's candidates are used up, so the index restarts at 0 on the next slot.
                // For example, with two candidates, index 2 moves to slot counter + 1, index 0.
                request_count_n = 0;
                AllDataList.medium_rectangle_ad_counter++;
                load_next_data();
            }
        } else {
            // Passed the last slot: the position restarts at slot 0 and control goes back to
            // load_next_add_native. From the second wrap on, is_from_fun is set, so the walk there
            // stops once native_count is 0.
            AllDataList.medium_rectangle_ad_counter = 0;
            request_count_n = 0;
            if(co1==1){
                is_from_fun=true;
                co1=0;
            }
            co1++;
            load_next_add_native();
        }
    }
    
    private void AppodealMediumRect(String key) {
        // "NO KEY" marks a candidate without a key for this network; it is skipped like a
        // switched-off source.
        if (!key.equals("NO KEY")) {
            // The view is placed once initialization finishes, whatever errors the list holds. A
            // failed load moves on to the next entry; the other banner callbacks only report events.
            Appodeal.initialize(activity, key, Appodeal.MREC, new ApdInitializationCallback() {
                @Override
                public void onInitializationFinished(List<ApdInitializationError> list) {
                    MrecView mrecView = Appodeal.getMrecView(activity);
                    Appodeal.show(activity, Appodeal.MREC);
                    adViewContainer.removeAllViews();
                    imagebanner.setVisibility(View.GONE);
                    adViewContainer.setGravity(Gravity.CENTER);
                    adViewContainer.addView(mrecView);
                    Appodeal.setBannerCallbacks(new BannerCallbacks() {
                        @Override
                        public void onBannerLoaded(int height, boolean isPrecache) {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                                    .reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_MediumRectAd_Loaded");
                        }
                        
                        @Override
                        public void onBannerFailedToLoad() {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                                    .reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_MediumRectAd_Fail -> ");
                            // Unlike the other sources, the view was already placed before
                            // loading, and this failure moves the walk on while that view stays in
                            // the container.
                            load_next_data();
                        }
                        
                        @Override
                        public void onBannerClicked() {
                        
                        }
                        
                        @Override
                        public void onBannerShown() {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                                    .reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_MediumRectAd_Shown -> ");
                        }
                        
                        @Override
                        public void onBannerShowFailed() {
                        
                        }
                        
                        @Override
                        public void onBannerExpired() {
                        
                        }
                    });
                }
            });
        } else {
            load_next_data();
        }
    }
    
    public void MediumRectadmob(String key) {
        // Same "NO KEY" skip. A real key becomes the ad unit id of a fresh AdView sized
        // AdSize.MEDIUM_RECTANGLE.
        if (!key.equals("NO KEY")) {
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            mAdView.setAdUnitId(key);
            // Create an ad request and load the adView.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // The listener is attached to the view created above. Only load failure and load
            // success change the walk or the layout; the other overrides just call super.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                }
    
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " -> Admob_MediumRectAd_Fail -> " + adError.getMessage());
                    // The view is released. request_count_n was already advanced before this
                    // load, so this continues with the following entry, not a retry of this one.
                    mAdView.destroy();
                    load_next_data();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " -> Admob_MediumRectAd_Loaded");
                    // Success ends the walk: no further load_next_data call is made, so the shared
                    // position stays just past this candidate.
                    imagebanner.setVisibility(View.GONE);
                    adViewContainer.removeAllViews();
                    adViewContainer.setGravity(Gravity.CENTER);
                    adViewContainer.addView(mAdView);
                }
    
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            
        } else
            load_next_data();
    }
    
    /**
     * Loads an AppLovin MREC and adds it to the container only after onAdLoaded. A load failure is
     * reported and moves on to the next entry.
     */
    public void MediumRectApplovin(String key) {
        if (!key.equals("NO KEY")) {

            // Creates an MREC view for the given ad unit key. It is added to the container only
            // after onAdLoaded, which leaves the earlier content in place while loading.
            MaxAdView adView = new MaxAdView(key, MaxAdFormat.MREC, activity);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_MediumRectAd_Loaded");
                    imagebanner.setVisibility(View.GONE);
                    adViewContainer.removeAllViews();
                    adViewContainer.setGravity(Gravity.CENTER);
                    adViewContainer.addView(adView);
                }
    
                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_MediumRectAd_Displayed");
                }
    
                @Override
                public void onAdHidden(MaxAd maxAd) {
    
                }
    
                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError adError) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_MediumRectAd_Fail -> " + adError.getMessage());
                    load_next_data();
                }

                // A display failure is only reported; it does not move the walk to another
                // candidate.
                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " -> Applovin_MediumRectAd_DisplayFailed -> " + maxError.getMessage());

                }

                @Override
                public void onAdExpanded(MaxAd maxAd) {
                }

                @Override
                public void onAdCollapsed(MaxAd maxAd) {
                }
            });
            adView.setId(ViewCompat.generateViewId());
            // The fixed MREC size of 300x250 dp is converted to pixels for this screen. At a
            // density of 2.0 that is 600x500 px.
            int widthPx = AppLovinSdkUtils.dpToPx(activity, 300);
            int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
            adView.setLayoutParams(new ConstraintLayout.LayoutParams(widthPx, heightPx));
            adView.setBackgroundColor(Color.BLACK);
            // Loading starts only after the listener, id, size and background are set.
            adView.loadAd();
        } else
            load_next_data();
    }

    /**
     * Unlike the other sources, this view is added to the container before loading, in place of
     * earlier children; the placeholder is hidden on success.
     */
    private void MediumRectFb(String key) {
        if (!key.equals("NO KEY")) {
            // Facebook's RECTANGLE_HEIGHT_250 size is used for this slot.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, key, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);

            adViewContainer.removeAllViews();
            adViewContainer.addView(adView);
    
            // Create a com.facebook.ads.AdListener
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " ->Fb MediumRect onError  " + adError.getErrorMessage());
                    // Releases the failed view, which the next ad's view replaces, and moves on to
                    // the next entry.
                    adView.destroy();
                    load_next_data();
                }
    
                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " ->Fb MediumRect onAdLoaded");
                    // The view is already in the container, so success only hides the placeholder,
                    // and the walk ends here.
                    imagebanner.setVisibility(View.GONE);
                }
    
                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " ->Fb MediumRect onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_METRICA_API_KEY")
                            .reportEvent(activity.getClass().getSimpleName() + " ->Fb MediumRect onLoggingImpression");
                }
            };
    
            // Load a new banner ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else
            load_next_data();
    }
    
}
