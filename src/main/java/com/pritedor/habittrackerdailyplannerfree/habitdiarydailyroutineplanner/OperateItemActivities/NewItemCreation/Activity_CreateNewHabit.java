/*
 * Collects a new habit and saves it. The base classes supply the toolbar, reveal, frequency and
 * importance tracking and form check. The confirm item here builds the Habit, hands it to the
 * shared habit manager and closes the screen. It also reports the screen to AppMetrica and fills a
 * native ad.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base.Activity_BaseOperateHabit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.yandex.metrica.YandexMetrica;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The new habit form, built as Activity_CreateNewTask: the habit is saved through the habit
 * manager and the screen closes with RESULT_OK.
 */
public class Activity_CreateNewHabit extends Activity_BaseOperateHabit {

    /**
     * Snackbar anchor for form errors; it must be set before confirm is pressed.
     */
    LinearLayoutCompat linearLayout;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // title and the layout come before super.onCreate, because the base binds views and sets
        // the action bar title from title there.
        title = getString(R.string.create_new_habit);
        setContentView(R.layout.activity_create_new_habit);

        // With no system transition, the circular reveal is the only entry animation.
        overridePendingTransition(R.anim.none, R.anim.none);
        animationReveal(savedInstanceState);
        myApplication = (MyApplication) getApplication();

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        IntertialAds.newContext = this;
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(this.getClass().getSimpleName());

        // The native ad is given the image and container views from this layout, so both ids must
        // exist in it.
        new NativeAds(this, findViewById(R.id.img_native), findViewById(R.id.rl_native_ad));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm_new_item) {
            // A rejected form keeps the screen open and still consumes the click.
            if (!verifyForm(linearLayout))
                return true;
            Habit habit = new Habit();
            // The begin date is the current time rather than a picked one. checkTimes from
            // verifyForm becomes both needNumber and need_record_all.
            habit.create_habit(inputTitle.getText().toString(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()),
                    descriptionContent.getText().toString(), selectedImportance, selectedFrequency, checkTimes);
            // addObject stores the habit and sets its ID before it joins the shared list.
            myApplication.get_habit_manager().addObject(habit);

            // The result is set before animationSubmit, since the finish only follows the hide
            // animation.
            setResult(Activity.RESULT_OK);
            animationSubmit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
