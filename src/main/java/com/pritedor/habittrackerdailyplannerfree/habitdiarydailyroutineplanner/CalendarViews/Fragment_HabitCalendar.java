package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Month calendar marking the days each habit was checked in; a tapped day lists those habits.
 */
public class Fragment_HabitCalendar extends Fragment {

    CompactCalendarView habitCalendarView;
    AppCompatTextView habitCalendarYearMonth;
    ViewGroup fragHabitRootLinearLayout;
    ViewGroup habitCalendarContent;
    ViewGroup habitCalendarCard;
    ViewGroup habitDetailContent;
    ViewGroup habitDetailCard;
    AppCompatTextView habitDetailText;
    String checkedString;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_habit_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);

        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        for (Habit habit : ((MyApplication) requireActivity().getApplication()).get_habit_manager().getObjectList()) {
            if (habit.getState() <= 0 || habit.getRecordList() == null) continue;
            // One mark a day, however many check-ins the day holds
            Set<Integer> days = new HashSet<>(habit.getRecordList());
            for (int day : days) {
                try {
                    habitCalendarView.addEvent(new Event(Color.GREEN, dayFormat.parse(String.valueOf(day)).getTime(), habit));
                } catch (ParseException ignored) {
                }
            }
        }
        habitCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        habitCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                showDay(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                habitCalendarYearMonth.setText(Activityyyy_Calendar.yearMonth(firstDayOfNewMonth));
            }
        });
        gotoTodayOnclickBehavior();
        return view;
    }

    void showDay(Date day) {
        StringBuilder text = new StringBuilder();
        for (Event event : habitCalendarView.getEvents(day)) {
            text.append(((Habit) event.getData()).getTitle()).append("  ").append(checkedString).append('\n');
        }
        habitDetailText.setText(text.toString().trim());
    }

    void habitCalendarYearMonthOnClickBehavior() {
        habitCalendarView.setVisibility(habitCalendarView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void gotoTodayOnclickBehavior() {
        Date today = new Date();
        habitCalendarView.setCurrentDate(today);
        habitCalendarYearMonth.setText(Activityyyy_Calendar.yearMonth(today));
        showDay(today);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
