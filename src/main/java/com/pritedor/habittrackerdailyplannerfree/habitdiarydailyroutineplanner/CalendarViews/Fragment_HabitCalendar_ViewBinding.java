/*
 * Binds the habit calendar fragment's views and one string resource under a given root view. It
 * wires two click targets to fragment methods through debouncing listeners, which suppress rapid
 * repeat clicks. Each lookup throws when its id is missing or when the view has the wrong type.
 * unbind() nulls the bound view fields and removes both click listeners through views kept in this
 * class. It throws if called a second time and leaves checkedString as set.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Fragment_HabitCalendar_ViewBinding implements Unbinder {
  private Fragment_HabitCalendar target;

  /**
   * Held so unbind() can remove the click listener without relying on the target's field.
   */
  private View yearMonthView;

  private View goToTodayView;

  @UiThread
  public Fragment_HabitCalendar_ViewBinding(final Fragment_HabitCalendar target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a view of another class under this id fails here
    // rather than later.
    target.habitCalendarView = Utils.findRequiredViewAsType(source, R.id.habit_calendar_view, "field 'habitCalendarView'", CompactCalendarView.class);
    view = Utils.findRequiredView(source, R.id.habit_calendar_year_month, "field 'habitCalendarYearMonth' and method 'habitCalendarYearMonthOnClickBehavior'");
    target.habitCalendarYearMonth = Utils.castView(view, R.id.habit_calendar_year_month, "field 'habitCalendarYearMonth'", AppCompatTextView.class);
    yearMonthView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so the handler runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.habitCalendarYearMonthOnClickBehavior();
      }
    });
    target.fragHabitRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.frag_habit_root_linear_layout, "field 'fragHabitRootLinearLayout'", ViewGroup.class);
    target.habitCalendarContent = Utils.findRequiredViewAsType(source, R.id.habit_calendar_content, "field 'habitCalendarContent'", ViewGroup.class);
    target.habitCalendarCard = Utils.findRequiredViewAsType(source, R.id.habit_calendar_card, "field 'habitCalendarCard'", ViewGroup.class);
    target.habitDetailContent = Utils.findRequiredViewAsType(source, R.id.habit_detail_content, "field 'habitDetailContent'", ViewGroup.class);
    target.habitDetailCard = Utils.findRequiredViewAsType(source, R.id.habit_detail_card, "field 'habitDetailCard'", ViewGroup.class);
    target.habitDetailText = Utils.findRequiredViewAsType(source, R.id.habit_detail_text, "field 'habitDetailText'", AppCompatTextView.class);
    // No field keeps this view. goToTodayView is the only reference unbind() can use to clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.calendar_go_to_today, "method 'gotoTodayOnclickBehavior'");
    goToTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoTodayOnclickBehavior();
      }
    });
    // The string comes from the source view's context, so it matches that context's current
    // resource configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.checkedString = res.getString(R.string.checked);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_HabitCalendar target = this.target;
    // Guards against double unbinding, which would otherwise reach null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.habitCalendarView = null;
    target.habitCalendarYearMonth = null;
    target.fragHabitRootLinearLayout = null;
    target.habitCalendarContent = null;
    target.habitCalendarCard = null;
    target.habitDetailContent = null;
    target.habitDetailCard = null;
    target.habitDetailText = null;

    // Both listeners are cleared through the stored views so neither keeps the fragment reachable
    // after unbinding.
    yearMonthView.setOnClickListener(null);
    yearMonthView = null;
    goToTodayView.setOnClickListener(null);
    goToTodayView = null;
  }
}
