/*
 * Binds a timeline screen's views and a text resource to fields of an Activity_Timeline. The
 * constructor looks up three required views under a root view, casts each to its expected type and
 * stores it on the target, then loads one string resource. unbind clears the view fields and
 * detaches the target.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_Timeline_ViewBinding implements Unbinder {
  private Activity_Timeline target;

  public Activity_Timeline_ViewBinding(Activity_Timeline target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Timeline_ViewBinding(Activity_Timeline target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.timeline_toolbar, "field 'toolbar'", Toolbar.class);
    target.timelineRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeline_recycler_view, "field 'timelineRecyclerView'", RecyclerView.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.timeline_place_holder, "field 'placeHolder'", ViewGroup.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read through the source view's context; unbind does not clear it.
    target.timeout = res.getString(R.string.time_out);
  }

  @Override
  public void unbind() {
    Activity_Timeline target = this.target;
    // Clearing this.target first makes a second unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.timelineRecyclerView = null;
    target.placeHolder = null;
  }
}
