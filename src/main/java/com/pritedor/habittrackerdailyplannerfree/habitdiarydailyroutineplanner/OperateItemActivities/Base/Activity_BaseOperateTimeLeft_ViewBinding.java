/*
 * Binds an Activity_BaseOperateTimeLeft to its layout by looking up view IDs under a root view,
 * wiring listeners on the two date inputs, and loading message strings. The constructor lets the
 * superclass bind first, then fills the target's fields, connects click and focus events to target
 * methods, and reads resources. unbind reverses this in the opposite order and clears this class's
 * state before calling the superclass, so a second unbind on this binding throws.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_BaseOperateTimeLeft_ViewBinding extends Activity_BaseOperateItem_ViewBinding {
  /**
   * Doubles as the bound/unbound flag: unbind nulls it, and a null value means the bindings are
   * already cleared.
   */
  private Activity_BaseOperateTimeLeft target;

  /**
   * Kept apart from the target's field so unbind can still detach the listeners after that field
   * is nulled.
   */
  private View dueDateContentView;

  private View startDateContentView;

  public Activity_BaseOperateTimeLeft_ViewBinding(Activity_BaseOperateTimeLeft target) {
    // Uses the window's decor view as the lookup root, so the layout must already be on the
    // window, or findRequiredView throws for the first missing ID.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_BaseOperateTimeLeft_ViewBinding(Activity_BaseOperateTimeLeft target,
      View source) {
    // The superclass binds its own views before this class adds the time-left fields.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.create_new_item_toolbar, "field 'toolbar'", Toolbar.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", TextInputEditText.class);
    View view;
    // The description string appears in the exception raised when the ID is absent, naming every
    // binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.time_left_from_date_content, "field 'startDateContent', method 'timeLeftStartDateOnClickBehavior', and method 'timeLeftFromDateOnFocusBehavior'");
    target.startDateContent = Utils.castView(view, R.id.time_left_from_date_content, "field 'startDateContent'", TextInputEditText.class);
    startDateContentView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.timeLeftStartDateOnClickBehavior();
      }
    });
    // Forwards both the view and its focus state, so the target can act on focus gain as well as
    // on clicks.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean inFocus) {
        target.timeLeftFromDateOnFocusBehavior(focusedView, inFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_left_due_date_content, "field 'dueDateContent', method 'timeLeftDueDateOnClickBehavior', and method 'timeLeftDueDateOnFocusBehavior'");
    target.dueDateContent = Utils.castView(view, R.id.time_left_due_date_content, "field 'dueDateContent'", TextInputEditText.class);
    dueDateContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.timeLeftDueDateOnClickBehavior();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean inFocus) {
        target.timeLeftDueDateOnFocusBehavior(focusedView, inFocus);
      }
    });
    target.descriptionContent = Utils.findRequiredViewAsType(source, R.id.time_left_description_content, "field 'descriptionContent'", TextInputEditText.class);
    target.timeLeftImportance = Utils.findRequiredViewAsType(source, R.id.time_left_importance_seek_bar, "field 'timeLeftImportance'", AppCompatSeekBar.class);

    // Strings come from the root view's context and are read once at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleNotSet = res.getString(R.string.snack_title_not_set);
    target.dateNotSet = res.getString(R.string.snack_date_not_set);
    target.timeNotSet = res.getString(R.string.snack_time_not_set);
    target.setSnack = res.getString(R.string.snack_op_set);
    target.hasPassed = res.getString(R.string.snack_time_passed);
    target.startBeforeDue = res.getString(R.string.snack_start_before_due);
  }

  @Override
  public void unbind() {
    Activity_BaseOperateTimeLeft target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputTitle = null;
    target.startDateContent = null;
    target.dueDateContent = null;
    target.descriptionContent = null;
    target.timeLeftImportance = null;

    // Listeners are removed through the stored views because the target's fields were nulled just
    // above.
    startDateContentView.setOnClickListener(null);
    startDateContentView.setOnFocusChangeListener(null);
    startDateContentView = null;
    dueDateContentView.setOnClickListener(null);
    dueDateContentView.setOnFocusChangeListener(null);
    dueDateContentView = null;

    // The superclass is unbound last, after this class has released its own views.
    super.unbind();
  }
}
