/*
 * Tests Screen_Splash's start-up. On a first start it stores the device language, then waits for
 * the probe, which runs off the main thread, to start Window_Start, and checks that the ad
 * settings served by PanelServer were saved and parsed on the way. Panel.base is pointed at that
 * server before the splash is built, and the server is stopped in finally. The other tests run
 * offline, so the splash starts the next screen at once, and check that a stored language is
 * applied and that crash handlers chain.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.LaunchSplashTest;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.Panel;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import panelstub.PanelServer;

/**
 * The splash stores and applies the language, then opens the start screen. Its probe
 * answers through stubs/hosts, so it loads the ad panel stand-in's settings on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The splash's network probe answers off the main thread; waits for the screen it then starts. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // Up to 300 rounds of 100 ms, about 30 seconds. Each round runs the main looper so
        // callbacks posted from the background probe get to run, then looks for a started
        // activity.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        // Fails the test with the activity named when nothing was started in time.
        throw new AssertionError("no activity started by " + activity);
    }

    @Test
    public void firstStartStoresDeviceLanguageLoadsAdSettingsAndOpensStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty stored language marks a first start.
        assertEquals("", new AppPrefs(context).getLanguage());
        PanelServer server = PanelServer.start(new File("stubs/panel"));
        // Must be set before the splash is built, so its ad settings load from the local server.
        Panel.base = server.base();
        try {
            Screen_Splash splash = Robolectric.buildActivity(Screen_Splash.class).setup().get();
            // The language is stored during setup, before the probe has answered.
            assertEquals(Locale.getDefault().getLanguage(), new AppPrefs(context).getLanguage());

            Intent next = nextStarted(splash);
            assertEquals(Window_Start.class.getName(), next.getComponent().getClassName());
            // The splash finishes itself once it has started the start screen.
            assertTrue(splash.isFinishing());
            // Shows the panel's settings were saved to PrefManager_data and parsed into
            // AllDataList's native ad list.
            assertEquals("6", new PrefManager_data(context).getApp_id());
            assertEquals("Cust_Native", AllDataList.list_native_ads.get(0).getType_pList().get(0).getAdvertise_ob().getAdv_name());

            // Built from the splash's own intent, as the system would start it.
            Window_Start start = Robolectric.buildActivity(Window_Start.class, next).setup().get();
            for (int id : new int[]{R.id.start, R.id.rate, R.id.share, R.id.menu}) {
                assertEquals(View.VISIBLE, start.findViewById(id).getVisibility());
            }
        } finally {
            // Stops the server even when an assertion fails, so its port and thread do not outlive
            // the test.
            LaunchSplashTest.stopPanel(server);
        }
    }

    @Test
    public void storedLanguageIsAppliedBeforeTheLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // Offline, the splash opens the start screen at once and leaves no probe running.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Stored before the splash is built, so setup reads it; the check on the Resources
        // configuration shows it was applied, not only read.
        new AppPrefs(context).setLanguage("fr");
        Screen_Splash splash = Robolectric.buildActivity(Screen_Splash.class).setup().get();
        assertEquals("fr", splash.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void aCrashIsPassedOnToTheHandlerInPlaceBefore() {
        Context context = RuntimeEnvironment.getApplication();
        // Offline, so no probe thread is left running after the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<Throwable> passedOn = new ArrayList<>();
        // Set before either screen exists; each screen may wrap the handler in place, and the
        // single-element list checks that the crash reaches the original handler exactly once
        // through every wrapper.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            Robolectric.buildActivity(Screen_Splash.class).setup();
            Robolectric.buildActivity(Window_Start.class).setup();
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Arrays.asList(crash), passedOn);
        } finally {
            // Clears the JVM-wide default handler so later tests do not inherit it.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
