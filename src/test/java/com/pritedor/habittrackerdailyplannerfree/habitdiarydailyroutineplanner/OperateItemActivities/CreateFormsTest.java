/*
 * Tests the three create forms end to end, run in Robolectric. The opening helpers tap one of
 * Home_Activity's buttons, take the intent Home starts, and build the form from it. The helpers
 * then fill fields directly or through the real date and time picker dialogs, and confirm through
 * the toolbar menu. Submitting waits out the form's closing delay, then hands the form's result
 * back to Home through the same started intent, so Home's request and result pairing is exercised.
 * The checks read the saved item from MyApplication's managers and look for its title on Home's
 * screen. Refusals expect a visible snackbar message and the form still open.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Home_Activity;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation.Activity_CreateNewHabit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation.Activity_CreateNewTask;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation.Activity_CreateNewTimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The three create forms, started from Home's buttons, and their refusals. */
@RunWith(RobolectricTestRunner.class)
public class CreateFormsTest {

    /**
     * Each Robolectric test gets a fresh application, so the manager lists read through it start
     * empty, and get(0) in the tests is the item just saved.
     */
    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * The main looper runs on a paused clock, so nothing posted or delayed runs until this moves
     * it forward; idle(0) runs only the work that is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Home's button starts the form; the form is started with that intent. */
    private static Activity open(Home_Activity home, int fabId, Class<? extends Activity> form) {
        // The click handler's work is posted, so the looper must run before the started intent
        // exists.
        home.findViewById(fabId).performClick();
        idle(0);
        // Only peeked, not taken, so the intent stays queued and submit can later take it as the
        // request that the form's result answers.
        Intent intent = shadowOf(home).peekNextStartedActivity();
        assertEquals(form.getName(), intent.getComponent().getClassName());
        // Building the form from Home's own intent keeps any extras Home adds; the one-second idle
        // lets delayed setup work finish before the title field must be shown.
        Activity activity = Robolectric.buildActivity(form, intent).setup().get();
        idle(1000);
        assertTrue(activity.findViewById(R.id.input_title).isShown());
        return activity;
    }

    /** Starts a form as Home does, with an intent. */
    private static Activity start(Class<? extends Activity> form) {
        // No Home is involved, so any result the form sets goes nowhere; used where only refusals
        // are checked.
        return Robolectric.buildActivity(form, new Intent(app(), form)).setup().get();
    }

    /** Taps the toolbar's confirm action. */
    private static void confirm(Activity form) {
        Toolbar toolbar = form.findViewById(R.id.create_new_item_toolbar);
        // performIdentifierAction returns true only when the menu holds that item and handled it,
        // so a missing action fails here instead of silently doing nothing.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_confirm_new_item, 0));
    }

    /** Confirms the form, lets the closing animation run and hands its result back to Home. */
    private static Intent submit(Home_Activity home, Activity form) {
        confirm(form);
        // It closes after its animation, so the result set after animationSubmit is delivered.
        assertFalse(form.isFinishing());
        // One second must cover the closing delay; if that delay grows longer, isFinishing below
        // stays false and the test fails.
        idle(1000);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getResultIntent();
        // receiveResult pairs the result with the request code of the intent taken here, which is
        // why open only peeked it.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, result);
        // Lets Home finish reacting to the result, such as refreshing the list that shows checks
        // for the title.
        idle(1000);
        return result;
    }

    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * Relative to the current clock, so the tests hold on any run day; Calendar.add rolls over
     * months and years, e.g. two days after the 30th of a 30-day month is the 2nd of the next
     * month.
     */
    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** Taps the field and picks the day in its date picker. */
    private static void pickDate(Activity form, int id, Calendar day) {
        // Tapping the field opens its picker; getLatestDialog returns the most recently shown
        // dialog. updateDate takes a zero-based month, the same as Calendar.MONTH, so no
        // adjustment is needed.
        form.findViewById(id).performClick();
        idle(0);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the date-set callback, which is what writes the pick into the
        // form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * Same as pickDate for the time picker; hour is 0 to 23.
     */
    private static void pickTime(Activity form, int id, int hour, int minute) {
        form.findViewById(id).performClick();
        idle(0);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
     * A match counts only if isShown, meaning it and every ancestor are visible; a hidden match
     * returns false to its parent's loop, so the search goes on among its siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view.isShown();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Confirms and expects the snackbar with the message, the form left open. */
    private static void refused(Activity form, int message) {
        // The half-second idle lets the snackbar appear before it is looked for.
        confirm(form);
        idle(500);
        assertTrue(shows(form.getWindow().getDecorView(), form.getString(message)));
        assertFalse(form.isFinishing());
        // Moves the clock well past this snackbar so its timers are spent before the next step of
        // a test confirms again.
        idle(3000);
    }

    @Test
    public void newTaskIsSavedAndReturnsItsTitle() {
        // Built with no intent, as a plain launch of Home.
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        Activity form = open(home, R.id.fab_tasks, Activity_CreateNewTask.class);
        type(form, R.id.input_title, "Buy milk");
        // Two days ahead at 09:30 keeps the due time in the future, so the time-passed refusal is
        // not hit.
        pickDate(form, R.id.task_due_date_content, inDays(2));
        pickTime(form, R.id.task_due_time_content, 9, 30);
        type(form, R.id.task_description_content, "two litres");
        ((SeekBar) form.findViewById(R.id.task_importance_seek_bar)).setProgress(2);

        Intent result = submit(home, form);

        // The title also travels back in the result extras under task_title.
        assertEquals("Buy milk", result.getStringExtra("task_title"));
        Task task = app().get_task_manager().getObjectList().get(0);
        assertEquals("Buy milk", task.getTitle());
        assertEquals("two litres", task.getContent());
        assertEquals(2, task.getImportance());
        // Only the time part is fixed; the date part depends on today. The stored form is a date,
        // a space, then HH:mm:ss.
        assertTrue(task.getEndDate().endsWith(" 09:30:00"));
        // Shown on Home only after the result was delivered in submit.
        assertTrue(shows(home.getWindow().getDecorView(), "Buy milk"));
    }

    @Test
    public void newHabitIsSavedWithItsFrequency() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        Activity form = open(home, R.id.fab_habits, Activity_CreateNewHabit.class);
        type(form, R.id.input_title, "Run");
        type(form, R.id.habit_description_content, "5 km");
        // Typed as text; saved as the number of checks needed, asserted below as 3.
        type(form, R.id.habit_check_times_content, "3");
        ((SeekBar) form.findViewById(R.id.habit_freq_seek_bar)).setProgress(5);
        // Progress 5 selects the once-a-week label, and the same 5 is stored as the frequency
        // asserted below.
        assertEquals(form.getString(R.string.once_a_week),
                ((TextView) form.findViewById(R.id.freq_text)).getText().toString());

        submit(home, form);

        Habit habit = app().get_habit_manager().getObjectList().get(0);
        assertEquals("Run", habit.getTitle());
        assertEquals(5, habit.getFrequency());
        assertEquals(3, habit.getNeednumber());
        assertTrue(shows(home.getWindow().getDecorView(), "Run"));
    }

    @Test
    public void newTimeLeftIsSavedWithItsDates() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        Activity form = open(home, R.id.fab_time_left, Activity_CreateNewTimeLeft.class);
        type(form, R.id.input_title, "Holiday");
        // Starts today and is due ten days ahead; no time is picked, so the due date is saved at
        // midnight.
        pickDate(form, R.id.time_left_from_date_content, inDays(0));
        pickDate(form, R.id.time_left_due_date_content, inDays(10));

        submit(home, form);

        TimeLeft timeLeft = app().get_time_left_manager().getObjectList().get(0);
        assertEquals("Holiday", timeLeft.getTitle());
        // %tF formats the Calendar as year-month-day, so the expected value is that date followed
        // by " 00:00:00"; Locale.US keeps the digits ASCII.
        assertEquals(String.format(Locale.US, "%tF 00:00:00", inDays(10)), timeLeft.getEndDate());
        assertTrue(shows(home.getWindow().getDecorView(), "Holiday"));
    }

