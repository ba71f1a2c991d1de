/*
 * Fills a banner-sized ad slot by walking an ordered list of ad groups and trying each entry in
 * turn: a custom banner, AppLovin MAX, Meta Audience Network, Google AdMob or Appodeal, until one
 * loads. The constructor starts the walk, and load_next_add_native decides whether to start or
 * restart it. load_next_data moves two cursors: the shared group index
 * AllDataList.native_banner_ad_counter and this instance's entry index request_count_n_b. Each
 * network method either renders its ad into adViewContainer and hides the placeholder image, or
 * calls load_next_data from its failure path so the walk resumes at the next entry. On/off flags
 * and styling values come from PrefManager_data, and events are reported to YandexMetrica.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.appodeal.ads.native_ad.views.NativeAdViewAppWall;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomNativeBannerClass;
import com.ralrirex.app_advertise.R;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state for one ad slot. The group cursor itself is static in AllDataList, so instances
 * created one after another start at successive groups.
 */
public class NativeBannerAds {
    /**
     * Reporter key passed, together with the activity, to every YandexMetrica.getReporter call in
     * this class.
     */
    private static final String yandex_id = "00000000-0000-0000-0000-000000000000";

    /**
     * Kept in a field so the load callback can unregister views on, read assets from and register
     * views with the same object that was requested.
     */
    NativeBannerAd FBnativeAdbanner;

    /**
     * A new loader is created on every Native_Applovin_Banner call; the load callback uses it to
     * destroy the previously shown MaxAd.
     */
    MaxNativeAdLoader nativeAdLoader;
    /**
     * Last AppLovin ad shown in this slot. It is destroyed before a newer one replaces it, so only
     * one is held at a time.
     */
    MaxAd nativeAd;

    /**
     * Slot that receives the rendered ad view. Each successful network clears it first, so ads
     * never stack.
     */
    RelativeLayout adViewContainer;

    /**
     * Created only when the constructor finds a connection; load_next_add_native and
     * load_next_data read it without a null check.
     */
    PrefManager_data prefManager_data;
    /**
     * request_count_n_b indexes the entry within the current group and is advanced before each
     * dispatch. toggleCount alternates loading when the shared counter is one past native_count.
     * fallbackCount counts wraps past the end of the group list.
     */
    int request_count_n_b = 0,toggleCount = 0,fallbackCount = 0;
    /**
     * Set by load_next_data on every wrap after the first. It tells load_next_add_native to make
     * one last pass from group 0, and only if this instance had not already been moved to group 0;
     * otherwise the walk ends.
     */
    boolean is_from_fun = false;
    AppCompatActivity activity;
    CheckNetworkConnection connectionChecker;

    /**
     * Ordered groups of ad entries. The constructor replaces it with the shared AllDataList list,
     * so all instances read the same groups.
     */
    List<adver_p> native_ads = new ArrayList<>();
    /**
     * Group index this instance started at, taken from the shared counter after the constructor
     * bumps it, and set to 0 once the walk wraps.
     */
    int native_count;
    /**
     * Placeholder shown until an ad loads; hidden when an ad renders or when there is nothing to
     * load.
     */
    ImageView img_banner;

