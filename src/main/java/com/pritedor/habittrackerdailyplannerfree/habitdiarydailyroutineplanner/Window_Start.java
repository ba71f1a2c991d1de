/*
 * Start screen reached from the splash. It wires the start, rate, share and menu buttons, fills a
 * native ad view, chains crash reporting onto the earlier handler and asks for storage and network
 * permissions when any is missing. Opening Home_Activity and going to ExitActivity both go through
 * IntertialAds with a listener, and navigation happens only in its dismiss callback.
 * IntertialAds.newContext is a shared static that is set in onCreate and again in onResume, so the
 * ads code refers to whichever screen last came to the front.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

public class Window_Start extends AppCompatActivity {
    Activity activity;

    RelativeLayout imgstart, imgrateus, imgshareapps;
    CheckNetworkConnection networkChecker;
    RelativeLayout rl_ad;


    Handler initHandler;
    /**
     * Request code sent along with the permission request in onCreate.
     */
    int PERMISSION_ALL = 1;
    private int initTime = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_start);

        initView();
        initHandler = new Handler();
        networkChecker = new CheckNetworkConnection(this);

        // Assigned before any ad call below, so the ads code already points to this activity
        // during the first click.
        IntertialAds.newContext = Window_Start.this;

        // Reports, then passes the crash on to the handler in place before (Screen_Splash's).
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            YandexMetrica.reportEvent(e.getMessage());
            YandexMetrica.reportError("crash", e.getMessage());
            if (previous != null) previous.uncaughtException(t, e);
        });

        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());
        RelativeLayout rl_native_small_plain = findViewById(R.id.rl_native_ad);
        ImageView img_native = findViewById(R.id.img_native);

        // The native ad gets the container and image to fill; the instance itself is not kept.
        new NativeAds(Window_Start.this, img_native, rl_native_small_plain);

        activity = this;

        // INTERNET and ACCESS_WIFI_STATE are normal permissions granted at install time, so in
        // practice the check depends on the two storage entries.
        String[] PERMISSIONS = {READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE

        };

        // The system dialog opens only when one or more is missing; nothing waits for the answer,
        // so the buttons stay usable whatever the user picks.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty list skips the check and returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    private void initView() {

        imgstart = findViewById(R.id.start);
        imgrateus = findViewById(R.id.rate);
        imgshareapps = findViewById(R.id.share);

        imgstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home_Activity starts only from onAddDismissListener, so the start button's
                // navigation waits on IntertialAds invoking that callback.
                IntertialAds.AdShowQue(0, Window_Start.this, "", new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        startActivity(new Intent(Window_Start.this, Home_Activity.class));
                    }
                });

            }
        });

        imgrateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.rate(Window_Start.this, "com.habittrackerdailyplannerfree.habitdiarydailyroutineplanner");
            }
        });

        imgshareapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.shareApp(Window_Start.this, getResources().getString(R.string.app_name), "com.habittrackerdailyplannerfree.habitdiarydailyroutineplanner");
            }
        });

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the app name, a fresh AppPrefs and the store id used by the rate
                // and share buttons, so all three menu paths refer to the same listing.
                PopUpClick.OpenPopUp(Window_Start.this, v, getResources().getString(R.string.app_name), new AppPrefs(Window_Start.this), "com.habittrackerdailyplannerfree.habitdiarydailyroutineplanner");
            }
        });
    }


    /**
     * super.onBackPressed is never called, so Back does not finish this activity; ExitActivity
     * opens on top of it only once the ad callback fires.
     */
    @Override
    public void onBackPressed() {
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To ExitActivity From " + getClass().getSimpleName());
        IntertialAds.BackAdShowQue(0, Window_Start.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(Window_Start.this, ExitActivity.class));

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every return, so newContext points to this activity again whenever it
        // comes back to the front.
        IntertialAds.newContext = Window_Start.this;
    }


}
