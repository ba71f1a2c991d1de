/*
 * Fills one banner slot by walking a waterfall of ad entries shared across the app. It tries
 * AppLovin MAX, AdMob, Audience Network, Appodeal or an in-house banner in turn, and reports each
 * step as an AppMetrica event. The constructor bumps the app-wide AllDataList.banner_ad_counter,
 * so successive banners start at successive entries. load_next_add_banner then decides whether and
 * where to begin, and load_next_data steps through the items. The position lives in static fields
 * shared by every instance: the entry index in AllDataList.banner_ad_counter and the item index in
 * request_count. Network failure callbacks call load_next_data again, so the walk resumes
 * asynchronously from wherever those statics stand.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.BannerView;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomBannerAdsClass;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one placeholder image and container pair. Loading starts inside the
 * constructor, so AllDataList.list_Banner_ads must already hold its entries when an instance is
 * built; an empty list only hides the placeholder.
 */
public class BannerAds {
    Activity activity;
    /**
     * Placeholder image, hidden once a network view takes the slot or when nothing can be loaded.
     */
    ImageView imagebanner;
    /**
     * Receives the network's banner view; each loader clears it before adding its own view, so
     * only one ad view sits here at a time.
     */
    RelativeLayout app_opti_banner_container;
    CheckNetworkConnection cd;
    /**
     * Static and reassigned from AllDataList.list_Banner_ads on every connected construction, so
     * all instances share one list. Each element is an entry whose getType_pList holds the
     * networks tried in order.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();
    /**
     * Index into the current entry's type list. Every constructor resets it to 0, so pending
     * failure callbacks of an older instance resume from the position the newer instance set.
     */
    public static int request_count;
    /**
     * Assigned only on the connected path of the constructor; both loading methods dereference it,
     * so they depend on that path having run at least once.
     */
    public static PrefManager_data prefManager_data;
    /**
     * Value of the shared counter when the latest instance was built; being static, each new
     * instance overwrites it. It is zeroed when the waterfall wraps, and load_next_add_banner
     * checks it to limit repeated wraps.
     */
    public static int banner_count;
    /**
     * Kept in a field because the AppLovin view is created inside the SDK initialisation callback,
     * not as a local of Banner_Applovin.
     */
    MaxAdView adView;