    /**
     * Reserves the next group for this slot and starts the waterfall at once. With no connection
     * it only hides the placeholder and leaves the preferences and list unset.
     */
    public NativeBannerAds(AppCompatActivity activity, ImageView img_banner, RelativeLayout adViewContainer) {
        this.activity = activity;
        // Example: if the shared counter was 2, it becomes 3 and this instance begins at group 3.
        // With three or fewer groups, load_next_add_native wraps it to group 0.
        AllDataList.native_banner_ad_counter++;
        native_count = AllDataList.native_banner_ad_counter;
        request_count_n_b = 0;
        this.adViewContainer = adViewContainer;
        this.img_banner = img_banner;
        connectionChecker = new CheckNetworkConnection(activity);
        if (connectionChecker.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            // A null list stops here without hiding the placeholder; an empty list is handled in
            // load_next_add_native.
            native_ads = AllDataList.list_native_banner_ads;
            if (native_ads != null ) {
                load_next_add_native();
            }
        } else {
            img_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether to start a pass of load_next_data from the current shared group, and wraps
     * the group index back to 0 when it has run past the end of the list.
     */
    public void load_next_add_native() {
        // Nothing happens while the AppLovin flag is unset, and the placeholder stays visible. The
        // other four flags are then compared with equalsIgnoreCase, so they are read as non-null.
        if (prefManager_data.getApp_Applovin_Native_Banner_ads() != null) {
                // If all five networks are switched off by a stored "false" flag, no request is
                // made at all.
                if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("false")) {
                    img_banner.setVisibility(View.GONE);
                } else if (native_ads.size() == 0) {
                    img_banner.setVisibility(View.GONE);
                } else {
                    // An in-range index loads from the current group. An out-of-range one, such as
                    // counter 4 with 4 groups, takes the reset branch below.
                    if (AllDataList.native_banner_ad_counter < native_ads.size()) {
                        if (AllDataList.native_banner_ad_counter == 0) {
                            // Reached after a later wrap. If this instance started at another
                            // group, its start moves to group 0 and one more pass runs. If it
                            // already started at 0, no load is made, which ends the chain of
                            // recursive calls when every entry fails or is disabled.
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
                            // When the counter is exactly one past this instance's starting group,
                            // calls alternate: the first loads and raises toggleCount to 1, and
                            // the next loads nothing and sets it back to 0.
                            if (AllDataList.native_banner_ad_counter == native_count + 1) {
                                if (toggleCount == 1) {
                                    is_from_fun = false;
                                    toggleCount = 0;
                                } else {
                                    toggleCount++;
                                    load_next_data();
                                }
                            } else {
                                load_next_data();
                            }
                        }
                    } else {
                        // Resets every cursor and retries. The list is non-empty here, so the
                        // recursive call takes the in-range branch and does not reset again.
                        AllDataList.native_banner_ad_counter = 0;
                        native_count = 0;
                        request_count_n_b = 0;
                        is_from_fun = false;
                        load_next_add_native();
                    }
                }
        }
    }

    /**
     * Advances the waterfall by one step. It picks the entry at request_count_n_b in the group at
     * the shared counter and dispatches it by its adv_name. It recurses past entries that are
     * disabled, unknown or keyless, and moves to the next group when the current one is used up.
     */
    public void load_next_data() {
        if (AllDataList.native_banner_ad_counter < native_ads.size()) {
            // The entry index is checked against the size of the current group's own list. For
            // example, index 2 in a group of two entries moves on to the next group.
            if (request_count_n_b < native_ads.get(AllDataList.native_banner_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = native_ads.get(AllDataList.native_banner_ad_counter).getType_pList().get(request_count_n_b).getAdvertise_ob();
                String view_id = native_ads.get(AllDataList.native_banner_ad_counter).getType_pList().get(request_count_n_b).getView_id();
                String apps = native_ads.get(AllDataList.native_banner_ad_counter).getType_pList().get(request_count_n_b).getApps();
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Native_Banner)) {
                    // The index is advanced before any request, so an asynchronous failure that
                    // calls load_next_data resumes at the following entry instead of repeating
                    // this one.
                    request_count_n_b++;
                    if (prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("true")) {
                        // The custom banner needs both a view id and an apps value; if either is
                        // missing, the entry is skipped.
                        if (view_id != null && apps != null) {
                            YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Custom_NativeBannerAd_Loaded");
                            // Hands the slot and placeholder to CustomNativeBannerClass; this path
                            // does not call load_next_data again.
                            new CustomNativeBannerClass().showDialog(activity, adViewContainer, img_banner, view_id);
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("true")) {
                        Native_Applovin_Banner(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        Native_Fb_Banner(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        displaynativeadmob(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Native_Banner_ads)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("true")) {
                        displaynativeappodeal(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else {
                    // Unknown network names are skipped the same way as disabled ones.
                    request_count_n_b++;
                    load_next_data();
                }
            } else {
                // The group is exhausted, so its successor starts at entry 0.
                request_count_n_b = 0;
                AllDataList.native_banner_ad_counter++;
                load_next_data();
            }
        } else {
            // Past the last group: wrap to group 0 and count the wrap. On the first wrap
            // fallbackCount goes from 0 to 1. On every later wrap it is found at 1, so is_from_fun
            // is set and the count returns to 1.
            AllDataList.native_banner_ad_counter = 0;
            request_count_n_b = 0;
            if (fallbackCount == 1) {
                is_from_fun = true;
                fallbackCount=0;
            }
            fallbackCount++;
            load_next_add_native();

        }
    }

    /**
     * Requests a Meta native banner. On success it builds the layout, styles it, registers its
     * views and shows it in the slot; on error it resumes the waterfall.
     */
    private void Native_Fb_Banner(String ad_key) {
        // The literal "NO KEY" marks an entry without an ad unit; it is skipped without a request.
        if (!ad_key.equals("NO KEY")) {
            FBnativeAdbanner = new NativeBannerAd(activity, ad_key);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onMediaDownloaded");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onError  " + adError.getErrorMessage());
                    // Resumes at the entry after this one, whose index load_next_data already
                    // advanced.
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onAdLoaded");
                    img_banner.setVisibility(View.GONE);
                    // Drops any view registration left on this ad object before its new views are
                    // registered below.
                    FBnativeAdbanner.unregisterView();

                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Wrapper layout whose native_ad_container also anchors the AdOptionsView. The
                    // banner content comes from a separate layout added into it.
                    NativeAdLayout nativeAdLayout = (NativeAdLayout) inflater.inflate(R.layout.native_ad_layout, null);
                    NativeAdLayout adContainer = nativeAdLayout.findViewById(R.id.native_ad_container);
                    View inflateAds = inflater.inflate(R.layout.nativebanner_fb_layout, null);
                    RelativeLayout adChoicesContainer = inflateAds.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(activity, FBnativeAdbanner, adContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    TextView nativeAdTitle = inflateAds.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = inflateAds.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = inflateAds.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeAdIconView = inflateAds.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = inflateAds.findViewById(R.id.native_ad_call_to_action);
                    // Any design other than "default" applies the stored styling. The colour
                    // strings must parse with Color.parseColor and the border width with
                    // Integer.parseInt, or these calls throw.
                    if (!prefManager_data.getAds_design().equals("default")) {
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(15);
                        // Builds a white button background with 15px rounded corners and a border
                        // of the stored width and colour.
                        gd.setStroke(Integer.parseInt(prefManager_data.getButton_border_width()), Color.parseColor(prefManager_data.getButton_stroke_color()));
                        gd.setColor(Color.parseColor(activity.getResources().getString(R.string.fb_white)));
                        nativeAdCallToAction.setBackground(gd);
                        nativeAdCallToAction.setTextColor(Color.parseColor(prefManager_data.getButton_color()));
                        LinearLayout ll = inflateAds.findViewById(R.id.ll);
                        ll.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));
                        nativeAdTitle.setTextColor(Color.parseColor(prefManager_data.getText_color()));
                        nativeAdSocialContext.setTextColor(Color.parseColor(prefManager_data.getText_color()));
                        // An empty stored button text keeps the ad's own call to action.
                        if (prefManager_data.getButton_text().equals("")) {
                            nativeAdCallToAction.setText(FBnativeAdbanner.getAdCallToAction());
                        } else {
                            nativeAdCallToAction.setText(prefManager_data.getButton_text());
                        }
                    } else {
                        nativeAdCallToAction.setText(FBnativeAdbanner.getAdCallToAction());
                    }

                    // INVISIBLE rather than GONE keeps the button's space in the row when the ad
                    // has no call to action.
                    nativeAdCallToAction.setVisibility(FBnativeAdbanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(FBnativeAdbanner.getAdvertiserName());
                    nativeAdSocialContext.setText(FBnativeAdbanner.getAdSocialContext());
                    sponsoredLabel.setText(FBnativeAdbanner.getSponsoredTranslation());

                    // Only the title and the button are clickable; the icon is passed separately
                    // as the media view.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    FBnativeAdbanner.registerViewForInteraction(inflateAds, nativeAdIconView, clickableViews);

                    adContainer.addView(inflateAds);
                    // The wrapper and the slot are both sized to full width and content height,
                    // which undoes the fixed 120dp height an AppLovin ad sets on the slot.
                    nativeAdLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    adViewContainer.setLayoutParams(layoutParams);
                    // Clears the previous ad so only this one is shown.
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(nativeAdLayout);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onLoggingImpression");
                }
            };
            // Request an ad
            NativeBannerAd nativeBannerAd = FBnativeAdbanner;
            // The load is asynchronous; the listener above runs once the network answers.
            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            load_next_data();
        }
    }

    /**
     * Requests an AdMob native ad with default options. A loaded ad is bound into the small
     * template and replaces the slot's contents; a failure resumes the waterfall.
     */
    public void displaynativeadmob(String Admob_native_banner_id) {
        if (!Admob_native_banner_id.equals("NO KEY")) {
            AdLoader adLoader = new AdLoader.Builder(activity, Admob_native_banner_id)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        // OnLoadedListener implementation.
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Admob_NativeBannerAd_Loaded");
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            // The template's root is the NativeAdView itself, so the inflated view
                            // can be cast and passed straight to populateUnifiedNativeAdView.
                            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.gnt_small_template_view, null);
                            populateUnifiedNativeAdView(unifiedNativeAd, adView);
                            img_banner.setVisibility(View.GONE);
                            adViewContainer.removeAllViews();
                            adViewContainer.addView(adView);

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Log the failure and try the next ad source.
                            YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Admob_NativeBannerAd_Fail -> " + loadAdError.getMessage());
                            load_next_data();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            load_next_data();
        }
    }

    /**
     * Binds the ad's assets into the template. The asset views are registered first, then text and
     * colours are set and optional assets are hidden when absent; the ad is attached only after
     * every asset is in place.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Registering these views lets the SDK track them and makes the getters used below return
        // them.
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        Button nativeAdCallToAction = adView.findViewById(R.id.ad_call_to_action);
        NativeAdView nativeAdLayout = adView.findViewById(R.id.native_view);
        RatingBar nativeAdStar = adView.findViewById(R.id.rating_bar);
        TextView nativeAdSocialContext = adView.findViewById(R.id.ad_advertiser);
        TextView nativeAdTitle = adView.findViewById(R.id.primary);

        // As in the Meta layout, the custom design colours come from the stored preferences and
        // must be valid colour strings.
        if (!prefManager_data.getAds_design().equals("default")) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(prefManager_data.getButton_color()));
            nativeAdCallToAction.setBackgroundColor(Color.parseColor(prefManager_data.getButton_color()));
            nativeAdCallToAction.setBackground(gd);
            nativeAdCallToAction.setTextColor(Color.parseColor(prefManager_data.getButton_text_color()));
            nativeAdSocialContext.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            nativeAdTitle.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            // Tints the rating stars with the stored text colour.
            nativeAdStar.getProgressDrawable().setColorFilter(Color.parseColor(prefManager_data.getText_color()), PorterDuff.Mode.SRC_IN);
            nativeAdLayout.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));
            if (prefManager_data.getButton_text().equals("")) {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            } else {
                nativeAdCallToAction.setText(prefManager_data.getButton_text());
            }
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing icon removes its view entirely (GONE). A missing rating or advertiser below
        // only hides its view (INVISIBLE), so the row keeps its layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Requests an AppLovin MAX native ad with a new loader on each call. A loaded ad replaces the
     * previous one in a slot fixed at 120dp high; a failure resumes the waterfall.
     */
    public void Native_Applovin_Banner(String applovin_native_banner_id) {
        if (!applovin_native_banner_id.equals("NO KEY")) {
            AudienceNetworkAds.initialize(this.activity);
            nativeAdLoader = new MaxNativeAdLoader(applovin_native_banner_id, this.activity);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                    YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_NativeBannerAd_Loaded");
                    // Frees the previously shown MAX ad before the field is overwritten; on the
                    // first load there is none.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }
                    nativeAd = maxAd;

                    // Converts 120dp to pixels for the screen density, for example 240px at a
                    // density of 2.0.
                    int height = AppLovinSdkUtils.dpToPx(activity, 120);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    adViewContainer.setLayoutParams(layoutParams);
                    adViewContainer.removeAllViews();
                    // The placeholder is hidden only once an ad is actually in hand, so a failed
                    // request leaves it in place.
                    img_banner.setVisibility(View.GONE);
                    adViewContainer.addView(maxNativeAdView);
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_NativeBannerAd_Fail -> " + error.getMessage());
                    // Resumes at the entry after this one, as the other networks do.
                    load_next_data();
                }

                @Override
                public void onNativeAdClicked(MaxAd maxAd) {
                }
            });
            nativeAdLoader.loadAd();
        } else {
            load_next_data();
        }
    }

    /**
     * Initializes Appodeal for native ads, using the entry's key as the app key. It then caches
     * one native ad by hand and shows it in the slot when it arrives.
     */
    private void displaynativeappodeal(String startup_native_banner_ads_id) {
        if (!startup_native_banner_ads_id.equals("NO KEY")) {
            Appodeal.initialize(activity, startup_native_banner_ads_id, Appodeal.NATIVE, new ApdInitializationCallback() {
                @Override
                public void onInitializationFinished(List<ApdInitializationError> errors) {
                    // Auto caching is turned off, so only the explicit cache call below requests
                    // an ad.
                    Appodeal.setAutoCache(Appodeal.NATIVE, false);
                    Appodeal.cache(activity, Appodeal.NATIVE);
                    Appodeal.setNativeCallbacks(new NativeCallbacks() {
                        @Override
                        public void onNativeLoaded() {
                            YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeBannerAd_Loaded");
                            // Renders only when Appodeal reports a native ad ready, wrapping the
                            // first of at most one requested ad in an app-wall style view.
                            if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                                img_banner.setVisibility(View.GONE);
                                adViewContainer.removeAllViews();
                                List<com.appodeal.ads.NativeAd> nativeAds = Appodeal.getNativeAds(1);
                                NativeAdViewAppWall nativeAdView = new NativeAdViewAppWall(activity, nativeAds.get(0));
                                adViewContainer.addView(nativeAdView);
                            }
                        }

                        @Override
                        public void onNativeFailedToLoad() {
                            // Resumes the waterfall at the next entry before reporting the
                            // failure.
                            load_next_data();
                            YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeBannerAd_Fail -> ");
                        }

                        @Override
                        public void onNativeShown(com.appodeal.ads.NativeAd nativeAd) {
                            YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeBannerAd_NativeBannerShown");
                        }

                        @Override
                        public void onNativeShowFailed(com.appodeal.ads.NativeAd nativeAd) {
                            YandexMetrica.getReporter(activity, yandex_id).reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeBannerAd_NativeShownBannerFailed");
                        }

                        @Override
                        public void onNativeClicked(com.appodeal.ads.NativeAd nativeAd) {

                        }

                        @Override
                        public void onNativeExpired() {

                        }
                    });
                }
            });
        } else {
            load_next_data();
        }
    }
}
