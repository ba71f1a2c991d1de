/*
 * Tests Activity_Timeline using StatisticsTest's helpers to seed the managers and to open the
 * screen from Home's menu. Rows are created and bound straight through the RecyclerView's adapter,
 * without layout, and each row's kind, title and time-out text is read back. The items are added
 * in a different order from their begin times, so the expected row order shows the list is sorted
 * by begin time. With no items the place holder shows and the list is empty.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The timeline in begin-time order, time out on overdue unfinished items, place holder. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @Test
    public void itemsInTimeOrderWithTimeOut() {
        // Unfinished and its end has passed, so it is expected to show time out.
        StatisticsTest.task("late", "2020-01-02 10:00:00", "2020-01-03 10:00:00", false);
        // Its end has passed too, but it is finished, so no time out is expected.
        StatisticsTest.task("done", "2020-01-01 09:00:00", "2020-01-01 10:00:00", true);
        // Its end is far in the future, so it is not overdue.
        StatisticsTest.task("later", "2020-01-04 09:00:00", "2999-01-01 10:00:00", false);
        Habit habit = new Habit();
        // The habit begins between late and later, and is expected to show no time out.
        habit.create_habit("run", "2020-01-03 08:00:00", "", 1, 2, 1);
        StatisticsTest.app().get_habit_manager().addObject(habit);
        TimeLeft timeLeft = new TimeLeft();
        // Begins before every other item, and its end has passed while it is unfinished, so it
        // comes first and shows time out.
        timeLeft.create_time_left("trip", "2019-12-31 00:00:00", "2020-01-10 00:00:00", "", 1);
        StatisticsTest.app().get_time_left_manager().addObject(timeLeft);

        Activity_Timeline timeline = StatisticsTest.openFromHome(R.id.home_action_timeline, Activity_Timeline.class);
        assertEquals(View.GONE, timeline.findViewById(R.id.timeline_place_holder).getVisibility());
        RecyclerView list = timeline.findViewById(R.id.timeline_recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Rows by begin time: trip, done, late, run, later. Each row is kind, title and expected
        // time-out text; an empty string means no time out.
        String[][] expected = {{"Time left", "trip", "time out"}, {"Task", "done", ""}, {"Task", "late", "time out"}, {"Habit", "run", ""}, {"Task", "later", ""}};
        assertEquals(expected.length, adapter.getItemCount());
        for (int i = 0; i < expected.length; i++) {
            // View type 0 is used for every row, so one item layout serves all kinds.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(expected[i][0], ((TextView) holder.itemView.findViewById(R.id.timeline_item_kind)).getText().toString());
            assertEquals(expected[i][1], ((TextView) holder.itemView.findViewById(R.id.timeline_item_title)).getText().toString());
            assertEquals(expected[i][2], ((TextView) holder.itemView.findViewById(R.id.timeline_item_time_out)).getText().toString());
        }
    }

    @Test
    public void placeHolderWhenEmpty() {
        // Built directly with empty managers, so nothing reaches the adapter.
        Activity_Timeline timeline = Robolectric.buildActivity(Activity_Timeline.class).setup().get();
        assertEquals(View.VISIBLE, timeline.findViewById(R.id.timeline_place_holder).getVisibility());
        // The adapter is still attached and reports zero rows rather than being absent.
        assertEquals(0, ((RecyclerView) timeline.findViewById(R.id.timeline_recycler_view)).getAdapter().getItemCount());
    }
}
