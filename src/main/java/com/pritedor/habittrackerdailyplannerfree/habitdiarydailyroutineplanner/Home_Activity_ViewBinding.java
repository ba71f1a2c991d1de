/*
 * Connects three floating buttons in a Home_Activity's view tree to that activity's click methods,
 * and later undoes the connection. The constructor looks up each required view, keeps it in a
 * field and attaches a debouncing listener that calls the matching method on the target. unbind
 * detaches those listeners and clears every reference, and it may run only once per instance.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Home_Activity_ViewBinding implements Unbinder {
  private Home_Activity target;

  private View fabTasksView;
  private View fabHabitsView;
  private View fabTimeLeftView;

  /**
   * With no source view given, this searches the activity's whole window decor, so its content
   * view with all three ids must already be set.
   */
  public Home_Activity_ViewBinding(Home_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Home_Activity_ViewBinding(final Home_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_tasks, "method 'fabTasksOnClickBehavior'");
    fabTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabTasksOnClickBehavior();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_habits, "method 'fabHabitsOnClickBehavior'");
    fabHabitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabHabitsOnClickBehavior();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_time_left, "method 'fabTimeLeftOnClickBehavior'");
    fabTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabTimeLeftOnClickBehavior();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: a second unbind throws here instead of reaching the view
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fabTasksView.setOnClickListener(null);
    fabTasksView = null;
    fabHabitsView.setOnClickListener(null);
    fabHabitsView = null;
    fabTimeLeftView.setOnClickListener(null);
    fabTimeLeftView = null;
  }
}
