/*
 * Checks LaunchSplash.get_ad_data and privacy_about against a PanelServer started on the files
 * under stubs/panel, and checks PrefManager_data's defaults and persistence. setUp points the
 * static Panel.base at the server and builds a plain Activity as the splash. The static stopPanel
 * restores Panel.base and clears the ad lists that get_ad_data fills, and the other test classes
 * call it too. nextStarted polls the main looper until the splash has started its next screen.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Window_Start;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.Panel;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.BuildConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import panelstub.PanelServer;

/** The panel's configuration and privacy document, fetched from the stand-in panel (stubs/panel). */
@RunWith(RobolectricTestRunner.class)
public class LaunchSplashTest {

    private PanelServer server;
    private Activity splash;

    @Before
    public void setUp() throws Exception {
        // A relative path, resolved against the directory the tests run in.
        server = PanelServer.start(new File("stubs/panel"));
        Panel.base = server.base();
        splash = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        stopPanel(server);
    }

    /** Stops the panel stand-in and forgets what the library took from it: its address and the ad lists. */
    public static void stopPanel(PanelServer server) {
        server.stop();
        // Panel.base is static, so it is restored here; otherwise later tests would still point at
        // this stopped server.
        Panel.base = BuildConfig.BASE;
        // The lists are static and filled by each load; without clearing, sizes such as the two
        // interstitial groups checked below would grow from test to test.
        AllDataList.list_intertial_ads.clear();
        AllDataList.list_native_ads.clear();
        AllDataList.list_native_banner_ads.clear();
        AllDataList.list_Banner_ads.clear();
        AllDataList.list_medium_rectangle_ads.clear();
        AllDataList.list_reward_video_ads.clear();
        AllDataList.exit_add_list.clear();
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, and fails if nothing was started.
     */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no next screen");
    }

    @Test
    public void getAdDataStoresSettingsFillsListsThenOpensNextScreen() throws Exception {
        LaunchSplash.get_ad_data(new PrefManager_data(splash), splash, Window_Start.class);

        assertEquals(Window_Start.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A new instance on the application context reads the same values, so get_ad_data stored
        // them persistently rather than in the instance it was given.
        PrefManager_data stored = new PrefManager_data(RuntimeEnvironment.getApplication());
        assertEquals("6", stored.getApp_id());
        assertEquals(1, stored.getBack_Counter());
        assertEquals("true", stored.getApp_Cust_Inter_ads());
        assertEquals("false", stored.getApp_Fb_Inter_ads());
        // In the panel's order: two interstitial groups, the first an AdMob entry without key, then a house ad.
        assertEquals(2, AllDataList.list_intertial_ads.size());
        List<type_p> first = AllDataList.list_intertial_ads.get(0).getType_pList();
        assertEquals("Admb_Inter", first.get(0).getAdvertise_ob().getAdv_name());
        // An entry with no key in the panel data is stored with the text "NO KEY".
        assertEquals("NO KEY", first.get(0).getAdvertise_ob().getAd_key());
        assertNull(first.get(0).getView_id());
        assertEquals("1", first.get(1).getView_id());
        assertEquals("3", first.get(1).getApps());
        assertEquals("Cust_Native", AllDataList.list_native_ads.get(0).getType_pList().get(0).getAdvertise_ob().getAdv_name());
        assertEquals(1, AllDataList.list_native_banner_ads.size());
        assertEquals(1, AllDataList.list_Banner_ads.size());
        assertEquals(1, AllDataList.list_medium_rectangle_ads.size());
        assertEquals(1, AllDataList.list_reward_video_ads.size());
        // Index 1, the second exit ad in the panel's order.
        assertEquals("Water Reminder", AllDataList.exit_add_list.get(1).getTitle());
    }

    @Test
    public void getAdDataWithPanelDownKeepsSettingsAndStillOpensNextScreen() throws Exception {
        PrefManager_data preferences = new PrefManager_data(splash);
        preferences.set("App_id", "6");
        // With the server stopped the fetch fails; the App_id stored before it must survive, and
        // the next screen must still open.
        server.stop();

        LaunchSplash.get_ad_data(preferences, splash, Window_Start.class);

        assertEquals(Window_Start.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("6", new PrefManager_data(splash).getApp_id());
    }

    @Test
    public void privacyAboutStoresThePolicyAddressWithoutNavigating() throws Exception {
        PrefManager_data preferences = new PrefManager_data(splash);
        LaunchSplash.privacy_about(preferences, splash);

        // Polls until the address arrives, since it is empty by default (the same 100 × 50 ms
        // bound as nextStarted).
        for (int i = 0; i < 100 && preferences.getPrivacy_url().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(server.base() + "privacy.html", preferences.getPrivacy_url());
        // privacy_about only stores the address; it starts no screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void settingsHaveDefaultsAndOutliveTheInstance() {
        PrefManager_data preferences = new PrefManager_data(RuntimeEnvironment.getApplication());
        assertEquals("false", preferences.getApp_Admb_Inter_ads());
        assertEquals("default", preferences.getAds_design());
        assertEquals("", preferences.getButton_text());
        assertEquals(0, preferences.getBack_Counter());

        // set takes strings, and getBack_Counter parses them: "2" gives 2, read back through a
        // fresh instance.
        preferences.set("Back_Counter", "2");
        assertEquals(2, new PrefManager_data(RuntimeEnvironment.getApplication()).getBack_Counter());
    }
}
