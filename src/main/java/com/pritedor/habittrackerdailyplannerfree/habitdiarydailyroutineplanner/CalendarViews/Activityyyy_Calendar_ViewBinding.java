/*
 * Looks up the calendar screen's views by id, stores them in the activity's fields, and forwards
 * spinner selections to the activity's spinnerSelectedBehavior. The one-argument constructor
 * searches the whole window through its decor view. unbind() nulls every bound field and removes
 * the spinner listener, and may run only once per binding.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activityyyy_Calendar_ViewBinding implements Unbinder {
  private Activityyyy_Calendar target;

  /**
   * Kept apart from target.spinner so unbind() can still reach the spinner after that field has
   * been nulled.
   */
  private View spinnerView;

  @UiThread
  public Activityyyy_Calendar_ViewBinding(Activityyyy_Calendar target) {
    // The decor view holds the whole window, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activityyyy_Calendar_ViewBinding(final Activityyyy_Calendar target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.calendar_toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_spinner, "field 'spinner' and method 'spinnerSelectedBehavior'");
    target.spinner = Utils.castView(view, R.id.toolbar_spinner, "field 'spinner'", AppCompatSpinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.spinnerSelectedBehavior(parent, itemView, position, id);
      }

      // Left empty, so a cleared selection never reaches the activity.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.calendarViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.calendar_view_linear_layout, "field 'calendarViewLinearLayout'", LinearLayoutCompat.class);
    target.taskCalendarFrag = Utils.findRequiredView(source, R.id.task_calendar_fragment, "field 'taskCalendarFrag'");
    target.habitCalendarFrag = Utils.findRequiredView(source, R.id.habit_calendar_fragment, "field 'habitCalendarFrag'");
    target.timeLeftCalendarFrag = Utils.findRequiredView(source, R.id.time_left_calendar_fragment, "field 'timeLeftCalendarFrag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Activityyyy_Calendar target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinner = null;
    target.calendarViewLinearLayout = null;
    target.taskCalendarFrag = null;
    target.habitCalendarFrag = null;
    target.timeLeftCalendarFrag = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;
  }
}
