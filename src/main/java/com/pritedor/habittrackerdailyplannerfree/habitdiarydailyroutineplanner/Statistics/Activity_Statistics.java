/*
 * Counts every task, habit and time-left by state, then shows the totals and the medals earned.
 * onCreate tallies the three managers' lists into two-slot arrays through count. When all six
 * counts are zero it shows a placeholder instead of the totals, and it builds one Achievement for
 * each threshold that a kind's finished count reaches. showTotals reads showingFinished to pick
 * which slot to display, and toggleSummaryButtonOnClickBehavior flips that flag and redraws.
 * Achievement turns its tier into three colour values.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Counts of tasks, habits and time-lefts in progress (state 1) or finished (state 2), and the
 * achievements that the finished counts earn.
 */
public class Activity_Statistics extends AppCompatActivity {

    // Finished items needed for the bronze, silver and gold achievement of each kind.
    private static final int[] THRESHOLDS = {1, 5, 10};

    Toolbar toolbar;
    ViewGroup rootLinearLayout;
    ViewGroup totalRelativeLayout;
    ViewGroup totalGrid;
    ViewGroup placeHolder;
    ViewGroup achievementCard;
    AppCompatTextView totalDescriptionView;
    AppCompatTextView taskCountView;
    AppCompatTextView habitCountView;
    AppCompatTextView timeLeftCountView;
    ListView achievementListView;
    String currentTotalString;
    String finishedTotalString;

    // [state 1, state 2] counts of each kind.
    private final int[] taskCounts = new int[2];
    private final int[] habitCounts = new int[2];
    private final int[] timeLeftCounts = new int[2];
    private boolean showingFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Binding must come before any view field or string field is touched, and the toolbar call
        // just below already uses one.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.statistics_title);
        setSupportActionBar(toolbar);

        MyApplication application = (MyApplication) getApplication();
        for (Task task : application.get_task_manager().getObjectList())
            count(taskCounts, task.getState());
        for (Habit habit : application.get_habit_manager().getObjectList())
            count(habitCounts, habit.getState());
        for (TimeLeft timeLeft : application.get_time_left_manager().getObjectList())
            count(timeLeftCounts, timeLeft.getState());

        // Only states 1 and 2 are tallied, so a list holding items only in other states still
        // shows the placeholder.
        boolean nothingToCount = taskCounts[0] + taskCounts[1] + habitCounts[0] + habitCounts[1]
                + timeLeftCounts[0] + timeLeftCounts[1] == 0;
        placeHolder.setVisibility(nothingToCount ? View.VISIBLE : View.GONE);
        totalRelativeLayout.setVisibility(nothingToCount ? View.GONE : View.VISIBLE);
        showTotals();

        List<Achievement> achievements = new ArrayList<>();
        addAchievements(achievements, taskCounts[1], getString(R.string.statistics_tasks));
        addAchievements(achievements, habitCounts[1], getString(R.string.statistics_habits));
        addAchievements(achievements, timeLeftCounts[1], getString(R.string.statistics_time_lefts));
        achievementCard.setVisibility(achievements.isEmpty() ? View.GONE : View.VISIBLE);
        achievementListView.setAdapter(new Adapter_Achievements(this, achievements));
    }

    /**
     * State 1 goes to slot 0 and state 2 to slot 1. Any other state is skipped, which also keeps
     * the index inside the two-slot array.
     */
    private static void count(int[] counts, int state) {
        if (state == 1 || state == 2)
            counts[state - 1]++;
    }

    private void addAchievements(List<Achievement> achievements, int finished, String kind) {
        String[] tiers = {getString(R.string.achievement_bronze), getString(R.string.achievement_silver),
                getString(R.string.achievement_gold)};
        // Tiers are added in order while the count keeps reaching the next threshold, and the loop
        // stops at the first one missed. With 7 finished, bronze (1) and silver (5) are added but
        // not gold (10). With 0 finished nothing is added, so that kind has no entry.
        for (int tier = 0; tier < THRESHOLDS.length && finished >= THRESHOLDS[tier]; tier++)
            achievements.add(new Achievement(getString(R.string.achievement_title, tiers[tier], kind),
                    getString(R.string.achievement_description, THRESHOLDS[tier], kind), tier));
    }

    private void showTotals() {
        // Slot 0 holds the in-progress counts and slot 1 the finished ones, matching count's state
        // - 1 indexing.
        int index = showingFinished ? 1 : 0;
        totalDescriptionView.setText(showingFinished ? finishedTotalString : currentTotalString);
        taskCountView.setText(String.valueOf(taskCounts[index]));
        habitCountView.setText(String.valueOf(habitCounts[index]));
        timeLeftCountView.setText(String.valueOf(timeLeftCounts[index]));
    }

    /**
     * Each call swaps between the in-progress and finished totals and redraws them, so two calls
     * bring back the first view.
     */
    void toggleSummaryButtonOnClickBehavior() {
        showingFinished = !showingFinished;
        showTotals();
    }

    /**
     * One earned achievement; its tier (0 bronze, 1 silver, 2 gold) gives the medal colours.
     */
    public static class Achievement {
        /**
         * These tables are indexed by tier, so tier must be 0 to 2. addAchievements only passes
         * indexes below THRESHOLDS.length, which is 3, the same length as each table.
         */
        private static final int[] BAND_COLORS = {Color.rgb(0x15, 0x65, 0xC0), Color.rgb(0x2E, 0x7D, 0x32), Color.rgb(0xC6, 0x28, 0x28)};
        private static final int[] BRIGHT_COLORS = {Color.rgb(0xE0, 0xA0, 0x60), Color.rgb(0xE0, 0xE0, 0xE0), Color.rgb(0xFF, 0xD5, 0x4F)};
        private static final int[] DARK_COLORS = {Color.rgb(0x8C, 0x5A, 0x2B), Color.rgb(0x9E, 0x9E, 0x9E), Color.rgb(0xC7, 0x91, 0x00)};

        String title;
        String description;
        private final int tier;

        Achievement(String title, String description, int tier) {
            this.title = title;
            this.description = description;
            this.tier = tier;
        }

        public int getBandColor() {
            return BAND_COLORS[tier];
        }

        public int getMedalBrightColor() {
            return BRIGHT_COLORS[tier];
        }

        public int getMedalDarkColor() {
            return DARK_COLORS[tier];
        }
    }
}
