/*
 * Static helpers behind the start screen's popup menu. OpenPopUp sends each menu item either to
 * rate, to shareApp, to a privacy link, or to a language change. rate and shareApp both build the
 * store's web link through storeLink. A language change goes through three steps in order: it
 * saves the code in AppPrefs, updates the resources with changeLanguage, and then recreates the
 * activity.
 */
package com.ralrirex.app_advertise.openMenu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import com.ralrirex.app_advertise.AddUtils_1.Panel;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.BuildConfig;
import com.ralrirex.app_advertise.R;

import java.util.Locale;

/** The start screen's rate, share and menu actions, and the app's language. */
public class PopUpClick {

    /** Applies the language code to the activity's and the app's resources; call it before setContentView. */
    public static void changeLanguage(Activity activity, String language) {
        // A null or empty code returns without changing anything. AppPrefs returns "" until a
        // language is stored, so the system locale stays in effect.
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        // Setting the JVM default also changes number and date formatting for any code that uses
        // the default locale.
        Locale.setDefault(locale);
        // Both the activity's resources and the application's resources are updated, so strings
        // read through either context come out in the new language.
        for (Resources resources : new Resources[]{activity.getResources(), activity.getApplicationContext().getResources()}) {
            // The code copies the current configuration and sets the locale on the copy, so the
            // object that getConfiguration returned is never changed in place.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /** Opens the store page of packageName: the store app, else the web page. */
    public static void rate(Activity activity, String packageName) {
        try {
            // The market scheme is handled by the store app. If no app can handle it,
            // startActivity throws ActivityNotFoundException and the web link is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(packageName))));
        }
    }

    /** Shares a text naming the app with its store link. */
    public static void shareApp(Activity activity, String appName, String packageName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The share text string takes two arguments, the app name and the store link, in that
        // order.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.ads_share_text, appName, storeLink(packageName)));
        activity.startActivity(Intent.createChooser(share, appName));
    }

    /** The menu on anchor: rate, share, privacy policy and language. */
    public static void OpenPopUp(Activity activity, View anchor, String appName, AppPrefs appPrefs, String packageName) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.inflate(R.menu.ads_popup_menu);
        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            // language stays null for rate, share and privacy, so only the four language items
            // reach the save-and-recreate block.
            String language = null;
            if (id == R.id.ads_menu_rate) {
                rate(activity, packageName);
            } else if (id == R.id.ads_menu_share) {
                shareApp(activity, appName, packageName);
            } else if (id == R.id.ads_menu_privacy) {
                String privacy = new PrefManager_data(activity).getPrivacy_url();
                // When no privacy URL is stored, the panel's PRIVACY page is opened instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(privacy.isEmpty() ? Panel.url(BuildConfig.PRIVACY) : privacy)));
            } else if (id == R.id.ads_language_en) {
                language = "en";
            } else if (id == R.id.ads_language_es) {
                language = "es";
            } else if (id == R.id.ads_language_fr) {
                language = "fr";
            } else if (id == R.id.ads_language_de) {
                language = "de";
            } else {
                // Returning false leaves an unknown item unconsumed, so other handlers can still
                // act on it.
                return false;
            }
            if (language != null) {
                // The code is saved before recreate so that it is kept across restarts. Resources
                // are updated before recreate so the recreated activity inflates its layout in the
                // new language.
                appPrefs.setLanguage(language);
                changeLanguage(activity, language);
                activity.recreate();
            }
            return true;
        });
        popup.show();
    }

    private static String storeLink(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }
}
