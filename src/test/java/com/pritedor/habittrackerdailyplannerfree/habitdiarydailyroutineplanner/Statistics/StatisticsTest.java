/*
 * Tests Activity_Statistics against items placed straight into MyApplication's managers.
 * openFromHome and task are shared with TimelineTest: the first opens Home, picks a menu item and
 * builds the screen from the intent Home starts. The count test reads the summary labels and
 * counts, presses the toggle between readings, then inspects the achievement rows through the
 * list's adapter. With no items at all the place holder shows in place of totals and achievements.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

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

/** Statistics counts, the finished toggle, achievements and the place holder. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Each test gets a fresh application, so the managers start empty and hold only what the test
     * adds.
     */
    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Opens Home, picks the menu item and starts the screen that it asks for. */
    static <T extends Activity> T openFromHome(int menuId, Class<T> screen) {
        // clickMenuItem dispatches the item as a menu selection; the looper then runs so the
        // posted start happens, and getNextStartedActivity takes that intent off the queue.
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        shadowOf(home).clickMenuItem(menuId);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Adds the task through the manager first; a finished task then gets state 2 and updateObject,
     * so the stored copy carries the new state.
     */
    static Task task(String title, String begin, String end, boolean finished) {
        Task task = new Task();
        task.create_task(title, begin, end, "", 1);
        app().get_task_manager().addObject(task);
        if (finished) {
            task.setState(2);
            app().get_task_manager().updateObject(task);
        }
        return task;
    }

    private static String text(Activity_Statistics statistics, int id) {
        return ((TextView) statistics.findViewById(id)).getText().toString();
    }

    @Test
    public void countsToggleAndAchievements() {
        // Five finished tasks and one open one, so the in-progress and finished task counts
        // differ.
        for (int i = 0; i < 5; i++) task("done " + i, "2026-01-01 08:00:00", "2026-01-02 08:00:00", true);
        task("open", "2026-01-01 08:00:00", "2026-01-02 08:00:00", false);
        Habit habit = new Habit();
        // The habit is never marked finished, while the time-left is set to state 2 after being
        // added, so each kind falls on a different side of the toggle.
        habit.create_habit("run", "2026-01-01 08:00:00", "", 1, 2, 1);
        app().get_habit_manager().addObject(habit);
        TimeLeft timeLeft = new TimeLeft();
        timeLeft.create_time_left("trip", "2026-01-01 00:00:00", "2026-02-01 00:00:00", "", 1);
        app().get_time_left_manager().addObject(timeLeft);
        timeLeft.setState(2);
        app().get_time_left_manager().updateObject(timeLeft);

        Activity_Statistics statistics = openFromHome(R.id.home_action_statistics, Activity_Statistics.class);
        assertEquals(View.GONE, statistics.findViewById(R.id.statistics_place_holder).getVisibility());
        // Read four at a time: label, then task, habit and time-left counts. Three readings with a
        // toggle after each show the two modes alternate: in progress is 1 open task, 1 habit and
        // 0 time-lefts; finished is 5 tasks, 0 habits and 1 time-left; then in progress again.
        String[] expected = {"In progress", "1", "1", "0", "Finished", "5", "0", "1", "In progress", "1", "1", "0"};
        for (int i = 0; i < expected.length; i += 4) {
            assertEquals(expected[i], text(statistics, R.id.total_description));
            assertEquals(expected[i + 1], text(statistics, R.id.task_count));
            assertEquals(expected[i + 2], text(statistics, R.id.habit_count));
            assertEquals(expected[i + 3], text(statistics, R.id.time_left_count));
            statistics.findViewById(R.id.toggle_summary_button).performClick();
            // The debounced click listener takes clicks again once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // 5 finished tasks earn bronze (1) and silver (5), not gold (10); 1 finished time-left earns bronze.
        ListAdapter achievements = statistics.achievementListView.getAdapter();
        // The achievement card shows once any achievement is earned.
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.achievement_card).getVisibility());
        // Exactly the three earned medals are listed, none for the habit count.
        assertEquals(3, achievements.getCount());
        String[] titles = {"Bronze Tasks", "Silver Tasks", "Bronze Time lefts"};
        for (int i = 0; i < titles.length; i++) {
            View row = achievements.getView(i, null, statistics.achievementListView);
            Activity_Statistics.Achievement achievement = (Activity_Statistics.Achievement) achievements.getItem(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.achievement_list_item_title)).getText().toString());
            // PorterDuffColorFilter compares by color and mode, so this checks the second medal
            // layer is tinted with that achievement's bright color.
            assertEquals(new PorterDuffColorFilter(achievement.getMedalBrightColor(), PorterDuff.Mode.SRC_IN),
                    ((ImageView) row.findViewById(R.id.medal_layer2)).getColorFilter());
        }
        // The silver task row's description carries the actual finished count, 5.
        assertEquals("Tasks finished: 5", ((TextView) achievements.getView(1, null, statistics.achievementListView)
                .findViewById(R.id.achievement_list_item_description)).getText().toString());
    }

    @Test
    public void placeHolderWhenNothingToCount() {
        // Built directly, without Home, with empty managers.
        Activity_Statistics statistics = Robolectric.buildActivity(Activity_Statistics.class).setup().get();
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.statistics_place_holder).getVisibility());
        // With nothing to count, both the totals and the achievement card are hidden.
        assertEquals(View.GONE, statistics.findViewById(R.id.statistics_total_relative_layout).getVisibility());
        assertEquals(View.GONE, statistics.findViewById(R.id.achievement_card).getVisibility());
    }
}
