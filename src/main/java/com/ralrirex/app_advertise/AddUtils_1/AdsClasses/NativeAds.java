/*
 * Fills one native ad slot by walking a shared two-level list of ad settings and trying each
 * enabled network in turn until one loads. The constructor moves the static AllDataList group
 * counter forward and calls load_next_add_native, which decides whether to try at all and then
 * hands off to load_next_data. load_next_data reads the entry at the cursor (group counter,
 * request_count_n), advances the cursor and starts that network's loader. A loader's failure
 * callback calls load_next_data again, while a success replaces the container's children and hides
 * the placeholder image. The group counter and the static co and co1 fields are shared by all
 * instances, so instances shift each other's starting group and stop conditions.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Datas;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomNativeAdsClass;
import com.ralrirex.app_advertise.R;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

public class NativeAds {
    Activity activity;
    /**
     * Group index this instance was created with: the shared counter's value right after the
     * constructor increments it. load_next_add_native compares the shared counter with it plus
     * one, and the wrap-around path sets it to 0.
     */
    public int native_count;
    ImageView bannerImage;
    CheckNetworkConnection cd;
    PrefManager_data prefManager_data;
    /**
     * Groups of ad entries, where each group's getType_pList() holds the networks tried in order.
     * The constructor replaces it with the shared AllDataList.list_native_ads, so all instances
     * walk the same list.
     */
    List<adver_p> native_ads = new ArrayList<>();
    /**
     * Index of the next entry to try inside the current group. Every dispatch branch raises it
     * before starting a loader, so a failure callback resumes at the following entry.
     */
    int request_count_n = 0;
    RelativeLayout adContainer;
    /**
     * Set by load_next_data when it wraps past the last group with co1 at 1. load_next_add_native
     * then allows one more pass only while native_count is nonzero, which is what ends a cycle in
     * which every network fails.
     */
    boolean is_from_fun = false;
    /**
     * Static toggle shared by all instances, read only when the shared counter equals native_count
     * + 1. A call that finds it at 0 raises it to 1 and loads; a call that finds it at 1 resets it
     * to 0 and loads nothing, so such calls alternate.
     */
    static int co = 0;
    /**
     * Static count of wrap-arounds in load_next_data. Starting from 0, the first wrap only raises
     * it to 1; every later wrap sees 1, sets is_from_fun and ends back at 1.
     */
    static int co1 = 0;

    /**
     * Becomes true once an Appodeal native ad has been placed in the container; nothing in this
     * class sets it back to false.
     */
    public boolean is_appodeal_load = false;


    /**
     * Each construction moves the shared counter one group forward, so successive slots start on
     * different groups. Example: with 3 groups and the counter at 0, it becomes 1, native_count is
     * 1 and loading starts at group 1; once the counter reaches 3, load_next_add_native resets it
     * to 0.
     */
    public NativeAds(Activity activity, ImageView bannerImage, RelativeLayout native_layout) {
        this.activity = activity;
        AllDataList.native_ad_counter++;
        native_count = AllDataList.native_ad_counter;
        request_count_n = 0;
        this.bannerImage = bannerImage;
        native_ads = AllDataList.list_native_ads;

        adContainer = native_layout;
        cd = new CheckNetworkConnection(activity);
        // prefManager_data is created only here and only when online. load_next_add_native and
        // load_next_data read it, so they must not be called on an instance built offline.
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            native_ads = AllDataList.list_native_ads;
            load_next_add_native();
        } else {
            // Offline: the placeholder image is hidden and no network is tried.
            bannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether and where to start loading, then delegates to load_next_data. load_next_data
     * also calls it again after every wrap-around, with the counter at 0.
     */
    public void load_next_add_native() {

        // Each network switch is a stored string compared case-insensitively with false. The slot
        // is hidden without trying anything only when all five switches are off.
        if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Applovin_Full_Native_ads().equalsIgnoreCase("false")) {

            bannerImage.setVisibility(View.GONE);


        } else {


            // An empty group list also hides the placeholder.
            if (native_ads.size() != 0) {

                if (AllDataList.native_ad_counter < native_ads.size()) {

                    if (AllDataList.native_ad_counter != 0) {

                        // Neither the constructor nor the wrap-around path arrives here with the
                        // counter one past native_count, so this case needs the shared counter to
                        // have moved in between. The static co toggle then decides whether this
                        // call loads.
                        if (AllDataList.native_ad_counter == this.native_count + 1) {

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

                    } else {
                        // Counter at 0 after a wrap: a pending is_from_fun allows one more pass
                        // only while native_count is nonzero, and it zeroes native_count. The next
                        // flagged wrap therefore loads nothing and the chain stops.
                        if (is_from_fun) {

                            if (native_count != 0) {
                                native_count = 0;
                                load_next_data();
                            }
                            is_from_fun = false;

                        } else {
                            load_next_data();
                        }

                    }

                } else {

                    // Counter at or past the list size: every cursor field is reset and the method
                    // calls itself once. With the counter at 0 and is_from_fun cleared, that call
                    // goes to load_next_data starting at group 0, entry 0.
                    AllDataList.native_ad_counter = 0;
                    native_count = 0;
                    request_count_n = 0;
                    is_from_fun = false;

                    load_next_add_native();
                }

            } else {
                bannerImage.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Advances the (group, entry) cursor until it reaches an enabled network, starts that
     * network's loader and returns; the loader's failure callback calls back here. Disabled,
     * unknown or incomplete entries are skipped by an immediate recursive call.
     */
    public void load_next_data() {

        adv_data advertise_ob;
        String view_id;
        String apps;
        if (AllDataList.native_ad_counter < native_ads.size()) {


            if (request_count_n < native_ads.get(AllDataList.native_ad_counter).getType_pList().size()) {

                advertise_ob = native_ads.get(AllDataList.native_ad_counter).getType_pList().get(request_count_n).getAdvertise_ob();
                view_id = native_ads.get(AllDataList.native_ad_counter).getType_pList().get(request_count_n).getView_id();
                apps = native_ads.get(AllDataList.native_ad_counter).getType_pList().get(request_count_n).getApps();

                // Every branch raises request_count_n first, so whether the entry is skipped or
                // its loader later fails, the next call reads the following entry.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Native)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("true")) {
                        // A custom entry needs both a view id and an apps value, or it is skipped
                        // like a disabled one. The custom view is shown without waiting for a
                        // callback, so this ends the chain.
                        if (view_id != null && apps != null) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Custom_NativeAd_Loaded");
                            new CustomNativeAdsClass().showDialog((AppCompatActivity) activity, bannerImage, adContainer, view_id);
                        } else
                            load_next_data();

                    } else
                        load_next_data();

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Full_Native)) {
                    request_count_n++;
                    // Both this branch and the Facebook branch store their key in
                    // Datas.native_fb_full_key before checking their switch.
                    Datas.native_fb_full_key = advertise_ob.getAd_key();
                    if (prefManager_data.getApp_Applovin_Full_Native_ads().equalsIgnoreCase("true")) {
                        Native_Applovin(advertise_ob.getAd_key());
                    } else
                        load_next_data();

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Full_Native)) {
                    request_count_n++;
                    Datas.native_fb_full_key = advertise_ob.getAd_key();
                    if (prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("true")) {
                        Native_Fb(advertise_ob.getAd_key());
                    } else
                        load_next_data();

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Native)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("true")) {
                        Appodeal_Native(advertise_ob.getAd_key());
                    } else
                        load_next_data();

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Native)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("true")) {
                        displaynativeadmob(advertise_ob.getAd_key());
                    } else
                        load_next_data();

                } else {
                    // A name that matches no known network is skipped.
                    request_count_n++;
                    load_next_data();
                }


            } else {
                // Current group exhausted: move to the first entry of the next group.
                request_count_n = 0;
                AllDataList.native_ad_counter++;
                load_next_data();
            }


        } else {
            // Past the last group: the cursor returns to group 0, and co1 decides whether
            // is_from_fun is set. Trace for one instance that starts with co1 at 0 and
            // native_count 1, where every network fails. The first wrap raises co1 to 1 and a
            // second pass runs. The second wrap sets is_from_fun, and load_next_add_native zeroes
            // native_count and runs a third pass. The third wrap sets is_from_fun again, but
            // native_count is 0, so loading stops.
            AllDataList.native_ad_counter = 0;
            request_count_n = 0;
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            co1++;
            load_next_add_native();

        }
    }


    /**
     * Facebook ad from the latest Native_Fb call; the load callback reads this field, not its Ad
     * argument.
     */
    private NativeAd FBnativeAd;


    /**
     * Requests one Facebook native ad; the literal key NO KEY marks an entry without a key, and
     * that entry is skipped. Only onError moves on to the next entry; the other callbacks just
     * report events named after the activity class.
     */
    private void Native_Fb(String adKey) {
        if (!adKey.equals("NO KEY")) {
            FBnativeAd = new NativeAd(activity, adKey);
            NativeAdListener nativeAdListener = new NativeAdListener() {

                public void onMediaDownloaded(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb Native onMediaDownloaded");

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb Native onError");
                    // A failed load resumes the walk at the entry after this one.
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb Native onAdLoaded");

                    bannerImage.setVisibility(View.GONE);
                    // Drops any earlier view registration before the ad is bound to the newly
                    // inflated views.
                    FBnativeAd.unregisterView();
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    NativeAdLayout nativeAdLayout = (NativeAdLayout) inflater.inflate(R.layout.native_ad_layout, null);
                    NativeAdLayout nativeAdContainer = nativeAdLayout.findViewById(R.id.native_ad_container);
                    View adView = inflater.inflate(R.layout.native_ad_fan_list_item, null);
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.native_privacy_information_icon_layout);
                    // The AdChoices view is tied to the outer ad layout and placed first in the
                    // privacy icon container, which is emptied beforehand.
                    AdOptionsView adOptionsView = new AdOptionsView(activity, FBnativeAd, nativeAdContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(FBnativeAd.getAdvertiserName());
                    nativeAdBody.setText(FBnativeAd.getAdBodyText());
                    nativeAdCallToAction.setVisibility(FBnativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    sponsoredLabel.setText(FBnativeAd.getSponsoredTranslation());


                    // Any design value other than default takes colors, border width and button
                    // text from preferences. Color.parseColor throws IllegalArgumentException, and
                    // Integer.parseInt throws NumberFormatException, on a malformed stored value.
                    if (prefManager_data.getAds_design().equals("default")) {
                        nativeAdCallToAction.setText(FBnativeAd.getAdCallToAction());

                    } else {
                        GradientDrawable shape = new GradientDrawable();
                        shape.setCornerRadius(15);
                        shape.setStroke(Integer.parseInt(prefManager_data.getButton_border_width()), Color.parseColor(prefManager_data.getButton_stroke_color()));
                        shape.setColor(Color.parseColor(activity.getResources().getString(R.string.fb_white)));
                        nativeAdCallToAction.setBackground(shape);
                        nativeAdCallToAction.setTextColor(Color.parseColor(prefManager_data.getButton_color()));

                        RelativeLayout outerView = adView.findViewById(R.id.native_outer_view);
                        outerView.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));

                        nativeAdTitle.setTextColor(Color.parseColor(prefManager_data.getText_color()));
                        sponsoredLabel.setTextColor(Color.parseColor(prefManager_data.getText_color()));
                        nativeAdBody.setTextColor(Color.parseColor(prefManager_data.getText_color()));

                        // An empty stored button text keeps the ad's own call to action.
                        if (prefManager_data.getButton_text().equals("")) {
                            nativeAdCallToAction.setText(FBnativeAd.getAdCallToAction());
                        } else {
                            nativeAdCallToAction.setText(prefManager_data.getButton_text());
                        }
                    }


                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button are registered as clickable;
                    // the media and icon views are passed for the ad to fill.
                    FBnativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


                    // Add the Ad view into the ad container.

                    nativeAdContainer.addView(adView);
                    // The container is emptied first, so the slot shows one ad at a time.
                    adContainer.removeAllViews();
                    adContainer.addView(nativeAdLayout);


                }

                @Override
                public void onAdClicked(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb onAdClicked");

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb onLoggingImpression");


                }
            };

            FBnativeAd.loadAd(FBnativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } else
            load_next_data();
    }
    /**
     * Initializes the Google Mobile Ads SDK on every call and builds the loader inside the
     * completion callback, so the request is sent only after initialization finishes. NO KEY skips
     * the entry.
     */
    public void displaynativeadmob(String ad_key) {
        if (!ad_key.equals("NO KEY")) {


            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                    AdLoader.Builder builder = new AdLoader.Builder(activity, ad_key);
                    builder.forNativeAd(
                            new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_NativeAd_Loaded");
                                    NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.gnt_medium_template_view, null);
                                    populateUnifiedNativeAdView(unifiedNativeAd, adView);

                                    bannerImage.setVisibility(View.GONE);
                                    // Full width and wrap-content height replace the container's
                                    // layout params, so the template decides the slot's height.
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    adContainer.setLayoutParams(layoutParams);
                                    adContainer.removeAllViews();
                                    adContainer.addView(adView);

                                }

                            })


                            .withAdListener(
                                    new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_NativeAd_Fail -> " + loadAdError.getMessage());
                                            // A failure moves the walk on to the next configured
                                            // entry.
                                            load_next_data();
                                        }
                                    })
                            .withNativeAdOptions(
                                    new NativeAdOptions.Builder()
                                            .build());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AdLoader adLoader = builder.build();
                    adLoader.loadAd(adRequest);

                }
            });
        } else {
            load_next_data();
        }
    }


    /**
     * Binds a Google native ad to the medium template. Asset views are registered first, then text
     * and styling are applied and absent optional assets are hidden; setNativeAd comes last, so
     * the ad is attached to a view whose assets are already filled.
     */
    private void populateUnifiedNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.media_view));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView())
                .setText(nativeAd.getBody());
        Button callToActionButton = adView.findViewById(R.id.ad_call_to_action);
        NativeAdView nativeAdBackground = adView.findViewById(R.id.native_ad_view);
        RatingBar ratingBar = adView.findViewById(R.id.rating_bar);
        TextView advertiserText = adView.findViewById(R.id.ad_advertiser);
        TextView headlineText = adView.findViewById(R.id.primary);


        // The default design sets only the call-to-action text. Other designs take the button,
        // text, rating-bar and background colors from preferences, and the button background is
        // filled with the stored button color.
        if (prefManager_data.getAds_design().equals("default")) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        } else {

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor(prefManager_data.getButton_color()));
            callToActionButton.setTextColor(Color.parseColor(prefManager_data.getButton_text_color()));
            advertiserText.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            headlineText.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            ratingBar.getProgressDrawable().setColorFilter(
                    Color.parseColor(prefManager_data.getText_color()), PorterDuff.Mode.SRC_IN);
            callToActionButton.setBackground(shape);
            nativeAdBackground.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));

            if (prefManager_data.getButton_text().equals("")) {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            } else {
                callToActionButton.setText(prefManager_data.getButton_text());
            }

        }

        // A missing icon collapses its view with GONE, while a missing rating or advertiser uses
        // INVISIBLE and keeps its space in the layout.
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


        adView.setNativeAd(nativeAd);
    }


    /**
     * AppLovin loader and the last ad it delivered; the ad is kept so that a newer load can
     * destroy it before replacing it.
     */
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    /**
     * Requests one AppLovin native ad, which arrives with the SDK's own view; NO KEY skips the
     * entry.
     */
    public void Native_Applovin(String adKey) {
        if (!adKey.equals("NO KEY")) {


            nativeAdLoader = new MaxNativeAdLoader(adKey, activity);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    // Clean up any pre-existing native ad.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }

                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_NativeAd_Loaded");

                    // Save ad for cleanup.
                    nativeAd = ad;
                    // The container is fixed at full width and 330 dp converted to pixels, rather
                    // than the wrap-content height used for Google and Appodeal ads.
                    int adHeight = AppLovinSdkUtils.dpToPx(activity, 330);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adHeight);
                    adContainer.setLayoutParams(layoutParams);
                    adContainer.removeAllViews();
                    bannerImage.setVisibility(View.GONE);
                    adContainer.addView(nativeAdView);
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Reports the SDK's error message, then hands control back to load_next_data
                    // for the next entry.
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_NativeAd_Fail -> " + error.getMessage());
                    // Native ad load failed
                    load_next_data();
                }

                // Clicks are neither reported nor acted on.
                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Native ad clicked
                }
            });
            // Load a native ad.
            nativeAdLoader.loadAd();
        } else
            load_next_data();
    }

    /**
     * Initializes Appodeal for native ads, using the entry's key as the app key. It then turns off
     * auto-caching, starts one manual cache and registers callbacks for the result; NO KEY skips
     * the entry.
     */
    public void Appodeal_Native(String ad_key) {

        if (!ad_key.equals("NO KEY")) {
            Appodeal.initialize(activity, ad_key, Appodeal.NATIVE, new ApdInitializationCallback() {
                @Override
                public void onInitializationFinished(List<ApdInitializationError> list) {
                    Appodeal.setAutoCache(Appodeal.NATIVE, false);
                    Appodeal.cache(activity, Appodeal.NATIVE);
                    Appodeal.setNativeCallbacks(new NativeCallbacks() {
                        public void onNativeLoaded() {
                            // An ad is shown only when Appodeal reports one ready. It takes a
                            // single ad from the cache and wraps it in a content-stream view.
                            if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                                YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeAd_Loaded");
                                is_appodeal_load = true;
                                bannerImage.setVisibility(View.GONE);
                                List<com.appodeal.ads.NativeAd> nativeAds = Appodeal.getNativeAds(1);
                                NativeAdViewContentStream nativeAdView =
                                        new NativeAdViewContentStream(activity, nativeAds.get(0));
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                adContainer.setLayoutParams(layoutParams);
                                adContainer.removeAllViews();
                                adContainer.addView(nativeAdView);
                            }

                        }

                        @Override
                        public void onNativeFailedToLoad() {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeAd_Fail -> ");
                            // Only a failed load moves on to the next entry; show failures, clicks
                            // and expiry are just reported or ignored.
                            load_next_data();
                        }

                        @Override
                        public void onNativeShown(com.appodeal.ads.NativeAd nativeAd) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeAd_NativeShown");

                        }

                        @Override
                        public void onNativeShowFailed(com.appodeal.ads.NativeAd nativeAd) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeAd_NativeShownFailed");

                        }

                        @Override
                        public void onNativeClicked(com.appodeal.ads.NativeAd nativeAd) {
                        }

                        // Expiry leaves the container as it is.
                        public void onNativeExpired() {
                            // Loaded native ad has expired
                        }
                    });


                }
            });
        } else {
            load_next_data();
        }
    }
}
