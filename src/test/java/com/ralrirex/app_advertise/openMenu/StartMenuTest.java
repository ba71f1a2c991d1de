/*
 * Drives the start screen Window_Start with Robolectric: the rate button with its web fallback,
 * the share chooser, the popup menu's privacy and language items, and the back key into
 * ExitActivity with its house ads. setUp keeps the ActivityController, because a language change
 * recreates the screen and the new instance is only reachable through it. tearDown restores the
 * default Locale and clears the static exit ad list. Only the back test starts a PanelServer, for
 * the exit ad image, and it cleans up through LaunchSplashTest.stopPanel in a finally block.
 */
package com.ralrirex.app_advertise.openMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Window_Start;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.LaunchSplashTest;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.ralrirex.app_advertise.AddUtils_1.Panel;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.BuildConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.Locale;

import panelstub.PanelServer;

/** The start screen's rate, share and menu buttons, and its back key to the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {

    /**
     * The application id the store links are expected to carry.
     */
    private static final String STORE_ID = "com.habittrackerdailyplannerfree.habitdiarydailyroutineplanner";
    /**
     * Taken when the instance is built, before any test changes the language, so tearDown can put
     * it back.
     */
    private final Locale locale = Locale.getDefault();
    private ActivityController<Window_Start> controller;
    private Window_Start start;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Window_Start.class).setup();
        start = controller.get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        AllDataList.exit_add_list.clear();
    }

    @Test
    public void rateOpensTheStorePageElseTheWebPage() {
        start.findViewById(R.id.rate).performClick();
        Intent market = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + STORE_ID, market.getDataString());
        assertFalse(start.isFinishing());

        // No store app: the web page.
        shadowOf(start.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(start.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(start.getPackageManager()).addIntentFilterForActivity(browser, web);
        start.findViewById(R.id.rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + STORE_ID, shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheAppNameWithItsStoreLink() {
        start.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        // The share intent is wrapped in a chooser and carried as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(start.getString(R.string.app_name)));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + STORE_ID));
    }

    @Test
    public void menuOpensPrivacyPolicyAndChangesLanguage() {
        start.findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        // Nothing stored by LaunchSplash.privacy_about: BuildConfig's address.
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.ads_menu_privacy));
        // While Privacy_url is empty, the privacy item opens Panel.url(BuildConfig.PRIVACY).
        assertEquals(Panel.url(BuildConfig.PRIVACY), shadowOf(start).getNextStartedActivity().getDataString());
        // A stored Privacy_url takes precedence; the address is only compared as text and never
        // fetched.
        new PrefManager_data(start).set("Privacy_url", "http://127.0.0.1:1/app/privacy.html");
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.ads_menu_privacy));
        assertEquals("http://127.0.0.1:1/app/privacy.html", shadowOf(start).getNextStartedActivity().getDataString());

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.ads_language_es));
        assertEquals("es", new AppPrefs(start).getLanguage());
        // The language item saves the choice and also changes the current resources'
        // configuration.
        assertEquals("es", start.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The recreated start screen shows its Spanish texts.
        shadowOf(Looper.getMainLooper()).idle();
        Window_Start recreated = controller.get();
        assertNotSame(start, recreated);
        assertEquals("Empezar", ((TextView) ((ViewGroup) recreated.findViewById(R.id.start)).getChildAt(0)).getText().toString());
    }

    @Test
    public void backLeadsToExitScreenWithHouseAdsWhereNoStaysAndYesCloses() throws Exception {
        // Serves the exit ad's image, whose path is relative to Panel.base.
        PanelServer server = PanelServer.start(new File("stubs/panel"));
        Panel.base = server.base();
        try {
            AllDataList.exit_add_list.add(new Exit_ads("Step Counter", "images/exit_steps.png", "com.example.stepcounter"));
            // Default settings: the back interstitial releases its listener at once.
            start.onBackPressed();
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());

            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, next).setup().get();
            // Each exit ad becomes a child view of the exit_ads container; index 0 is the one
            // added above.
            ViewGroup ad = (ViewGroup) ((ViewGroup) exit.findViewById(com.ralrirex.app_advertise.R.id.exit_ads)).getChildAt(0);
            assertEquals("Step Counter", ((TextView) ad.findViewById(com.ralrirex.app_advertise.R.id.exit_ad_title)).getText().toString());
            ImageView image = ad.findViewById(com.ralrirex.app_advertise.R.id.exit_ad_image);
            // The image loads asynchronously; polls for up to about five seconds.
            for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
            ad.performClick();
            assertEquals("market://details?id=com.example.stepcounter",
                    shadowOf(exit).getNextStartedActivity().getDataString());

            // "No" finishes only the exit screen, and the start screen stays.
            exit.findViewById(com.ralrirex.app_advertise.R.id.exit_no).performClick();
            assertTrue(exit.isFinishing());
            assertFalse(start.isFinishing());

            // A second exit screen from the same intent, because the first is already finishing.
            ExitActivity again = Robolectric.buildActivity(ExitActivity.class, next).setup().get();
            again.findViewById(com.ralrirex.app_advertise.R.id.exit_yes).performClick();
            assertTrue(again.isFinishing());
        } finally {
            LaunchSplashTest.stopPanel(server);
        }
    }
}
