/*
 * Gathers these names as public constants grouped by format: banner, medium rectangle, native,
 * native banner, interstitial and reward video.
 */
package com.ralrirex.app_advertise.AddUtils_1;

/**
 * The network names that the panel's ad entries carry (adv_data.getAdv_name(), compared ignoring
 * case). Each value is its own name.
 */
public class AdvertiseConstant {
    /**
     * The Cust, Applovin, Admb, Fb and Startup networks recur in each format below, with small
     * changes of spelling.
     */
    public static final String Cust_Banner = "Cust_Banner";
    public static final String Applovin_Banner = "Applovin_Banner";
    public static final String Admb_Banner = "Admb_Banner";
    public static final String Fb_Banner = "Fb_Banner";
    public static final String Startup_Banner = "Startup_Banner";
    public static final String Cust_Medium_Rectangle = "Cust_Medium_Rectangle";
    public static final String Applovin_Medium_Rectangle = "Applovin_Medium_Rectangle";
    public static final String Fb_Medium_Rectangle = "Fb_Medium_Rectangle";
    public static final String Admb_Medium_Rectangle = "Admb_Medium_Rectangle";
    /**
     * The Startup name here ends in "_ads", unlike the other names of this format, so any match
     * must use the exact string.
     */
    public static final String Startup_Medium_Rectangle_ads = "Startup_Medium_Rectangle_ads";
    public static final String Cust_Native = "Cust_Native";
    /**
     * Native uses "Full_Native" for Applovin and Fb but plain "Native" for Cust, Startup and Admb.
     */
    public static final String Applovin_Full_Native = "Applovin_Full_Native";
    public static final String Fb_Full_Native = "Fb_Full_Native";
    public static final String Startup_Native = "Startup_Native";
    public static final String Admb_Native = "Admb_Native";
    public static final String Cust_Native_Banner = "Cust_Native_Banner";
    public static final String Applovin_Native_Banner = "Applovin_Native_Banner";
    public static final String Fb_Native_Banner = "Fb_Native_Banner";
    public static final String Admb_Native_Banner = "Admb_Native_Banner";
    /**
     * This name also carries the "_ads" ending, as Startup's medium rectangle name does.
     */
    public static final String Startup_Native_Banner_ads = "Startup_Native_Banner_ads";
    public static final String Cust_Inter = "Cust_Inter";
    public static final String Admb_Inter = "Admb_Inter";
    public static final String Applovin_Inter = "Applovin_Inter";
    public static final String Fb_Inter = "Fb_Inter";
    public static final String Startup_Inter = "Startup_Inter";
    /**
     * Reward video has no Cust or Startup name, and Appodeal appears only in this format.
     */
    public static final String Admb_Reward_Video = "Admb_Reward_Video";
    public static final String Applovin_Reward_Video = "Applovin_Reward_Video";
    public static final String Fb_Reward_Video = "Fb_Reward_Video";
    public static final String Appodeal_Reward_Video = "Appodeal_Reward_Video";
}