    public BannerAds(Activity activity, ImageView banner, RelativeLayout bannerContainer) {
        this.imagebanner = banner;
        this.activity = activity;
        request_count = 0;
        // Example: with the counter at 0 and a list of 3 entries, the counter and banner_count
        // become 1 and loading starts at entry 1. With the counter at 2 it becomes 3, which
        // reaches the size, so load_next_add_banner resets it and starts at entry 0.
        AllDataList.banner_ad_counter += 1;
        banner_count = AllDataList.banner_ad_counter;
        app_opti_banner_container = bannerContainer;


        cd = new CheckNetworkConnection(activity);
        // Offline, no request is made and the placeholder is hidden; prefManager_data and
        // banner_ads keep whatever an earlier instance stored.
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            banner_ads = AllDataList.list_Banner_ads;
            load_next_add_banner();
        } else {
            banner.setVisibility(View.GONE);
        }


    }

    /**
     * Counts passes through the banner_count + 1 branch of load_next_add_banner: the first pass
     * sets it to 1 and loads, the second resets it to 0 and makes no request.
     */
    static int co = 0;
    /**
     * Counts wraps past the last entry in load_next_data. From 0, the first wrap only sets it to
     * 1; every later wrap also sets is_from_fun and leaves it at 1 again.
     */
    static int co1 = 0;
    /**
     * Raised on a repeated wrap; load_next_add_banner then allows one more pass only while
     * banner_count is non-zero.
     */
    public static boolean is_from_fun = false;

    public void load_next_add_banner() {

        // Flags are compared as strings, so the slot is hidden only when all five read "false" in
        // any letter case; any other text on even one network lets loading continue.
        if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Applovin_banner_ads().equalsIgnoreCase("false")) {
            imagebanner.setVisibility(View.GONE);
        } else if (banner_ads.size() != 0) {
            // Counter within range means load from the current entry. A counter at or past the
            // size resets all position state and recurses, which lands in the counter == 0 branch
            // with is_from_fun false and so starts at entry 0.
            if (AllDataList.banner_ad_counter < banner_ads.size()) {
                if (AllDataList.banner_ad_counter != 0) {
                    // Taken only when the shared counter is exactly one ahead of banner_count. The
                    // first time, co goes from 0 to 1 and loading proceeds; the next time, co and
                    // is_from_fun are reset and nothing is requested.
                    if (AllDataList.banner_ad_counter == (banner_count + 1)) {
                        if (co == 1) {
                            is_from_fun = false;
                            co = 0;
                        } else {
                            co += 1;
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (is_from_fun == true) {
                    if (banner_count != 0) {
                        banner_count = 0;
                        load_next_data();
                    }
                    is_from_fun = false;
                } else {
                    load_next_data();
                }
            } else {
                // Zeroing banner_count here means a later is_from_fun check grants no extra pass
                // for this wrap.
                AllDataList.banner_ad_counter = 0;
                banner_count = 0;
                request_count = 0;
                is_from_fun = false;
                load_next_add_banner();
            }
        } else {
            // An empty entry list leaves nothing to try, so the placeholder is hidden.
            imagebanner.setVisibility(View.GONE);
        }

    }

    /**
     * Tries item request_count of entry AllDataList.banner_ad_counter. Skipped items recurse
     * synchronously, one stack frame each: a disabled flag, a "NO KEY" key, missing custom ids or
     * an unknown name. Once a network request starts, the walk continues only from that network's
     * failure callback. Finishing an entry moves to the next one, and finishing all entries wraps
     * back through load_next_add_banner.
     */
    public void load_next_data() {
        if (AllDataList.banner_ad_counter < banner_ads.size()) {
            if (request_count < banner_ads.get(AllDataList.banner_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = banner_ads.get(AllDataList.banner_ad_counter).getType_pList().get(request_count).getAdvertise_ob();
                String view_id = banner_ads.get(AllDataList.banner_ad_counter).getType_pList().get(request_count).getView_id();
                String apps = banner_ads.get(AllDataList.banner_ad_counter).getType_pList().get(request_count).getApps();


                // Every branch advances request_count before acting, so a later failure callback
                // calling load_next_data picks up the following item instead of retrying this one.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Banner)) {
                    request_count += 1;
                    if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                        // The custom banner needs both view_id and apps, though only view_id is
                        // passed on; after this hand-off this method makes no further
                        // load_next_data call.
                        if (view_id != null && apps != null) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Custom_BannerAd_Loaded");
                            new CustomBannerAdsClass().showDialog((AppCompatActivity) activity, imagebanner, app_opti_banner_container,view_id);
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Banner)) {
                    request_count += 1;
                    if (prefManager_data.getApp_Applovin_banner_ads().equalsIgnoreCase("true")) {
                        Banner_Applovin(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Banner)) {
                    request_count += 1;
                    if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                        BannerCommon_admob(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Banner)) {
                    request_count += 1;
                    if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                        Banner_Fb(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Banner)) {
                    request_count += 1;
                    if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {
                        Appodeal_Banner(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else {
                    // Unrecognised network names are skipped like disabled ones.
                    request_count += 1;
                    load_next_data();
                }
            } else {
                // Example: entry 1 holds two items; once request_count reaches 2 it returns to 0
                // and the counter moves on to entry 2.
                request_count = 0;
                AllDataList.banner_ad_counter += 1;
                load_next_data();
            }
        } else {
            // Wrapping resets the position to the first entry and returns control to
            // load_next_add_banner, which uses is_from_fun and banner_count to decide whether
            // another pass runs.
            AllDataList.banner_ad_counter = 0;
            request_count = 0;
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            co1 += 1;
            load_next_add_banner();
        }

    }

    //  Appodeal Banner

    private void Appodeal_Banner(String key) {
        // "NO KEY" in the configured key means skip this network; the match is case-sensitive,
        // unlike the flag checks.
        if (key.equals("NO KEY")) {
            load_next_data();
        }else {
            // Initialisation is requested for banners only. The callback places the view whatever
            // the error list contains.
            Appodeal.initialize(activity , key ,
                    Appodeal.BANNER_VIEW, new ApdInitializationCallback() {
                        @Override
                        public void onInitializationFinished(List<ApdInitializationError> list) {
                            BannerView bannerView = Appodeal.getBannerView(activity);
                            Appodeal.show(activity, Appodeal.BANNER_VIEW);
                            // The container is cleared and the placeholder hidden before the
                            // banner is known to have loaded; a later load failure continues the
                            // waterfall without showing the placeholder again.
                            app_opti_banner_container.removeAllViews();
                            imagebanner.setVisibility(View.GONE);
                            app_opti_banner_container.setGravity(Gravity.CENTER);
                            app_opti_banner_container.addView(bannerView);

                            // Callbacks are registered after show is called. Only
                            // onBannerFailedToLoad advances the waterfall; the others only report
                            // events.
                            Appodeal.setBannerCallbacks(new BannerCallbacks() {
                                @Override
                                public void onBannerLoaded(int height, boolean isPrecache) {
                                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Loaded");
                                }

                                @Override
                                public void onBannerFailedToLoad() {
                                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Fail -> ");
                                    load_next_data();
                                }

                                @Override
                                public void onBannerShown() {
                                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Shown -> ");

                                }

                                @Override
                                public void onBannerShowFailed() {
                                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Shown Fail -> ");
                                }

                                @Override
                                public void onBannerClicked() {
                                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Shown Click -> ");
                                }

                                @Override
                                public void onBannerExpired() {
                                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Shown Expired -> ");
                                }
                            });

                        }
                    });
        }
    }


    //   Banner Facebook
    private void Banner_Fb(String key) {
        // Same "NO KEY" skip as the other networks, continuing straight to the next item.
        if (key.equals("NO KEY")) {
            load_next_data();
        } else {
            // Fixed 50 dp high Audience Network banner.
            AdView adView = new AdView(activity, key, AdSize.BANNER_HEIGHT_50);
            // The view is attached before loading, in place of earlier children such as a failed
            // view of an entry before it. The placeholder is hidden once the ad has loaded.
            app_opti_banner_container.removeAllViews();
            app_opti_banner_container.addView(adView);
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb onError" + adError.getErrorMessage());
                    // On error the view is released and the waterfall continues with the next
                    // entry. request_count was already advanced in load_next_data.
                    adView.destroy();
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb banner onAdLoaded");
                    imagebanner.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb banner onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb banner onLoggingImpression");
                }
            };
            // The listener is bound through the load config rather than a setter, and loadAd then
            // starts the request.
            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
            adView.loadAd(loadAdConfig);
        }
    }

    //   Banner Applovin
    public void Banner_Applovin(String key) {
        if (key.equals("NO KEY")) {
            load_next_data();
        } else {
            // Audience Network is initialised on this path as well, before AppLovin starts.
            AudienceNetworkAds.initialize(activity);
           // The mediation provider is set before initializeSdk so the SDK comes up in MAX mode.
           AppLovinSdk.getInstance( activity ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                    // AppLovin SDK is initialized, start loading ads
                    adView = new MaxAdView( key, activity);
                    // A failed load moves on to the next entry; the other callbacks only report
                    // events.
                    adView.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdExpanded(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_onAdExpanded");
                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_onAdCollapsed");
                        }

                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_Loaded");
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_Displayed");
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_onAdHidden");
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_onAdClicked");
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_Fail -> " + error.getMessage());
                            load_next_data();
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_DisplayFailed -> " + error.getMessage());
                        }
                    });
                    int width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The height is 90 dp converted to pixels, for example 180 px at a density of
                    // 2.0; the width fills the container.
                    int heightPx = AppLovinSdkUtils.dpToPx(activity, 90);
                    adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx,Gravity.BOTTOM));
                    app_opti_banner_container.removeAllViews();
                    // As with Appodeal, the placeholder is hidden and the view attached before the
                    // load result is known.
                    imagebanner.setVisibility(View.GONE);
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(adView);
                    // The request starts only after the view is in the container; its outcome
                    // arrives in the listener above.
                    adView.loadAd();
                }
            } );
        }
    }

    // Common Admob Banner ads
    public void BannerCommon_admob(String key) {
        if (key.equals("NO KEY")) {
            load_next_data();
        } else {
            // Standard AdMob BANNER size. The view joins the container only on a successful load,
            // so a failed view never appears in the slot.
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(activity);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            mAdView.setAdUnitId(key);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // This listener is replaced by the one set right after it
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_loaded");
                    imagebanner.setVisibility(View.GONE);
                    app_opti_banner_container.removeAllViews();
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(mAdView);
                }

                @Override
                public void onAdClosed() {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdClosed");
                }
            });
            // This is the listener in effect: a successful load swaps the view into the container
            // and hides the placeholder, and a failure destroys the view and moves to the next
            // item.
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_Fail -> " + adError.getMessage());
                    // The failed view was never attached, so destroying it releases it without
                    // touching the container.
                    mAdView.destroy();
                    load_next_data();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdOpened");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_Loaded");
                    app_opti_banner_container.removeAllViews();
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(mAdView);
                    imagebanner.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdClicked");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdImpression");
                }
            });
        }
    }

}
