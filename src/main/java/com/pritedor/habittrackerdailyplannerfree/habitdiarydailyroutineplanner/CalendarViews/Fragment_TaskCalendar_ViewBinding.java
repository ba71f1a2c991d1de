/*
 * Wires a Fragment_TaskCalendar's view fields, click handlers and two strings to a layout, and
 * later releases them. The constructor looks up each required view by id in the source view, casts
 * it and stores it on the fragment. It also attaches debounced listeners to the month header and
 * the go-to-today control. unbind nulls those fields and detaches the listeners, and it may run
 * only once per binding.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Fragment_TaskCalendar_ViewBinding implements Unbinder {
    private Fragment_TaskCalendar target;
    private View yearMonthView;
    private View goToTodayView;

    public Fragment_TaskCalendar_ViewBinding(final Fragment_TaskCalendar target, View source) {
        this.target = target;

        View view;
        // If the id is absent or the view has another type, lookup fails, and the quoted text
        // names the field in the error.
        target.taskCalendarView = Utils.findRequiredViewAsType(source, R.id.task_calendar_view, "field 'taskCalendarView'", CompactCalendarView.class);
        view = Utils.findRequiredView(source, R.id.task_calendar_year_month, "field 'taskCalendarYearMonth' and method 'taskCalendarYearMonthOnClickBehavior'");
        target.taskCalendarYearMonth = Utils.castView(view, R.id.task_calendar_year_month, "field 'taskCalendarYearMonth'", AppCompatTextView.class);
        // The header view is kept here so unbind can detach its listener after the fragment's
        // field is cleared.
        this.yearMonthView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap triggers the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.taskCalendarYearMonthOnClickBehavior();
            }
        });
        target.fragTaskRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.frag_task_root_linear_layout, "field 'fragTaskRootLinearLayout'", ViewGroup.class);
        target.taskCalendarContent = Utils.findRequiredViewAsType(source, R.id.task_calendar_content, "field 'taskCalendarContent'", ViewGroup.class);
        target.taskCalendarCard = Utils.findRequiredViewAsType(source, R.id.task_calendar_card, "field 'taskCalendarCard'", ViewGroup.class);
        target.taskDetailContent = Utils.findRequiredViewAsType(source, R.id.task_detail_content, "field 'taskDetailContent'", ViewGroup.class);
        target.taskDetailCard = Utils.findRequiredViewAsType(source, R.id.task_detail_card, "field 'taskDetailCard'", ViewGroup.class);
        target.taskDetailText = Utils.findRequiredViewAsType(source, R.id.task_detail_text, "field 'taskDetailText'", AppCompatTextView.class);
        // The today control has no field on the fragment, so this binding holds the only reference
        // needed to unregister it.
        view = Utils.findRequiredView(source, R.id.calendar_go_to_today, "method 'gotoTodayOnclickBehavior'");
        this.goToTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoTodayOnclickBehavior();
            }
        });
        // Both strings are resolved once, at bind time, from the source view's context.
        Resources resources = source.getContext().getResources();
        target.finish = resources.getString(R.string.finished);
        target.timeout = resources.getString(R.string.time_out);
    }

    @Override
    public void unbind() {
        Fragment_TaskCalendar target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently
        // succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.taskCalendarView = null;
        target.taskCalendarYearMonth = null;
        target.fragTaskRootLinearLayout = null;
        target.taskCalendarContent = null;
        target.taskCalendarCard = null;
        target.taskDetailContent = null;
        target.taskDetailCard = null;
        target.taskDetailText = null;

        // The listeners capture the fragment, so detaching them stops these views from keeping it
        // reachable.
        this.yearMonthView.setOnClickListener(null);
        this.yearMonthView = null;
        this.goToTodayView.setOnClickListener(null);
        this.goToTodayView = null;
    }
}
