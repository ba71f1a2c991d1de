/*
 * Keeps the ad settings as strings in one private SharedPreferences file, read back with a default
 * for each key. set writes any key, and each getter reads one fixed key with its own default.
 * Flags come back as the stored text and are not turned into booleans. Only getBack_Counter
 * converts its value, into an int. Several instances can exist at once, because each reads the
 * same named file.
 */
package com.ralrirex.app_advertise.AddUtils_1.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings that LaunchSplash stores from the ad panel, kept in SharedPreferences so that every
 * new instance (and a later start of the app) sees them. Each value is stored under its getter's
 * name without "get"; before the panel answers, every network flag is "false".
 */
public class PrefManager_data {

    /**
     * The file named "app_advertise_data" is separate from the one AppPrefs uses, so the language
     * setting and the ad settings never share keys.
     */
    private final SharedPreferences preferences;

    public PrefManager_data(Context context) {
        // Within one process, getSharedPreferences with the same name returns the same object, so
        // a value set through one PrefManager_data is read at once by another.
        preferences = context.getSharedPreferences("app_advertise_data", Context.MODE_PRIVATE);
    }

    /** Stores one setting under its key, e.g. set("App_Admb_Inter_ads", "true"). */
    public void set(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, without
        // reporting a failure. Numbers and flags are stored as text, e.g. "3" or "true".
        preferences.edit().putString(key, value).apply();
    }

    private String get(String key, String defaultValue) {
        // The default is returned only when the key is absent. If the key holds a value of another
        // type, getString throws ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    /** 0 means no interstitial on back. */
    public int getBack_Counter() {
        // The stored text is parsed on each call, e.g. "3" gives 3. An empty or non-numeric value
        // throws NumberFormatException instead of falling back to 0.
        return Integer.parseInt(get("Back_Counter", "0"));
    }

    public String getApp_Admb_Banner_ads() {
        // The value is returned exactly as stored, so a value such as "TRUE" reaches the caller
        // unchanged and is not read as a boolean here.
        return get("App_Admb_Banner_ads", "false");
    }

    public String getApp_fb_banner_ads() {
        return get("App_fb_banner_ads", "false");
    }

    public String getApp_Cust_Banner_ads() {
        return get("App_Cust_Banner_ads", "false");
    }

    public String getApp_Applovin_banner_ads() {
        return get("App_Applovin_banner_ads", "false");
    }

    public String getApp_Startup_Banner_ads() {
        return get("App_Startup_Banner_ads", "false");
    }

    public String getApp_Admb_Medium_Rectangle_ads() {
        return get("App_Admb_Medium_Rectangle_ads", "false");
    }

    public String getApp_Cust_Medium_rectangle_ads() {
        return get("App_Cust_Medium_rectangle_ads", "false");
    }

    public String getApp_Fb_Medium_Rectangle_ads() {
        return get("App_Fb_Medium_Rectangle_ads", "false");
    }

    public String getApp_Applovin_Medium_Rectangle_ads() {
        return get("App_Applovin_Medium_Rectangle_ads", "false");
    }

    public String getApp_Startup_Medium_Rectangle_ads() {
        return get("App_Startup_Medium_Rectangle_ads", "false");
    }

    public String getApp_Startup_Native_ads() {
        return get("App_Startup_Native_ads", "false");
    }

    public String getApp_Admb_Native_ads() {
        return get("App_Admb_Native_ads", "false");
    }

    public String getApp_Fb_Full_Native_ads() {
        return get("App_Fb_Full_Native_ads", "false");
    }

    public String getApp_Cust_Native_ads() {
        return get("App_Cust_Native_ads", "false");
    }

    public String getApp_Applovin_Full_Native_ads() {
        return get("App_Applovin_Full_Native_ads", "false");
    }

    public String getApp_Applovin_Native_Banner_ads() {
        return get("App_Applovin_Native_Banner_ads", "false");
    }

    public String getApp_Admb_Native_Banner_ads() {
        return get("App_Admb_Native_Banner_ads", "false");
    }

    public String getApp_Fb_Native_Banner_ads() {
        return get("App_Fb_Native_Banner_ads", "false");
    }

    public String getApp_Cust_Native_Banner_ads() {
        return get("App_Cust_Native_Banner_ads", "false");
    }

    public String getApp_Startup_Native_Banner_ads() {
        return get("App_Startup_Native_Banner_ads", "false");
    }

    public String getApp_Admb_Inter_ads() {
        return get("App_Admb_Inter_ads", "false");
    }

    public String getApp_Applovin_Inter_ads() {
        return get("App_Applovin_Inter_ads", "false");
    }

    public String getApp_Fb_Inter_ads() {
        return get("App_Fb_Inter_ads", "false");
    }

    public String getApp_Startup_Inter_ads() {
        return get("App_Startup_Inter_ads", "false");
    }

    public String getApp_Cust_Inter_ads() {
        return get("App_Cust_Inter_ads", "false");
    }

    public String getApp_Admb_Reward_Video_ads() {
        return get("App_Admb_Reward_Video_ads", "false");
    }

    public String getApp_Applovin_Reward_Video_ads() {
        return get("App_Applovin_Reward_Video_ads", "false");
    }

    public String getApp_Fb_Reward_Video_ads() {
        return get("App_Fb_Reward_Video_ads", "false");
    }

    public String getApp_Startup_Reward_Video_ads() {
        return get("App_Startup_Reward_Video_ads", "false");
    }

    public String getIs_app_Admb_App_Open_ads() {
        // This flag defaults to "false", like the other flags.
        return get("Is_app_Admb_App_Open_ads", "false");
    }

    public String getApp_web_inter() {
        return get("App_web_inter", "false");
    }

    public String getApp_Admb_App_Open_ads() {
        // Unlike the flag above, this key defaults to an empty string, so an empty result means
        // nothing has been stored for it.
        return get("App_Admb_App_Open_ads", "");
    }

    public String getApp_id() {
        return get("App_id", "");
    }

    public String getAds_design() {
        // This key alone defaults to the word "default" instead of an empty string.
        return get("Ads_design", "default");
    }

    public String getButton_color() {
        return get("Button_color", "");
    }

    public String getButton_text_color() {
        return get("Button_text_color", "");
    }

    public String getText_color() {
        return get("Text_color", "");
    }

    public String getAdview_background_color() {
        return get("Adview_background_color", "");
    }

    public String getButton_stroke_color() {
        return get("Button_stroke_color", "");
    }

    public String getButton_border_width() {
        // The border width is returned as text, and its default is the string "0". A caller that
        // needs a number must parse it.
        return get("Button_border_width", "0");
    }

    public String getButton_text() {
        return get("Button_text", "");
    }

    public String getPrivacy_url() {
        // Empty until stored. OpenPopUp treats an empty value as a reason to open the panel's own
        // privacy page instead.
        return get("Privacy_url", "");
    }
}
