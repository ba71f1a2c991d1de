/*
 * Runs the calendar screen under Robolectric. Each test seeds tasks, habits or time-left items
 * through MyApplication's managers before it opens Activityyyy_Calendar, then drives the spinner,
 * the fragments and their buttons. Dates are built relative to the current day, so the expected
 * text holds on whatever day the tests run. Each click and selection is followed by idling the
 * main looper, so any work posted to it has run before the asserts.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Home_Activity;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The calendar screen's spinner, task, habit and time-left calendars. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Today moved by offset days, at the given hour. */
    private static Date date(int offset, int hour) {
        // offset days are added first, then the hour, minute and second are set. For example,
        // date(-1, 10) is yesterday at 10:00:00. Milliseconds are left as they are, but text drops
        // them.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    private static String text(Date date) {
        // This pattern matches the timestamp strings the items are created with. Locale.US keeps
        // the digits ASCII whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    private static String month(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        // Calendar.add clamps the day of the month, so on the 31st month(1) still lands in the
        // next month, e.g. it gives that month's 30th, and the yyyy-MM text is correct.
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(calendar.getTime());
    }

    private static void click(View view) {
        view.performClick();
        // performClick may post work to the main looper, so the looper is idled before the state
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activityyyy_Calendar open() {
        // setup drives the activity through create, start, resume and visible, so the fragments
        // exist when the test inspects them.
        return Robolectric.buildActivity(Activityyyy_Calendar.class).setup().get();
    }

    private static void select(Activityyyy_Calendar calendar, int position) {
        // The spinner's selection listener runs through the main looper, so the looper is idled
        // before the visibility is checked.
        calendar.spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void spinnerFromHomeShowsOneCalendarAtATime() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_action_calendar);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Activityyyy_Calendar.class.getName(), intent.getComponent().getClassName());
        Activityyyy_Calendar calendar = Robolectric.buildActivity(Activityyyy_Calendar.class, intent).setup().get();

        // hosts is indexed by spinner position: 0 is the task calendar, 1 the habit calendar and 2
        // the time-left calendar. Visiting 0, 2 and then 1 checks switches between positions that
        // are not next to each other.
        View[] hosts = {calendar.taskCalendarFrag, calendar.habitCalendarFrag, calendar.timeLeftCalendarFrag};
        for (int position : new int[]{0, 2, 1}) {
            select(calendar, position);
            for (int i = 0; i < hosts.length; i++) {
                // For each selection, exactly the chosen host is visible and the other two are
                // GONE.
                assertEquals(i == position ? View.VISIBLE : View.GONE, hosts[i].getVisibility());
            }
        }
    }

    @Test
    public void taskCalendarListsFinishedAndTimedOutTasksOfADay() {
        for (String title : new String[]{"paid", "called"}) {
            Task task = new Task();
            // Both tasks end yesterday at 10:00. Only "paid" is moved to state 2, so "called"
            // stays past its end and is expected to show as "time out".
            task.create_task(title, text(date(-3, 8)), text(date(-1, 10)), "", 1);
            app().get_task_manager().addObject(task);
            if (title.equals("paid")) {
                task.setState(2);
                app().get_task_manager().updateObject(task);
            }
        }
        Fragment_TaskCalendar fragment = (Fragment_TaskCalendar) open().getSupportFragmentManager()
                .findFragmentById(R.id.task_calendar_fragment);

        // Any time on the day selects that day, so noon is used.
        fragment.showDay(date(-1, 12));
        String detail = fragment.taskDetailText.getText().toString();
        assertTrue(detail, detail.contains("paid  " + text(date(-1, 10)) + "  finished"));
        assertTrue(detail, detail.contains("called  " + text(date(-1, 10)) + "  time out"));
        // Two lines means one line per task, with nothing else listed for that day.
        assertEquals(2, detail.split("\n").length);

        assertEquals(month(0), fragment.taskCalendarYearMonth.getText().toString());
        fragment.taskCalendarView.scrollRight();
        assertEquals(month(1), fragment.taskCalendarYearMonth.getText().toString());
        // A click on the year-month header hides the calendar, and a second click shows it again.
        click(fragment.taskCalendarYearMonth);
        assertEquals(View.GONE, fragment.taskCalendarView.getVisibility());
        click(fragment.taskCalendarYearMonth);
        assertEquals(View.VISIBLE, fragment.taskCalendarView.getVisibility());
        // Going to today resets the header to the current month and clears the detail text.
        click(fragment.getView().findViewById(R.id.calendar_go_to_today));
        assertEquals(month(0), fragment.taskCalendarYearMonth.getText().toString());
        assertEquals("", fragment.taskDetailText.getText().toString());
    }

    @Test
    public void habitCalendarListsHabitsCheckedOnADay() {
        // Yesterday as a yyyyMMdd int, e.g. 20240102, which is the form checkIn takes.
        int yesterday = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(date(-1, 12)));
        Habit run = new Habit();
        run.create_habit("run", text(date(-5, 8)), "", 1, 0, 1);
        // Two check-ins on the same day still give one event, so the calendar counts events per
        // habit per day, not per check-in.
        run.checkIn(yesterday);
        run.checkIn(yesterday);
        app().get_habit_manager().addObject(run);
        Habit read = new Habit();
        read.create_habit("read", text(date(-5, 8)), "", 1, 2, 1);
        // "read" is never checked in, so it adds no event and does not appear in the detail text.
        app().get_habit_manager().addObject(read);
        Activityyyy_Calendar calendar = open();
        select(calendar, 1);
        Fragment_HabitCalendar fragment = (Fragment_HabitCalendar) calendar.getSupportFragmentManager()
                .findFragmentById(R.id.habit_calendar_fragment);

        assertEquals(1, fragment.habitCalendarView.getEvents(date(-1, 12)).size());
        fragment.showDay(date(-1, 12));
        assertEquals("run  checked", fragment.habitDetailText.getText().toString());

        fragment.habitCalendarView.scrollLeft();
        assertEquals(month(-1), fragment.habitCalendarYearMonth.getText().toString());
        click(fragment.habitCalendarYearMonth);
        assertEquals(View.GONE, fragment.habitCalendarView.getVisibility());
        click(fragment.getView().findViewById(R.id.calendar_go_to_today));
        assertEquals(month(0), fragment.habitCalendarYearMonth.getText().toString());
        assertEquals("", fragment.habitDetailText.getText().toString());
    }

    @Test
    public void timeLeftShowsElapsedAndTimeLeftInTheChosenUnit() {
        TimeLeft trip = new TimeLeft();
        // The trip runs from 10 days ago at midnight to 10 days ahead at midnight, a span of 20
        // days.
        trip.create_time_left("trip", text(date(-10, 0)), text(date(10, 0)), "to the sea", 1);
        app().get_time_left_manager().addObject(trip);
        Activityyyy_Calendar calendar = open();
        select(calendar, 2);
        Fragment_TimeLeftCalendar fragment = (Fragment_TimeLeftCalendar) calendar.getSupportFragmentManager()
                .findFragmentById(R.id.time_left_calendar_fragment);

        click(fragment.chooseButton);
        assertEquals(View.VISIBLE, fragment.timeLeftListView.getVisibility());
        assertEquals(1, fragment.timeLeftListView.getAdapter().getCount());
        // Clicking row 0 selects the trip and closes the list.
        fragment.timeLeftListView.performItemClick(null, 0, 0);
        assertEquals(View.GONE, fragment.timeLeftListView.getVisibility());
        assertEquals("trip", fragment.timeLeftTitle.getText().toString());
        assertEquals(text(date(-10, 0)) + " → " + text(date(10, 0)), fragment.timeLeftSubheading.getText().toString());
        assertEquals("to the sea", fragment.timeLeftDescription.getText().toString());
        // At least 10 of the 20 days have passed, plus part of today, which gives between 50% and
        // just under 55%. The pattern therefore accepts 50 to 54.
        assertTrue(fragment.percentageText.getText().toString().matches("5[0-4]% elapsed"));
        // Between 9 and 10 days remain, because the end is midnight 10 days ahead and part of
        // today has already passed. The expected text shows 9.
        assertEquals("9 days left", fragment.timeLeftDetail.getText().toString());

        // Progress 2 switches the unit to weeks: 9 and a bit days give "1 weeks". The 20-day span
        // is expected as 3 grid cells, with 1 of them elapsed.
        fragment.seekBar.setProgress(2);
        assertEquals("1 weeks left", fragment.timeLeftDetail.getText().toString());
        assertEquals(3, fragment.gridCanvas.total);
        assertEquals(1, fragment.gridCanvas.elapsed);

        // The grid and bar buttons toggle which content view is visible; exactly one is visible at
        // a time.
        click(fragment.gridCanvasButton);
        assertEquals(View.VISIBLE, fragment.timeLeftGridContent.getVisibility());
        assertEquals(View.GONE, fragment.timeLeftBarContent.getVisibility());
        click(fragment.barCanvasButton);
        assertEquals(View.VISIBLE, fragment.timeLeftBarContent.getVisibility());
        assertEquals(View.GONE, fragment.timeLeftGridContent.getVisibility());
    }
}
