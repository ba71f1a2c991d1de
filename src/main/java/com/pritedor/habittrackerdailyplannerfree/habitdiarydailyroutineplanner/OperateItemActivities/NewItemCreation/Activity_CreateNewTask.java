/*
 * Screen that creates a task. onCreate sets the title, the layout and a fresh Task before the base
 * setup, then installs a crash-reporting default exception handler, logs the screen to
 * YandexMetrica and loads a native ad. The confirm action checks the form and fills the Task with
 * title, creation and due timestamps, description and importance. It then adds the Task to the
 * application's task manager and returns the title as the result. Back goes through an
 * interstitial ad, and onDestroy restores the earlier exception handler.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Home_Activity;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base.Activity_BaseOperateTask;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.yandex.metrica.YandexMetrica;

import java.text.SimpleDateFormat;

import org.threeten.bp.LocalDateTime;

public class Activity_CreateNewTask extends Activity_BaseOperateTask {

    @BindView(R.id.task_linear_layout)
    LinearLayout linearLayout;
    CheckNetworkConnection cd;
    /**
     * One Task per screen instance, created empty in onCreate and filled and stored only when the
     * confirm action passes verifyForm.
     */
    private Task task;
    private MyApplication myApplication;
    private Thread.UncaughtExceptionHandler previousHandler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title, layout, animation and Task are set up before super.onCreate, so they already
        // exist while the base class's onCreate runs.
        title = getString(R.string.create_new_task);
        setContentView(R.layout.activity_create_new_task);

        overridePendingTransition(R.anim.none, R.anim.none);
        animationReveal(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        task = new Task();

        super.onCreate(savedInstanceState);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // creating connection detector class instance
        cd = new CheckNetworkConnection(this);

         // Static context used by the ad classes. It is set again in onResume because another
         // screen may have replaced it in the meantime.
         IntertialAds.newContext = this;

        // Replaces the default handler for every thread in the process while this screen lives.
        // Uncaught exceptions are reported here, then passed on to the handler in place before,
        // which onDestroy puts back.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                if (previousHandler != null) previousHandler.uncaughtException(thread, ex);
            }
        });


        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(this.getClass().getSimpleName());

         RelativeLayout nativeLayout = findViewById(R.id.rl_native_ad);
        ImageView imageView = findViewById(R.id.img_native);

        new NativeAds(this, imageView, nativeLayout);


    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_confirm_new_item) {
            // An invalid form still returns true, so the menu event is consumed and nothing is
            // saved or returned.
            if (!verifyForm(linearLayout))
                return true;
            // LocalDateTime.toString drops zero seconds, giving 16 characters such as
            // yyyy-MM-ddTHH:mm, which get ":00" appended. Fractional seconds make it longer than
            // 19, and it is cut back to 19. Either way the creation time ends up as yyyy-MM-dd
            // HH:mm:ss.
            String currentTime = LocalDateTime.now().toString().replace('T', ' ');
            if (currentTime.length() == 16) {
                currentTime = currentTime.concat(":00");
            }
            if (currentTime.length() > 19) {
                currentTime = currentTime.substring(0, 19);
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


            // The due time is formatted, cut to its first 16 characters (yyyy-MM-dd HH:mm) and
            // given ":00". So unlike the creation time, its seconds are always zero.
            task.create_task(inputTitle.getText().toString(), currentTime,
                    format.format(dueCalendar.getTime()).substring(0, 16).concat(":00"), descriptionContent.getText().toString(),
                    selectedImportance);

            myApplication.getApplicationContext();
            myApplication.get_task_manager().addObject(task);

            // The caller receives the new task's title under the key task_title, with RESULT_OK.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("task_title", inputTitle.getText().toString());

            animationSubmit();
            setResult(Activity.RESULT_OK, returnIntent);
            animationSubmit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Home_Activity is started only from the ad listener's
        // dismiss callback.
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To ExitActivity From " + this.getClass().getSimpleName());

        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(Activity_CreateNewTask.this, Home_Activity.class));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts back the handler saved in onCreate, so the crash-reporting handler does not outlive
        // this screen.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

}
