/*
 * Runs each ad format's public call (interstitial, native, native banner, banner, medium
 * rectangle, rewarded, app open) against settings and ad lists that LaunchSplash.get_ad_data loads
 * from a PanelServer started on a temporary folder. setUp writes one house ad and its image into
 * that folder, points the static Panel.base at the server and resets the static counters in
 * AllDataList and RewardVideoAds, since statics carry over from one test to the next. Each test
 * calls loadPanel, which rewrites the configuration, runs the splash load and builds a fresh
 * activity, placeholder and container for the format under test. idle and waitFor drive the main
 * looper while background loading finishes, and tearDown hands cleanup to
 * LaunchSplashTest.stopPanel.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.ralrirex.app_advertise.AddUtils_1.Panel;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;
import com.ralrirex.app_advertise.R;
import com.yandex.metrica.YandexMetrica;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import panelstub.PanelServer;

/** Each ad format's public call, on settings that LaunchSplash loads from the stand-in panel. */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    /**
     * Tail of a custom entry, appended right after its name field; the closing brace is part of
     * the string. Its view_id 11 matches single_11.json written in setUp, whose title "Other app"
     * is what the house-ad assertions expect.
     */
    private static final String CUSTOM = "\"view_id\":\"11\",\"apps\":\"com.example.other\"}";

    /**
     * Root the PanelServer is started on; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PanelServer server;
    private AppCompatActivity activity;
    private ImageView placeholder;
    private RelativeLayout container;
    /**
     * How many times the interstitial listener has run in the first test; each call raises it by
     * one.
     */
    private int dismissed;

    @Before
    public void setUp() throws Exception {
        // The image path is relative to the folder root and names the PNG written just below.
        write("single_11.json", "{\"title\":\"Other app\",\"image\":\"images/ad.png\",\"app\":\"com.example.other\"}");
        // The directory has to exist before FileOutputStream opens a file inside it; otherwise the
        // open throws FileNotFoundException.
        new File(folder.getRoot(), "images").mkdir();
        try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), "images/ad.png"))) {
            // An 8x8 PNG encoded at full quality, so the house ad's image request gets real PNG
            // bytes back.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server = PanelServer.start(folder.getRoot());
        Panel.base = server.base();
        // Chained assignment: all three counters take -1, as do the three on the next line.
        AllDataList.inter_ad_counter = AllDataList.native_ad_counter = AllDataList.native_banner_ad_counter = -1;
        AllDataList.banner_ad_counter = AllDataList.medium_rectangle_ad_counter = AllDataList.reward_ad_counter = -1;
        RewardVideoAds.fail_request_count = 0;
    }

    @After
    public void tearDown() {
        // Shared with LaunchSplashTest, so both classes restore Panel.base and clear the static ad
        // lists in the same way.
        LaunchSplashTest.stopPanel(server);
    }

    /**
     * The timeout bounds the polling in waitFor and loadPanel, which can each take up to about ten
     * seconds.
     */
    @Test(timeout = 60000)
    public void interstitialAlwaysReleasesTheCallerAndOpensTheCustomAdOnTheNextScreen() throws Exception {
        String flags = "\"App_Admb_Inter_ads\":\"true\",\"App_Fb_Inter_ads\":\"true\",\"App_Applovin_Inter_ads\":\"true\","
                + "\"App_Startup_Inter_ads\":\"true\",\"App_Cust_Inter_ads\":\"true\",\"App_id\":\"6\",\"App_web_inter\":\"false\"";
        String networks = "{\"name\":\"Admb_Inter\",\"key\":\"k\"},{\"name\":\"Fb_Inter\",\"key\":\"k\"},"
                + "{\"name\":\"Applovin_Inter\",\"key\":\"k\"},{\"name\":\"Startup_Inter\",\"key\":\"k\"}";
        // Besides counting, the listener starts ExitActivity, so the custom case below can check
        // that the caller's next screen was started under the house ad.
        IntertialAds.OnAdsListener next = () -> {
            dismissed++;
            activity.startActivity(new Intent(activity, ExitActivity.class));
        };
        // no network fills: the list is walked to its end, on and off back, and the caller goes on
        loadPanel(flags + ",\"Back_Counter\":1", "\"interstitial\":[[" + networks + "]]");
        // Both calls only reach the listener after the looper is idled, so dismissed goes from 0
        // to 2 at the check below.
        IntertialAds.AdShowQue(0, activity, "", next);
        IntertialAds.BackAdShowQue(0, activity, "", next);
        idle();
        assertEquals(2, dismissed);
        // back counter 0, then all flags off, then offline: released at once
        loadPanel(flags + ",\"Back_Counter\":0", "\"interstitial\":[[" + networks + "]]");
        // No idle comes between these three calls and the check, so each one must release the
        // listener synchronously: 2 + 3 = 5.
        IntertialAds.BackAdShowQue(0, activity, "", next);
        loadPanel(flags.replace("true", "false"), "\"interstitial\":[[" + networks + "]]");
        IntertialAds.AdShowQue(0, activity, "", next);
        // The active network is kept so it can be restored afterwards; the custom case and the
        // later loadPanel calls then run with a network again.
        NetworkInfo network = offline();
        IntertialAds.AdShowQue(0, activity, "", next);
        assertEquals(5, dismissed);
        connectivity().setActiveNetworkInfo(network);

        // a custom entry: the caller's next screen starts, then the house ad on top of it
        loadPanel(flags, "\"interstitial\":[[{\"name\":\"Admb_Inter\",\"key\":\"k\"},{\"name\":\"Cust_Inter\"," + CUSTOM + "]]");
        // Earlier starts are dropped, so the two intents popped below come only from this call.
        shadowOf(activity).clearNextStartedActivities();
        IntertialAds.AdShowQue(0, activity, "", next);
        Intent custom = shadowOf(activity).getNextStartedActivity(); // the latest one
        assertEquals(CustomIntertitialAdvertiseActivity.class.getName(), custom.getComponent().getClassName());
        // "6" is the App_id in the settings and "11" is CUSTOM's view_id, joined by a comma.
        assertEquals("6,11", custom.getStringExtra(Intent.EXTRA_TEXT));
        // ExitActivity is popped second, so it was started before the house ad: the listener ran
        // first and the ad opened on top of it.
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Built from the same intent so the activity reads the "6,11" extra and loads
        // single_11.json.
        CustomIntertitialAdvertiseActivity ad = Robolectric.buildActivity(CustomIntertitialAdvertiseActivity.class, custom).setup().get();
        TextView title = ad.findViewById(R.id.house_ad_title);
        // The title comes from the panel asynchronously, so it is polled for rather than read at
        // once.
        waitFor(() -> title.getText().toString().equals("Other app"));
        ad.findViewById(R.id.house_ad_close).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test(timeout = 60000)
    public void nativeShowsTheCustomAdPastUnknownAndEmptyNetworks() throws Exception {
        loadPanel("\"App_Admb_Native_ads\":\"true\",\"App_Fb_Full_Native_ads\":\"true\",\"App_Cust_Native_ads\":\"true\"",
                "\"native\":[[{\"name\":\"Unity_Native\",\"key\":\"k\"},{\"name\":\"Admb_Native\",\"key\":\"k\"},"
                        + "{\"name\":\"Fb_Full_Native\",\"key\":\"k\"},{\"name\":\"Cust_Native\"," + CUSTOM + "]]");
        // Unity_Native has no flag in these settings and the AdMob and Facebook entries do not
        // fill, so only the Cust_Native entry shows anything.
        new NativeAds(activity, placeholder, container);
        assertHouseAdShown();
        // its button opens the promoted app's store page
        container.findViewById(R.id.house_ad_install).performClick();
        // The store page uses the apps value from CUSTOM.
        assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());

        // nothing fills: the walk comes to an end and the slot stays empty
        loadPanel("", "\"native\":[[{\"name\":\"Admb_Native\",\"key\":\"k\"},{\"name\":\"Fb_Full_Native\",\"key\":\"k\"}]]");
        new NativeAds(activity, placeholder, container);
        idle();
        assertEquals(0, container.getChildCount());

        // all its networks off: the slot is hidden
        loadPanel("\"App_Admb_Native_ads\":\"false\",\"App_Fb_Full_Native_ads\":\"false\",\"App_Cust_Native_ads\":\"false\"",
                "\"native\":[[{\"name\":\"Cust_Native\"," + CUSTOM + "]]");
        new NativeAds(activity, placeholder, container);
        // Checked without idling: hiding the slot happens inside the constructor when every flag
        // is "false".
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test(timeout = 60000)
    public void nativeBannerShowsTheCustomAdPastUnknownAndEmptyNetworks() throws Exception {
        loadPanel("\"App_Admb_Native_Banner_ads\":\"true\",\"App_Fb_Native_Banner_ads\":\"true\",\"App_Cust_Native_Banner_ads\":\"true\"",
                "\"native_banner\":[[{\"name\":\"Unity_Banner\",\"key\":\"k\"},{\"name\":\"Admb_Native_Banner\",\"key\":\"k\"},"
                        + "{\"name\":\"Fb_Native_Banner\",\"key\":\"k\"},{\"name\":\"Cust_Native_Banner\"," + CUSTOM + "]]");
        new NativeBannerAds(activity, placeholder, container);
        assertHouseAdShown();
    }

    @Test(timeout = 60000)
    public void bannerShowsTheCustomAdWhenTheNetworksDoNotFill() throws Exception {
        // each network's failure goes on to the next entry
        loadPanel("\"App_Admb_Banner_ads\":\"true\",\"App_Applovin_banner_ads\":\"true\",\"App_Startup_Banner_ads\":\"true\","
                        + "\"App_fb_banner_ads\":\"true\",\"App_Cust_Banner_ads\":\"true\"",
                "\"banner\":[[{\"name\":\"Admb_Banner\",\"key\":\"k\"},{\"name\":\"Applovin_Banner\",\"key\":\"k\"},"
                        + "{\"name\":\"Startup_Banner\",\"key\":\"k\"},{\"name\":\"Fb_Banner\",\"key\":\"k\"},{\"name\":\"Cust_Banner\"," + CUSTOM + "]]");
        new BannerAds(activity, placeholder, container);
        assertHouseAdShown();
    }

    @Test(timeout = 60000)
    public void mediumRectangleShowsTheCustomAdWhenTheNetworksDoNotFill() throws Exception {
        loadPanel("\"App_Admb_Medium_Rectangle_ads\":\"true\",\"App_Fb_Medium_Rectangle_ads\":\"true\",\"App_Cust_Medium_rectangle_ads\":\"true\","
                        + "\"App_Applovin_Medium_Rectangle_ads\":\"true\",\"App_Startup_Medium_Rectangle_ads\":\"true\"",
                "\"medium_rectangle\":[[{\"name\":\"Admb_Medium_Rectangle\",\"key\":\"k\"},{\"name\":\"Fb_Medium_Rectangle\",\"key\":\"k\"},"
                        + "{\"name\":\"Applovin_Medium_Rectangle\",\"key\":\"k\"},{\"name\":\"Startup_Medium_Rectangle_ads\",\"key\":\"k\"},"
                        + "{\"name\":\"Cust_Medium_Rectangle\"," + CUSTOM + "]]");
        new MediumRectangleAds(activity, placeholder, container);
        assertHouseAdShown();
    }

    @Test(timeout = 60000)
    public void rewardedShowsUnableToLoadWhenNothingFills() throws Exception {
        loadPanel("\"App_Admb_Reward_Video_ads\":\"true\",\"App_Fb_Reward_Video_ads\":\"true\"",
                "\"reward_video\":[[{\"name\":\"Admb_Reward_Video\",\"key\":\"k\"},{\"name\":\"Fb_Reward_Video\",\"key\":\"k\"}]]");
        // The rewarded classes are driven through static methods, so their state lasts beyond this
        // test; setUp resets fail_request_count for that reason.
        RewardVideoAds.AdShowQue(activity);
        idle();
        // RewardVideoAds shows an AppCompat AlertDialog; the offline dialog of RewardVideoAds_bk
        // below is a platform android.app.AlertDialog, hence the two different casts.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.fail_reward), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        // RewardVideoAds_bk hands a failure to the caller; offline it shows the same dialog
        int[] errors = {0};
        RewardVideoAds_bk.setOnFailListener(new RewardVideoAds_bk.OnAdsListener() {
            public void onAddLoadedListener() {
            }

            public void onAddErrorListener() {
                errors[0]++;
            }
        });
        RewardVideoAds_bk.AdShowQue(activity);
        idle();
        // Only at least one failure is required, since more than one entry of the list may report.
        assertTrue(errors[0] > 0);
        offline();
        RewardVideoAds_bk.AdShowQue(activity);
        // Read without idling: offline, the dialog is shown synchronously inside AdShowQue.
        android.app.AlertDialog offlineDialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.fail_reward), ((TextView) offlineDialog.findViewById(android.R.id.message)).getText().toString());
        offlineDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(offlineDialog.isShowing());
    }

    @Test(timeout = 60000)
    public void appOpenAsksForAnAdWhenTheAppComesToTheFrontAndGoesOn() throws Exception {
        // what the platform does with the manifest's lifecycle-process provider, which Robolectric does not install
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The reporter's recorded events are cleared, so only what this app-open request logs is
        // checked.
        List<String> events = YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").events();
        events.clear();
        // The "native" list is empty and only the app-open flag and key are set; loadPanel's new
        // activity brings the app back to the front after the splash was destroyed.
        loadPanel("\"Is_app_Admb_App_Open_ads\":\"true\",\"App_Admb_App_Open_ads\":\"k\"", "\"native\":[]");
        // the app came to the front with the new activity: an ad was asked for, none filled
        assertTrue(events.toString(), events.contains("MyApplication -> Admob_AppOpenAd_Fail -> No fill"));
        // The app goes on after the failed request: no finishing activity, no dialog and no screen
        // started.
        assertFalse(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Writes the panel's configuration, lets LaunchSplash load it as the splash does, then opens a screen. */
    private void loadPanel(String settings, String lists) throws Exception {
        // Settings and lists are spliced into one JSON object; an empty settings string gives
        // "settings":{}.
        write("noapi_6.json", "{\"settings\":{" + settings + "}," + lists + "}");
        ActivityController<AppCompatActivity> splash = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Screens started earlier in the test stay queued; the one awaited here must be LaunchSplash's.
        shadowOf(splash.get()).clearNextStartedActivities();
        LaunchSplash.get_ad_data(new PrefManager_data(splash.get()), splash.get(), ExitActivity.class);
        // get_ad_data ends by starting ExitActivity from the splash, so a started screen shows
        // that loading has finished.
        waitFor(() -> shadowOf(splash.get()).getNextStartedActivity() != null);
        splash.pause().stop().destroy();
        // One second of looper time is longer than ProcessLifecycleOwner's 700 ms delay before it
        // reports the app stopped, so the next activity counts as the app coming to the front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A new activity on every load, so views and listeners from an earlier configuration are
        // not reused.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        placeholder = new ImageView(activity);
        container = new RelativeLayout(activity);
        // Runs the work posted while the new activity started, such as the app-open request.
        idle();
    }

    private ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Returns the network that was active, so the caller can restore it through connectivity().
     */
    private NetworkInfo offline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        return network;
    }

    private void assertHouseAdShown() throws InterruptedException {
        // The house ad is inflated into the container asynchronously; the placeholder is then
        // expected to be hidden.
        waitFor(() -> container.findViewById(R.id.house_ad_title) != null);
        assertEquals("Other app", ((TextView) container.findViewById(R.id.house_ad_title)).getText().toString());
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each time so
     * results posted from background threads run. If the condition never holds, the test fails
     * through assertTrue.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(20);
            idle();
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }
}