    @Test
    public void invalidFormsAreRefusedWithTheirSnackbar() {
        // Each step fixes one field, so each refusal shows which check runs next: no title, then
        // no date, then no time, then a due moment in the past (yesterday at noon).
        Activity task = start(Activity_CreateNewTask.class);
        refused(task, R.string.snack_title_not_set);
        type(task, R.id.input_title, "Late");
        refused(task, R.string.snack_date_not_set);
        pickDate(task, R.id.task_due_date_content, inDays(-1));
        refused(task, R.string.snack_time_not_set);
        pickTime(task, R.id.task_due_time_content, 12, 0);
        refused(task, R.string.snack_time_passed);

        Activity habit = start(Activity_CreateNewHabit.class);
        type(habit, R.id.input_title, "Read");
        // "0" check times is refused even though a title is set.
        type(habit, R.id.habit_check_times_content, "0");
        refused(habit, R.string.snack_invalid_times);

        Activity timeLeft = start(Activity_CreateNewTimeLeft.class);
        type(timeLeft, R.id.input_title, "Exam");
        // Start in five days and due two days ago: the past due date is refused before the
        // start-after-due check is reached.
        pickDate(timeLeft, R.id.time_left_from_date_content, inDays(5));
        pickDate(timeLeft, R.id.time_left_due_date_content, inDays(-2));
        refused(timeLeft, R.string.snack_time_passed);
        // Due in three days is in the future but still before the start in five days, so the order
        // check now refuses it.
        pickDate(timeLeft, R.id.time_left_due_date_content, inDays(3));
        refused(timeLeft, R.string.snack_start_before_due);

        // None of the refused forms saved anything into any manager.
        assertTrue(app().get_task_manager().getObjectList().isEmpty());
        assertTrue(app().get_habit_manager().getObjectList().isEmpty());
        assertTrue(app().get_time_left_manager().getObjectList().isEmpty());
    }

    @Test
    public void theTaskFormPassesACrashOnAndPutsTheHandlerBeforeBackWhenDestroyed() {
        // before records what reaches it; it is the default handler when the form is built, so it
        // stands for whatever handler the app had in place.
        List<Throwable> passedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = (t, e) -> passedOn.add(e);
        Thread.setDefaultUncaughtExceptionHandler(before);
        try {
            ActivityController<Activity_CreateNewTask> form =
                    Robolectric.buildActivity(Activity_CreateNewTask.class, new Intent(app(), Activity_CreateNewTask.class)).setup();
            RuntimeException crash = new RuntimeException("crash");
            // Calls the handler the form left as default, which must hand the crash on to before
            // exactly once.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Arrays.asList(crash), passedOn);
            form.pause().stop().destroy();
            // After destroy the form's own handler must be gone and before must be back as the
            // very same instance.
            assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            // The default handler is global to the JVM, so it is cleared even on failure to keep
            // it from leaking into later tests.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
