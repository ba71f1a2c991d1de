/*
 * Loads and shows an AdMob app-open ad when the process comes to the foreground, and reports load,
 * show and dismiss events to AppMetrica. The constructor observes the process lifecycle, so each
 * ON_START calls showAdIfAvailable, which either shows the cached ad or calls fetchAd. fetchAd
 * loads only when the stored app-open flag reads "true" and no fresh ad is cached. The load
 * callback stores the ad and its load time, and isAdAvailable uses that time to treat ads as stale
 * after four hours. The activity lifecycle callbacks keep currentActivity pointing at the activity
 * the ad is shown over.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralrirex.app_advertise.AddUtils_1.MyApplication;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.yandex.metrica.YandexMetrica;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so every instance shares this flag. It is set once the ad reaches the screen and
     * cleared on dismissal, and while it is set a second show is blocked.
     */
    private static boolean isShowingAd = false;

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;

    private final MyApplication myApplication;


    /**
     * Epoch milliseconds of the last successful load, and zero before any load. isAdAvailable also
     * requires a non-null ad, so the zero value alone never makes an ad available.
     */
    private long loadTime = 0;

    Context context;

    PrefManager_data prefManagerData;


    public AppOpenManager(Context context ) {

         this.context = context;

        myApplication = new MyApplication();


        prefManagerData = new PrefManager_data(this.context);
        // Registering here makes onStart run on every process foreground event while this object
        // is alive.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public void showAdIfAvailable() {

        // Shows only when no ad is already on screen and the cached ad is under four hours old.
        // Otherwise a new load is requested instead.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {


                    YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportEvent(
                            context.getClass().getSimpleName() + " -> " + "Admob_AppOpenAd_FailedToShowFullScreenContent -");


                    // A shown app-open ad is not shown again, so the reference is dropped and a
                    // replacement is loaded at once for the next foreground.
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {


                    YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportEvent(
                            context.getClass().getSimpleName() + " -> " + "Admob_AppOpenAd_Fail -> " + adError.getMessage());

                }

                @Override
                public void onAdShowedFullScreenContent() {


                    YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportEvent(
                            context.getClass().getSimpleName() + " -> " + "Admob_AppOpenAd_ShowedFullScreenContent");
                    isShowingAd = true;
                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportEvent(
                    context.getClass().getSimpleName() + " -> " + "Admob_AppOpenAd_Show");
            // While an interstitial is marked as showing, the show is skipped. The callback is
            // already attached and the show event already reported, and the cached ad stays for a
            // later ON_START.
            if (!IntertialAds.inter_Show)
                appOpenAd.show(currentActivity);

        } else {
            fetchAd();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        showAdIfAvailable();



    }

    public void fetchAd() {
        // The stored preference works as an on/off switch. Any value other than "true", ignoring
        // case, turns loading off.
        if (prefManagerData.getIs_app_Admb_App_Open_ads().equalsIgnoreCase("true")) {
            // Avoids a duplicate request when a fresh ad is already cached.
            if (isAdAvailable()) {
                return;
            }
            if (prefManagerData.getIs_app_Admb_App_Open_ads().length() > 0) {

                loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {


                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);


                        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportEvent(
                                context.getClass().getSimpleName() + " -> " + "Admob_AppOpenAd_Loaded");
                        appOpenAd = ad;
                        // Stamps the load time so wasLoadTimeLessThanNHoursAgo can age the ad.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);


                        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportEvent(
                                context.getClass().getSimpleName() + " -> " + "Admob_AppOpenAd_Fail -> " + loadAdError.getMessage());

                    }
                };
                AdRequest request = getAdRequest();
                // Requests a portrait ad using the ad unit id stored in preferences. The result
                // arrives asynchronously through loadCallback.
                AppOpenAd.load(
                        context, prefManagerData.getApp_Admb_App_Open_ads(), request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }
        }
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded at 10:00 and checked at 13:30 gives 12,600,000 ms, below 4 ×
        // 3,600,000 = 14,400,000, so it is still fresh. At 14:00 the difference equals the limit,
        // and the ad counts as stale.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }




    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Records the most recently started activity as the host passed to show.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume also updates the host, so it follows the activity in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference. The next start or resume sets it again.
        currentActivity = null;
    }
}
