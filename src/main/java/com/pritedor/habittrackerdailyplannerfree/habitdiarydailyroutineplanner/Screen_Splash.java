/*
 * Entry screen that locks portrait fullscreen, applies the saved or device language and installs
 * crash reporting before choosing the next screen. With a network connection, it runs a background
 * reachability probe. If the probe succeeds, LaunchSplash receives the prefs, this activity and
 * Window_Start as the target. If the probe fails, or if there is no connection at all, it opens
 * Window_Start directly and finishes itself.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.LaunchSplash;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

import java.net.InetAddress;
import java.util.Locale;

public class Screen_Splash extends AppCompatActivity {

    CheckNetworkConnection networkChecker;
    PrefManager_data pre_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // An empty stored language is replaced by the device locale's language code, such as "en",
        // so changeLanguage below is given a code rather than an empty value.
        if (new AppPrefs(Screen_Splash.this).getLanguage().equals("")) {
            new AppPrefs(Screen_Splash.this).setLanguage(Locale.getDefault().getLanguage());
        }
        PopUpClick.changeLanguage(Screen_Splash.this, new AppPrefs(this).getLanguage());
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_init);


        // Process-wide, and Window_Start sets it again. Only the message is reported, which can be
        // null; the crash then goes on to the earlier default handler, which ends the app.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            YandexMetrica.reportEvent(e.getMessage());
            YandexMetrica.reportError("crash", e.getMessage());
            if (previous != null) previous.uncaughtException(t, e);
        });
        // Logs a screen-view event named after this class, "Screen_Splash", through a separate
        // reporter instance.
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());
        networkChecker = new CheckNetworkConnection(this);
        pre_data = new PrefManager_data(Screen_Splash.this);

        // Only the offline branch finishes right away; the online branch keeps this activity alive
        // until the task's result arrives.
        if (networkChecker.isConnectingToInternet()) {

            new RetrieveFeedTask().execute();

        } else {

            startActivity(new Intent(Screen_Splash.this, Window_Start.class));
            finish();

        }

    }

    class RetrieveFeedTask extends AsyncTask<Void, Void, Boolean> {

        private Exception exception;

        /**
         * The result is true once the name resolves and the probe, capped at 3000 ms, returns
         * without throwing. The boolean returned by isReachable is not used, and any exception
         * gives false.
         */
        protected Boolean doInBackground(Void... urls) {
            try {
                InetAddress.getByName("ads-panel.example").isReachable(3000);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean res) {

            // onPostExecute runs on the main thread, so starting activities from here is allowed.
            // A false result takes the same route as the offline branch in onCreate.
            if (res) {

                LaunchSplash.get_ad_data(pre_data, Screen_Splash.this, Window_Start.class);
                LaunchSplash.privacy_about(pre_data, Screen_Splash.this);

            } else {

                startActivity(new Intent(Screen_Splash.this, Window_Start.class));
                finish();

            }
        }
    }


}
