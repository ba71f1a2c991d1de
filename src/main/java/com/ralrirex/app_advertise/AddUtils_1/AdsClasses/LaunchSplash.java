package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.content.Intent;

import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.Panel;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.BuildConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the ad panel's configuration when the splash screen ends: the settings go to
 * PrefManager_data and the waterfalls to AllDataList's lists.
 */
public class LaunchSplash {

    /**
     * Fetches the configuration off the main thread, stores it, then starts next and finishes the
     * splash. When the fetch or the JSON fails, the stored settings stay and next starts all the
     * same.
     */
    public static void get_ad_data(PrefManager_data pre_data, Activity activity, Class<?> next) {
        new Thread(() -> {
            Runnable store = null;
            try {
                JSONObject json = new JSONObject(new String(Panel.read(Panel.url(BuildConfig.API_BASE_URL)), StandardCharsets.UTF_8));
                JSONObject settings = json.getJSONObject("settings");
                List<List<adver_p>> formats = new ArrayList<>();
                for (String format : new String[]{"interstitial", "native", "native_banner", "banner", "medium_rectangle", "reward_video"}) {
                    formats.add(groups(json.optJSONArray(format)));
                }
                List<Exit_ads> exit = exitAds(json.optJSONArray("exit"));
                List<Exit_ads> lock = exitAds(json.optJSONArray("lock"));
                store = () -> {
                    for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        pre_data.set(key, settings.optString(key));
                    }
                    List<List<adver_p>> lists = new ArrayList<>();
                    lists.add(AllDataList.list_intertial_ads);
                    lists.add(AllDataList.list_native_ads);
                    lists.add(AllDataList.list_native_banner_ads);
                    lists.add(AllDataList.list_Banner_ads);
                    lists.add(AllDataList.list_medium_rectangle_ads);
                    lists.add(AllDataList.list_reward_video_ads);
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).clear();
                        lists.get(i).addAll(formats.get(i));
                    }
                    AllDataList.exit_add_list.clear();
                    AllDataList.exit_add_list.addAll(exit);
                    AllDataList.lock_add_list.clear();
                    AllDataList.lock_add_list.addAll(lock);
                };
            } catch (Exception e) {
                // Panel down or bad JSON: keep what was stored before.
            }
            Runnable finalStore = store;
            activity.runOnUiThread(() -> {
                if (finalStore != null) {
                    finalStore.run();
                }
                activity.startActivity(new Intent(activity, next));
                activity.finish();
            });
        }).start();
    }

    /**
     * Fetches the privacy document and stores the address of the privacy policy that the start
     * screen's menu opens (PrefManager_data.getPrivacy_url). It does not navigate.
     */
    public static void privacy_about(PrefManager_data pre_data, Activity activity) {
        new Thread(() -> {
            try {
                String policy = Panel.url(BuildConfig.PRIVACY);
                JSONObject json = new JSONObject(new String(Panel.read(policy), StandardCharsets.UTF_8));
                String url = new URL(new URL(policy), json.getString("privacy_url")).toString();
                activity.runOnUiThread(() -> pre_data.set("Privacy_url", url));
            } catch (Exception e) {
                // Keep the address stored before, if any.
            }
        }).start();
    }

    /** [[entry, …], …] into groups of type_p; a missing key is "NO KEY", a missing view id or app null. */
    private static List<adver_p> groups(JSONArray array) throws Exception {
        List<adver_p> groups = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONArray group = array.getJSONArray(i);
            List<type_p> entries = new ArrayList<>();
            for (int j = 0; j < group.length(); j++) {
                JSONObject entry = group.getJSONObject(j);
                entries.add(new type_p(new adv_data(entry.getString("name"), text(entry, "key", "NO KEY")),
                        text(entry, "view_id", null), text(entry, "apps", null)));
            }
            groups.add(new adver_p(entries));
        }
        return groups;
    }

    private static List<Exit_ads> exitAds(JSONArray array) throws Exception {
        List<Exit_ads> ads = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject ad = array.getJSONObject(i);
            ads.add(new Exit_ads(ad.getString("title"), ad.getString("image"), ad.getString("app")));
        }
        return ads;
    }

    private static String text(JSONObject object, String key, String fallback) {
        return object.isNull(key) ? fallback : object.optString(key);
    }
}
