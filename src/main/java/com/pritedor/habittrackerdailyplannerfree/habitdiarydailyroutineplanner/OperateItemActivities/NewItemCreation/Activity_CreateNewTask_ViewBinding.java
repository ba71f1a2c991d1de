/*
 * Binds the task-creation screen's views in the same way. After the base binding, the layout with
 * id task_linear_layout is found under the root view and stored as a plain LinearLayout. The root
 * is the window's decor view by default. unbind nulls the layout before the base unbind runs.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base.Activity_BaseOperateTask_ViewBinding;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_CreateNewTask_ViewBinding extends Activity_BaseOperateTask_ViewBinding {
  private Activity_CreateNewTask target;

  public Activity_CreateNewTask_ViewBinding(Activity_CreateNewTask target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_CreateNewTask_ViewBinding(Activity_CreateNewTask target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a LinearLayout, so the layout
    // file must contain it.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.task_linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Activity_CreateNewTask target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;

    super.unbind();
  }
}
