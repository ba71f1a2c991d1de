package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar screen: the toolbar spinner shows the task, habit or time-left calendar, one at a time.
 */
public class Activityyyy_Calendar extends AppCompatActivity {

    Toolbar toolbar;
    AppCompatSpinner spinner;
    LinearLayoutCompat calendarViewLinearLayout;
    View taskCalendarFrag;
    View habitCalendarFrag;
    View timeLeftCalendarFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.calendar_spinner_entries, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.task_calendar_fragment, new Fragment_TaskCalendar())
                    .add(R.id.habit_calendar_fragment, new Fragment_HabitCalendar())
                    .add(R.id.time_left_calendar_fragment, new Fragment_TimeLeftCalendar())
                    .commit();
        }
    }

    void spinnerSelectedBehavior(AdapterView<?> parent, View view, int position, long id) {
        taskCalendarFrag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        habitCalendarFrag.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        timeLeftCalendarFrag.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    /** Parses the "yyyy-MM-dd HH:mm:ss" dates of tasks, habits and time-lefts; null when unreadable. */
    static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    static String yearMonth(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
    }
}
