/*
 * Binds the habit-creation screen's views. The base binding runs first. Then the layout with id
 * habit_linear_layout is looked up under the given root and stored on the activity. unbind clears
 * that field before delegating to the base unbind. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base.Activity_BaseOperateHabit_ViewBinding;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_CreateNewHabit_ViewBinding extends Activity_BaseOperateHabit_ViewBinding {
  private Activity_CreateNewHabit target;

  public Activity_CreateNewHabit_ViewBinding(Activity_CreateNewHabit target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_CreateNewHabit_ViewBinding(Activity_CreateNewHabit target, View source) {
    super(target, source);

    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.habit_linear_layout, "field 'linearLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    Activity_CreateNewHabit target = this.target;
    // A second unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;

    super.unbind();
  }
}
