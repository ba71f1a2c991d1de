/*
 * Builds one manager per item kind at process start and keeps them for the application's life.
 * Every screen that casts getApplication() to this class therefore reads and changes the same
 * in-memory lists. It also registers the app-open ad manager for activity lifecycle callbacks.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner;

import android.app.Application;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_TimeLeft;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.AppOpenManager;

/**
 * Owns the three item managers, loaded from sanxing.db, and the app-open ad manager.
 */
public class MyApplication extends Application {
    private Manager_Task taskManager;
    private Manager_Habit habitManager;
    private Manager_TimeLeft timeLeftManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each manager loads its list in its constructor, so stored items are read here, before
        // any activity is created.
        taskManager = new Manager_Task(this);
        habitManager = new Manager_Habit(this);
        timeLeftManager = new Manager_TimeLeft(this);
        registerActivityLifecycleCallbacks(new AppOpenManager(this));
    }

    public Manager_Task get_task_manager() {
        return taskManager;
    }

    public Manager_Habit get_habit_manager() {
        return habitManager;
    }

    public Manager_TimeLeft get_time_left_manager() {
        return timeLeftManager;
    }
}
