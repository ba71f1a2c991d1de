/*
 * Runs Home_Activity under Robolectric. Each test adds tasks, habits and time-left items through
 * MyApplication's managers, opens screens, and clicks tabs, buttons, menu items and row controls
 * through Robolectric shadows. Calling app.onCreate again builds new managers from the database,
 * so the asserts that follow it check what was stored, not what is held in memory. The last test
 * writes through RepoHabit and RepoTask directly and reads the data back through new instances.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend.RepoHabit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Backend.RepoTask;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews.Activityyyy_Calendar;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation.Activity_CreateNewHabit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation.Activity_CreateNewTask;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation.Activity_CreateNewTimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics.Activity_Statistics;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics.Activity_Timeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** Home's tabs, buttons, menu and rows, on items kept in sanxing.db. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Robolectric creates a new application for each test, so items added in one test do not carry
     * over to another.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * The fixed timestamps let a reloaded item be compared field by field. Each task built here
     * reads back with state 1.
     */
    private static Task task(String title) {
        Task task = new Task();
        task.create_task(title, "2026-01-01 10:00:00", "2026-02-01 10:00:00", "d", 1);
        return task;
    }

    private static Habit habit(String title) {
        Habit habit = new Habit();
        // Later asserts read this habit back with frequency 5, need number 3 and state 1.
        habit.create_habit(title, "2026-01-01 10:00:00", "d", 2, 5, 3);
        return habit;
    }

    private static TimeLeft timeLeft(String title) {
        TimeLeft timeLeft = new TimeLeft();
        timeLeft.create_time_left(title, "2026-01-01 00:00:00", "2026-12-31 00:00:00", "d", 0);
        return timeLeft;
    }

    /** Selects the tab and returns its list, laid out. */
    private static RecyclerView showTab(Activity home, int position) {
        ((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(position).select();
        // Tab selection is handled through the main looper, so the looper is idled before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // All three tabs show their rows in this one RecyclerView.
        RecyclerView list = home.findViewById(R.id.task_recycler_view);
        // Measuring and laying out the list at 480 by 800 creates the view holders. Without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static void click(RecyclerView list, int row, int id) {
        // The row must already be laid out by showTab; otherwise the holder is null and this line
        // throws NullPointerException.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Home_Activity home() {
        return Robolectric.buildActivity(Home_Activity.class).setup().get();
    }

    @Test
    public void startOpensHomeWithThreeTabsOfItemsInProgress() {
        // The data is one open task, one finished task, no habits and one time-left item. The
        // expected row counts are therefore 1, 0 and 1, with the finished task left out.
        app.get_task_manager().addObject(task("open"));
        Task finished = task("done");
        finished.setState(2);
        app.get_task_manager().addObject(finished);
        app.get_time_left_manager().addObject(timeLeft("exam"));

        Window_Start start = Robolectric.buildActivity(Window_Start.class).setup().get();
        start.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class, next).setup().get();

        assertEquals(3, ((TabLayout) home.findViewById(R.id.home_tabs)).getTabCount());
        int[] rows = {1, 0, 1};
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(rows[tab], showTab(home, tab).getAdapter().getItemCount());
            // The empty-data view is visible only on the tab with no rows.
            assertEquals(rows[tab] == 0 ? View.VISIBLE : View.GONE, home.findViewById(R.id.ll_no_data).getVisibility());
            assertNotNull(home.findViewById(R.id.rl_native_ad));
        }
    }

    @Test
    public void buttonsOpenCreateScreensAndTheNewItemShowsOnReturn() {
        Home_Activity home = home();
        int[] fabs = {R.id.fab_tasks, R.id.fab_habits, R.id.fab_time_left};
        Class<?>[] screens = {Activity_CreateNewTask.class, Activity_CreateNewHabit.class, Activity_CreateNewTimeLeft.class};
        for (int tab = 0; tab < 3; tab++) {
            home.findViewById(fabs[tab]).performClick();
            // The create screens are started for a result, so the request is read from the
            // started-for-result queue.
            Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(screens[tab].getName(), request.getComponent().getClassName());
            // What the create screen stores before it returns RESULT_OK.
            if (tab == 0) app.get_task_manager().addObject(task("new task"));
            if (tab == 1) app.get_habit_manager().addObject(habit("new habit"));
            if (tab == 2) app.get_time_left_manager().addObject(timeLeft("new time left"));
            // Returning RESULT_OK makes home reload its lists. The next assert checks that home
            // stays on the tab the button belongs to.
            shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, ((TabLayout) home.findViewById(R.id.home_tabs)).getSelectedTabPosition());
            assertEquals(1, showTab(home, tab).getAdapter().getItemCount());
        }
    }

    @Test
    public void menuOpensCalendarStatisticsAndTimeline() {
        Home_Activity home = home();
        int[] items = {R.id.home_action_calendar, R.id.home_action_statistics, R.id.home_action_timeline};
        Class<?>[] screens = {Activityyyy_Calendar.class, Activity_Statistics.class, Activity_Timeline.class};
        for (int i = 0; i < 3; i++) {
            // clickMenuItem returns true only when the activity handles the item.
            assertEquals(true, shadowOf(home).clickMenuItem(items[i]));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // setup is called only to check that each started screen opens without throwing.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }

    @Test
    public void rowsFinishCheckInAndDelete() {
        app.get_task_manager().addObject(task("finish me"));
        app.get_task_manager().addObject(task("delete me"));
        app.get_habit_manager().addObject(habit("run"));
        app.get_time_left_manager().addObject(timeLeft("exam"));
        app.get_time_left_manager().addObject(timeLeft("delete me"));
        Home_Activity home = home();

        RecyclerView tasks = showTab(home, 0);
        // Finishing a task removes its row, because only tasks in progress are listed.
        click(tasks, 0, R.id.row_finish);
        assertEquals(1, tasks.getAdapter().getItemCount());
        click(tasks, 0, R.id.row_delete);
        assertEquals(0, tasks.getAdapter().getItemCount());
        // The habit asks for 3 check-ins: the third finishes it and its row leaves.
        for (int rows : new int[]{1, 1, 0}) {
            // showTab is called again on each pass, so that after the list changes the holder for
            // row 0 exists again.
            RecyclerView habits = showTab(home, 1);
            click(habits, 0, R.id.row_check_in);
            assertEquals(rows, habits.getAdapter().getItemCount());
        }
        RecyclerView timeLefts = showTab(home, 2);
        click(timeLefts, 0, R.id.row_finish);
        assertEquals(1, timeLefts.getAdapter().getItemCount());
        click(timeLefts, 0, R.id.row_delete);
        assertEquals(0, timeLefts.getAdapter().getItemCount());

        // Rebuilding the managers from the database checks that finishing, checking in and
        // deleting were all stored.
        app.onCreate();
        assertEquals(1, app.get_task_manager().getObjectList().size());
        Task finished = app.get_task_manager().getObjectList().get(0);
        assertEquals("finish me", finished.getTitle());
        assertEquals(2, finished.getState());
        Habit checked = app.get_habit_manager().getObjectList().get(0);
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        // The three check-ins were all made today, so the record list is today's yyyyMMdd value
        // three times.
        assertEquals(Arrays.asList(today, today, today), checked.getRecordList());
        assertEquals(3, checked.getHave_record_all());
        // Reaching the need number of 3 moves the habit to state 2.
        assertEquals(2, checked.getState());
        assertEquals(1, app.get_time_left_manager().getObjectList().size());
        TimeLeft finishedTimeLeft = app.get_time_left_manager().getObjectList().get(0);
        assertEquals("exam", finishedTimeLeft.getTitle());
        assertEquals(2, finishedTimeLeft.getState());
        // Tabs holding only finished items show their empty image.
        Home_Activity reopened = home();
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(0, showTab(reopened, tab).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, reopened.findViewById(R.id.ll_no_data).getVisibility());
        }
    }

    @Test
    public void newApplicationReadsItemsBackFromTheDatabase() {
        Habit habit = habit("read");
        app.get_habit_manager().addObject(habit);
        // The check-in happens after addObject, so updateObject is needed to store it. Without
        // that call the reloaded record list would not contain this date.
        habit.checkIn(20260102);
        app.get_habit_manager().updateObject(habit);
        app.get_task_manager().addObject(task("call"));
        app.get_time_left_manager().addObject(timeLeft("exam"));
        Object oldManager = app.get_habit_manager();

        app.onCreate();
        // A new manager instance shows that the lists were read again and not kept in memory.
        assertNotSame(oldManager, app.get_habit_manager());
        Habit read = app.get_habit_manager().getObjectList().get(0);
        // The ID survives the reload, so items keep their identity across starts.
        assertEquals(habit.ID, read.ID);
        assertEquals("read", read.getTitle());
        assertEquals(5, read.getFrequency());
        assertEquals(3, read.getNeednumber());
        assertEquals(1, read.getState());
        assertEquals(Arrays.asList(20260102), read.getRecordList());
        Task task = app.get_task_manager().getObjectList().get(0);
        assertEquals("2026-02-01 10:00:00", task.getEndDate());
        assertEquals(1, task.getState());
        TimeLeft timeLeft = app.get_time_left_manager().getObjectList().get(0);
        assertEquals("2026-01-01 00:00:00", timeLeft.getBeginDate());
        assertEquals("2026-12-31 00:00:00", timeLeft.getEndDate());
    }

    @Test
    public void addAllStoresWholeItems() {
        // addAll stores each whole item. Reading back through new Repo instances shows the values
        // came from storage.
        new RepoHabit(app).addAll(Arrays.asList(habit("walk")));
        new RepoTask(app).addAll(Arrays.asList(task("buy")));
        Habit habit = new RepoHabit(app).getHabitList().get(0);
        assertEquals("walk", habit.getTitle());
        assertEquals(5, habit.getFrequency());
        assertEquals("2026-02-01 10:00:00", new RepoTask(app).getTaskList().get(0).getEndDate());
    }
}
