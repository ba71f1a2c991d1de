/*
 * Base binding shared by the habit and task bindings. It attaches the activity's toolbar and reads
 * the reveal-animation duration and the snackbar timeout integers from resources into the
 * activity. Subclass constructors call it first, and their unbind methods call its unbind last.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_BaseOperateItem_ViewBinding implements Unbinder{
    private Activity_BaseOperateItem target;

    public Activity_BaseOperateItem_ViewBinding(Activity_BaseOperateItem target) {
        this(target, target.getWindow().getDecorView());
    }

    public Activity_BaseOperateItem_ViewBinding(Activity_BaseOperateItem target, View source) {
        this.target = target;

        // A required lookup: a layout without this id makes construction fail instead of leaving
        // toolbar null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.create_new_item_toolbar, "field 'toolbar'", Toolbar.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // Obtain the time for the reveal animation
        target.revealTime = res.getInteger(R.integer.reveal_time);

        // Obtain the snack bar display time
        target.snackBarTimeout = res.getInteger(R.integer.snack_bar_timeout);

    }

    @Override
    public void unbind() {
        Activity_BaseOperateItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any second unbind throw at the
        // check above.
        this.target = null;

        target.toolbar = null;
    }
}
