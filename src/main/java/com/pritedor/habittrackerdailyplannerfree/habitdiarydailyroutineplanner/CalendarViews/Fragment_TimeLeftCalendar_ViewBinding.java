/*
 * Wires a fragment's view fields, click handlers and unit strings to a root view, then releases
 * them. The constructor looks up each required view by id in `source`, casts it to the type the
 * fragment field expects, and stores it in that field. It gives the three buttons click listeners
 * and the list an item-click listener, each forwarding to a method on the fragment. The views that
 * carry listeners are also kept in private fields so `unbind` can detach the listeners after the
 * fragment's own fields are nulled. `unbind` may run only once per binding.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Fragment_TimeLeftCalendar_ViewBinding implements Unbinder {
  /**
   * Becomes null in `unbind`, and that null marks the bindings as cleared, so a second `unbind`
   * call throws.
   */
  private Fragment_TimeLeftCalendar target;

  /**
   * Each `view*` field keeps its own reference to a view with a listener, because `unbind` nulls
   * the fragment's field before detaching the listener.
   */
  private View viewChooseButton;

  private View viewBarCanvasButton;

  private View viewGridCanvasButton;

  private View viewTimeLeftList;

  /**
   * Precondition: `source` must contain every id below with a compatible view type. Otherwise the
   * lookup fails with an error built from the description string passed with that id.
   */
  public Fragment_TimeLeftCalendar_ViewBinding(final Fragment_TimeLeftCalendar target,
      View source) {
    this.target = target;

    View view;
    // `view` is reused for each view that needs both a field and a listener. Its description names
    // both, so a lookup failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.choose_a_time_left_button, "field 'chooseButton' and method 'chooseButtonOnClickBehavior'");
    target.chooseButton = Utils.castView(view, R.id.choose_a_time_left_button, "field 'chooseButton'", AppCompatButton.class);
    viewChooseButton = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls `chooseButtonOnClickBehavior` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseButtonOnClickBehavior();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bar_canvas_button, "field 'barCanvasButton' and method 'showBarOnClick'");
    target.barCanvasButton = Utils.castView(view, R.id.view_bar_canvas_button, "field 'barCanvasButton'", AppCompatButton.class);
    viewBarCanvasButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showBarOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_grid_canvas_button, "field 'gridCanvasButton' and method 'showGridOnClick'");
    target.gridCanvasButton = Utils.castView(view, R.id.view_grid_canvas_button, "field 'gridCanvasButton'", AppCompatButton.class);
    viewGridCanvasButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showGridOnClick();
      }
    });
    // Views without listeners are looked up and cast in one call. No private reference is kept for
    // them because there is nothing to detach later.
    target.choiceCard = Utils.findRequiredViewAsType(source, R.id.time_left_choice_card, "field 'choiceCard'", CardView.class);
    target.calendarCard = Utils.findRequiredViewAsType(source, R.id.time_left_calendar_card, "field 'calendarCard'", CardView.class);
    target.detailCard = Utils.findRequiredViewAsType(source, R.id.time_left_detail_card, "field 'detailCard'", CardView.class);
    target.fragTimeLeftRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.frag_time_left_root_linear_layout, "field 'fragTimeLeftRootLinearLayout'", ViewGroup.class);
    target.timeLeftCalendarContent = Utils.findRequiredViewAsType(source, R.id.time_left_calendar_content, "field 'timeLeftCalendarContent'", ViewGroup.class);
    target.timeLeftBarContent = Utils.findRequiredViewAsType(source, R.id.time_left_bar_content, "field 'timeLeftBarContent'", ViewGroup.class);
    target.timeLeftGridContent = Utils.findRequiredViewAsType(source, R.id.time_left_grid_content, "field 'timeLeftGridContent'", ViewGroup.class);
    target.timeLeftDetailContent = Utils.findRequiredViewAsType(source, R.id.time_left_detail_content, "field 'timeLeftDetailContent'", ViewGroup.class);
    // The list takes an item-click listener rather than a plain click listener. That is why the
    // stored view is cast to `AdapterView` before the listener is set.
    view = Utils.findRequiredView(source, R.id.time_left_choice_list, "field 'timeLeftListView' and method 'listOnItemClickBehavior'");
    target.timeLeftListView = Utils.castView(view, R.id.time_left_choice_list, "field 'timeLeftListView'", ListView.class);
    viewTimeLeftList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Passes the parent, row view, position and row id through unchanged, so the fragment gets
        // the same arguments the list reported.
        target.listOnItemClickBehavior(parent, itemView, position, id);
      }
    });
    target.percentageText = Utils.findRequiredViewAsType(source, R.id.time_left_percentage_text, "field 'percentageText'", AppCompatTextView.class);
    target.timeLeftTitle = Utils.findRequiredViewAsType(source, R.id.time_left_title, "field 'timeLeftTitle'", AppCompatTextView.class);
    target.timeLeftSubheading = Utils.findRequiredViewAsType(source, R.id.time_left_subheading, "field 'timeLeftSubheading'", AppCompatTextView.class);
    target.timeLeftDescription = Utils.findRequiredViewAsType(source, R.id.time_left_description, "field 'timeLeftDescription'", AppCompatTextView.class);
    target.timeLeftDetail = Utils.findRequiredViewAsType(source, R.id.time_left_detail, "field 'timeLeftDetail'", AppCompatTextView.class);
    // The layout must declare these ids as the project's own canvas view classes, or the cast
    // fails at bind time.
    target.barCanvas = Utils.findRequiredViewAsType(source, R.id.time_left_bar_canvas, "field 'barCanvas'", ViewBar_Canvas.class);
    target.gridCanvas = Utils.findRequiredViewAsType(source, R.id.time_left_grid_canvas, "field 'gridCanvas'", ViewGrid_Canvas.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.time_left_scale_seek_bar, "field 'seekBar'", AppCompatSeekBar.class);

    // Strings are resolved once, from the context of `source`, when binding. `unbind` leaves them
    // in place because they hold no view references.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.rightArrow = res.getString(R.string.right_arrow);
    target.unitYearString = res.getString(R.string.unit_year);
    target.unitMonthString = res.getString(R.string.unit_month);
    target.unitWeekString = res.getString(R.string.unit_week);
    target.unitDayString = res.getString(R.string.unit_day);
    target.unitHourString = res.getString(R.string.unit_hour);
  }

  @Override
  public void unbind() {
    Fragment_TimeLeftCalendar target = this.target;
    // Guards against a double `unbind`: the second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first marks the binding as spent before the fields are released.
    this.target = null;

    target.chooseButton = null;
    target.barCanvasButton = null;
    target.gridCanvasButton = null;
    target.choiceCard = null;
    target.calendarCard = null;
    target.detailCard = null;
    target.fragTimeLeftRootLinearLayout = null;
    target.timeLeftCalendarContent = null;
    target.timeLeftBarContent = null;
    target.timeLeftGridContent = null;
    target.timeLeftDetailContent = null;
    target.timeLeftListView = null;
    target.percentageText = null;
    target.timeLeftTitle = null;
    target.timeLeftSubheading = null;
    target.timeLeftDescription = null;
    target.timeLeftDetail = null;
    target.barCanvas = null;
    target.gridCanvas = null;
    target.seekBar = null;

    // Listeners are removed from the button and list views so those views no longer hold the
    // anonymous listeners, which capture the fragment. The list's item-click listener is cleared
    // the same way just before `viewTimeLeftList` is nulled.
    viewChooseButton.setOnClickListener(null);
    viewChooseButton = null;
    viewBarCanvasButton.setOnClickListener(null);
    viewBarCanvasButton = null;
    viewGridCanvasButton.setOnClickListener(null);
    viewGridCanvasButton = null;
    ((AdapterView<?>) viewTimeLeftList).setOnItemClickListener(null);
    viewTimeLeftList = null;
  }
}
