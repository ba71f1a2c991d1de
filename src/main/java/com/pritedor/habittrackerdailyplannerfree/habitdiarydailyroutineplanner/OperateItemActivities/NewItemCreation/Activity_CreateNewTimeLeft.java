/*
 * Collects a new time-left from the inherited form, saves it and closes the screen. onCreate sets
 * the title and the layout before handing over to the base onCreate, then fixes portrait
 * orientation and starts the ads. onOptionsItemSelected checks the form with verifyForm, builds a
 * TimeLeft from the inherited inputs, calendars and importance, adds it through the application's
 * time-left manager and reports RESULT_OK.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base.Activity_BaseOperateTimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.yandex.metrica.YandexMetrica;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The new time-left form, built as Activity_CreateNewTask: the time-left is saved through the
 * time-left manager and the screen closes with RESULT_OK.
 */
public class Activity_CreateNewTimeLeft extends Activity_BaseOperateTimeLeft {

    LinearLayoutCompat linearLayout;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These steps run before super.onCreate, so whatever the base onCreate reads of title and
        // the layout is already in place.
        title = getString(R.string.create_new_time_left);
        setContentView(R.layout.activity_create_new_time_left);

        overridePendingTransition(R.anim.none, R.anim.none);
        animationReveal(savedInstanceState);
        myApplication = (MyApplication) getApplication();

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        IntertialAds.newContext = this;
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(this.getClass().getSimpleName());

        new NativeAds(this, findViewById(R.id.img_native), findViewById(R.id.rl_native_ad));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm_new_item) {
            // An invalid form keeps the screen open; returning true still marks the menu event as
            // handled.
            if (!verifyForm(linearLayout))
                return true;
            // The time part is literal text, so both dates keep only their day: a start at 14:30
            // is stored with 00:00:00. Locale.US keeps the digits ASCII.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.US);
            TimeLeft timeLeft = new TimeLeft();
            timeLeft.create_time_left(inputTitle.getText().toString(), format.format(startCalendar.getTime()),
                    format.format(dueCalendar.getTime()), descriptionContent.getText().toString(), selectedImportance);
            myApplication.get_time_left_manager().addObject(timeLeft);

            // RESULT_OK tells the caller a time-left was added, and it is set before
            // animationSubmit runs.
            setResult(Activity.RESULT_OK);
            animationSubmit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
