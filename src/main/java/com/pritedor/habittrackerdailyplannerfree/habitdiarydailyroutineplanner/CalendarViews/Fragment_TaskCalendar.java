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
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.Date;

/**
 * Month calendar marking each task's due day; a tapped day lists its tasks, finished or timed out.
 */
public class Fragment_TaskCalendar extends Fragment {

    CompactCalendarView taskCalendarView;
    AppCompatTextView taskCalendarYearMonth;
    ViewGroup fragTaskRootLinearLayout;
    ViewGroup taskCalendarContent;
    ViewGroup taskCalendarCard;
    ViewGroup taskDetailContent;
    ViewGroup taskDetailCard;
    AppCompatTextView taskDetailText;
    String finish;
    String timeout;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);

        for (Task task : ((MyApplication) requireActivity().getApplication()).get_task_manager().getObjectList()) {
            Date due = Activityyyy_Calendar.parseDate(task.getEndDate());
            if (task.getState() <= 0 || due == null) continue;
            int color = task.getState() == 2 ? Color.GREEN : due.before(new Date()) ? Color.RED : Color.BLUE;
            taskCalendarView.addEvent(new Event(color, due.getTime(), task));
        }
        taskCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        taskCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                showDay(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                taskCalendarYearMonth.setText(Activityyyy_Calendar.yearMonth(firstDayOfNewMonth));
            }
        });
        gotoTodayOnclickBehavior();
        return view;
    }

    void showDay(Date day) {
        StringBuilder text = new StringBuilder();
        Date now = new Date();
        for (Event event : taskCalendarView.getEvents(day)) {
            Task task = (Task) event.getData();
            text.append(task.getTitle()).append("  ").append(task.getEndDate());
            if (task.getState() == 2) text.append("  ").append(finish);
            else if (event.getTimeInMillis() < now.getTime()) text.append("  ").append(timeout);
            text.append('\n');
        }
        taskDetailText.setText(text.toString().trim());
    }

    void taskCalendarYearMonthOnClickBehavior() {
        taskCalendarView.setVisibility(taskCalendarView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void gotoTodayOnclickBehavior() {
        Date today = new Date();
        taskCalendarView.setCurrentDate(today);
        taskCalendarYearMonth.setText(Activityyyy_Calendar.yearMonth(today));
        showDay(today);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
