/*
 * Holds process-wide static state for the ad code: per-format lists of ad configurations, exit and
 * lock entries, per-format counters, the currently selected configurations, preloaded native ads
 * for each network, and per-network keys. Callers read and write the fields directly, and nothing
 * here synchronizes access.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;

import java.util.ArrayList;
import java.util.List;

public class AllDataList {

    public static List<adver_p> list_intertial_ads = new ArrayList<>();
    public static List<adver_p> list_native_ads = new ArrayList<>();
    public static List<adver_p> list_native_banner_ads = new ArrayList<>();
    public static List<adver_p> list_Banner_ads = new ArrayList<>();
    public static List<adver_p> list_medium_rectangle_ads = new ArrayList<>();
    public static List<adver_p> list_reward_video_ads = new ArrayList<>();
    public static List<Exit_ads> exit_add_list = new ArrayList<>();
    public static List<Exit_ads> lock_add_list = new ArrayList<>();


    /**
     * Every counter starts at -1, one below the first valid list index.
     */
    public static int inter_ad_counter = -1;
    public static int native_ad_counter = -1;
    public static int native_banner_ad_counter = -1;
    public static int banner_ad_counter = -1;
    public static int medium_rectangle_ad_counter = -1;
    public static int reward_ad_counter = -1;


    /**
     * Selected entries for native, native banner and banner formats. They are null until assigned.
     */
    public static adver_p native_adverP;
    public static adver_p native_banner_adverP;
    public static adver_p banner_adverP;

    /**
     * Preloaded native ads, one list for each network SDK, typed by that SDK's native ad class.
     */
    public static ArrayList<NativeAd> admob_native = new ArrayList<>();
    public static ArrayList<MaxNativeAdView> applovin_native = new ArrayList<>();
    public static ArrayList<NativeAdViewContentStream> appodeal_native = new ArrayList<>();

    /**
     * These start as empty strings rather than null, so string methods on them can be called
     * before assignment.
     */
    public static String admobkey = "";
    public static String applovinkey = "";
    public static String appodealkey = "";


}
