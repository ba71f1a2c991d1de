/*
 * Gathers every task, habit and time-left into one list ordered by begin date and flags those past
 * due and not finished. onCreate stamps the current time in now and wraps each object through
 * item, which compares its end date with now as text. It then sorts the items by their beginDate
 * string and hands them to Adapter_Timeline with the timeout text. A placeholder shows when there
 * is nothing to list.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Every task, habit and time-left in the order of their begin times; those past due and not
 * finished are marked with the time-out text.
 */
public class Activity_Timeline extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView timelineRecyclerView;
    ViewGroup placeHolder;
    String timeout;

    /**
     * Set once in onCreate before any item is built; item compares against it, so it must be
     * filled first.
     */
    private String now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.timeline_title);
        setSupportActionBar(toolbar);

        // Dates are "yyyy-MM-dd HH:mm:ss", so their text order is their time order.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        MyApplication application = (MyApplication) getApplication();
        List<Adapter_Timeline.Item> items = new ArrayList<>();
        for (Task task : application.get_task_manager().getObjectList())
            items.add(item(R.string.timeline_kind_task, task.getTitle(), task.getBeginDate(), task.getEndDate(), task.getState()));
        for (Habit habit : application.get_habit_manager().getObjectList())
            items.add(item(R.string.timeline_kind_habit, habit.getTitle(), habit.getBeginDate(), habit.getEndDate(), habit.getState()));
        for (TimeLeft timeLeft : application.get_time_left_manager().getObjectList())
            items.add(item(R.string.timeline_kind_time_left, timeLeft.getTitle(), timeLeft.getBeginDate(), timeLeft.getEndDate(), timeLeft.getState()));
        // Collections.sort is stable, so items with equal begin dates keep the order they were
        // gathered in: tasks, then habits, then time-lefts. Every beginDate must be non-null,
        // because compareTo is called on it.
        Collections.sort(items, new Comparator<Adapter_Timeline.Item>() {
            @Override
            public int compare(Adapter_Timeline.Item a, Adapter_Timeline.Item b) {
                return a.beginDate.compareTo(b.beginDate);
            }
        });

        placeHolder.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        timelineRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        timelineRecyclerView.setAdapter(new Adapter_Timeline(items, timeout));
    }

    private Adapter_Timeline.Item item(int kind, String title, String beginDate, String endDate, int state) {
        // An item is timed out only when it isn't finished (state 2), has a non-empty end date,
        // and that date sorts before now. A time-left due today ends at 00:00:00, so it counts as
        // past right after midnight, while a habit's empty end never times out.
        boolean timeOut = state != 2 && endDate != null && !endDate.isEmpty() && endDate.compareTo(now) < 0;
        return new Adapter_Timeline.Item(getString(kind), title, beginDate, endDate, timeOut);
    }
}
