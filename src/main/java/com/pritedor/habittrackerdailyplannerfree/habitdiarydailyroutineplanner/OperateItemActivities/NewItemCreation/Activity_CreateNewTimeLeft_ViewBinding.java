/*
 * Binds the time-left creation screen's views. The base binding runs, then the LinearLayoutCompat
 * with id time_left_linear_layout is found under the root and stored on the activity. unbind
 * clears that field and the target reference, so a second call throws, and only then hands over to
 * the base unbind.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.NewItemCreation;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base.Activity_BaseOperateTimeLeft_ViewBinding;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_CreateNewTimeLeft_ViewBinding extends Activity_BaseOperateTimeLeft_ViewBinding {
  private Activity_CreateNewTimeLeft target;

  public Activity_CreateNewTimeLeft_ViewBinding(Activity_CreateNewTimeLeft target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_CreateNewTimeLeft_ViewBinding(Activity_CreateNewTimeLeft target, View source) {
    super(target, source);

    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.time_left_linear_layout, "field 'linearLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    Activity_CreateNewTimeLeft target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass's own field is cleared before super.unbind, which is the reverse of the
    // constructor's order.
    target.linearLayout = null;

    super.unbind();
  }
}
