/*
 * Copies an Activity_Statistics screen's views, a click handler and two strings from a view tree
 * into the activity's fields, and clears them again on unbind. The constructor looks up each view
 * by id, casts it to the expected class and stores it on the activity. It keeps the toggle button
 * so that unbind can later remove its listener. unbind works once: it nulls target first, so a
 * second call throws.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_Statistics_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and also serves as the already-unbound marker.
     */
    private Activity_Statistics target;

    /**
     * Held only so unbind can detach the click listener set below.
     */
    private View toggleSummaryButtonView;

    public Activity_Statistics_ViewBinding(Activity_Statistics target) {
        // Searches from the window's decor view, so every id below must exist in the activity's
        // current layout.
        this(target, target.getWindow().getDecorView());
    }

    public Activity_Statistics_ViewBinding(final Activity_Statistics target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another class. The
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.statistics_toolbar, "field 'toolbar'", Toolbar.class);
        target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.statistics_root_linear_layout, "field 'rootLinearLayout'", ViewGroup.class);
        target.totalRelativeLayout = Utils.findRequiredViewAsType(source, R.id.statistics_total_relative_layout, "field 'totalRelativeLayout'", ViewGroup.class);
        target.totalGrid = Utils.findRequiredViewAsType(source, R.id.total_grid, "field 'totalGrid'", ViewGroup.class);
        target.placeHolder = Utils.findRequiredViewAsType(source, R.id.statistics_place_holder, "field 'placeHolder'", ViewGroup.class);
        target.achievementCard = Utils.findRequiredViewAsType(source, R.id.achievement_card, "field 'achievementCard'", ViewGroup.class);
        target.totalDescriptionView = Utils.findRequiredViewAsType(source, R.id.total_description, "field 'totalDescriptionView'", AppCompatTextView.class);
        target.taskCountView = Utils.findRequiredViewAsType(source, R.id.task_count, "field 'taskCountView'", AppCompatTextView.class);
        target.habitCountView = Utils.findRequiredViewAsType(source, R.id.habit_count, "field 'habitCountView'", AppCompatTextView.class);
        target.timeLeftCountView = Utils.findRequiredViewAsType(source, R.id.time_left_count, "field 'timeLeftCountView'", AppCompatTextView.class);
        target.achievementListView = Utils.findRequiredViewAsType(source, R.id.achievement_list, "field 'achievementListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.toggle_summary_button, "method 'toggleSummaryButtonOnClickBehavior'");
        toggleSummaryButtonView = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toggleSummaryButtonOnClickBehavior();
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // Resolved once from the source view's context. unbind leaves these two strings in place.
        target.currentTotalString = resources.getString(R.string.statistics_total_description);
        target.finishedTotalString = resources.getString(R.string.statistics_finished_description);
    }

    @Override
    public void unbind() {
        Activity_Statistics target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        target.toolbar = null;
        target.rootLinearLayout = null;
        target.totalRelativeLayout = null;
        target.totalGrid = null;
        target.placeHolder = null;
        target.achievementCard = null;
        target.totalDescriptionView = null;
        target.taskCountView = null;
        target.habitCountView = null;
        target.timeLeftCountView = null;
        target.achievementListView = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        toggleSummaryButtonView.setOnClickListener(null);
        toggleSummaryButtonView = null;
    }
}
