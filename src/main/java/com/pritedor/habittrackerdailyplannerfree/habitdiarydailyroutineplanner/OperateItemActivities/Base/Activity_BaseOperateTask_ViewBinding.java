/*
 * Binds a task-editing activity to its layout on top of the base toolbar and timing values. It
 * stores the title, due-date, due-time, description and importance widgets in the activity. It
 * sends clicks and focus changes on the two due fields to the activity's date and time handlers,
 * and loads the snackbar messages from resources. The two due fields are also kept in this
 * binding, so unbind can detach their listeners before the base binding finishes cleanup.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_BaseOperateTask_ViewBinding extends Activity_BaseOperateItem_ViewBinding {
    private Activity_BaseOperateTask target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first but still needs these
     * views to remove their listeners.
     */
    private View dueDateContentView;
    private View dueTimeContentView;

    public Activity_BaseOperateTask_ViewBinding(Activity_BaseOperateTask target) {
        this(target, target.getWindow().getDecorView());
    }

    public Activity_BaseOperateTask_ViewBinding(Activity_BaseOperateTask target, View source) {
        super(target, source);

        this.target = target;

        target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", TextInputEditText.class);

        // Task date content methods: OnClick / OnFocusChange
        View view = Utils.findRequiredView(source, R.id.task_due_date_content, "field 'dueDateContent', method 'taskDueDateOnClickBehavior', and method 'taskDueDateOnFocusBehavior'");
        // The view is found untyped once and then cast, so the same instance gets both listeners;
        // a wrong widget type in the layout fails at this cast.
        target.dueDateContent = Utils.castView(view, R.id.task_due_date_content, "field 'dueDateContent'", TextInputEditText.class);
        dueDateContentView = view;

        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not call the date handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.taskDueDateOnClickBehavior();
            }
        });

        // Passes the view and its new focus state through, so the activity can react both when the
        // field gains focus and when it loses it.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean inFocus) {
                target.taskDueDateOnFocusBehavior(focusedView, inFocus);
            }
        });

        // Task time content methods: OnClick / OnFocusChange
        view = Utils.findRequiredView(source, R.id.task_due_time_content, "field 'dueTimeContent', method 'taskDueTimeOnClickBehavior', and method 'taskDueTimeOnFocusBehavior'");
        // Same pattern as the due-date field, wired to the time handlers.
        target.dueTimeContent = Utils.castView(view, R.id.task_due_time_content, "field 'dueTimeContent'", TextInputEditText.class);
        dueTimeContentView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.taskDueTimeOnClickBehavior();
            }
        });

        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean inFocus) {
                target.taskDueTimeOnFocusBehavior(focusedView, inFocus);
            }
        });

        target.descriptionContent = Utils.findRequiredViewAsType(source, R.id.task_description_content, "field 'descriptionContent'", TextInputEditText.class);
        target.taskImportance = Utils.findRequiredViewAsType(source, R.id.task_importance_seek_bar, "field 'taskImportance'", AppCompatSeekBar.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        target.titleNotSet = res.getString(R.string.snack_title_not_set); // Snack title if inputTitle not set
        target.dateNotSet = res.getString(R.string.snack_date_not_set);   // Snack title if the due date is not set
        target.timeNotSet = res.getString(R.string.snack_time_not_set);   // Snack title if the due time is not set
        target.setSnack = res.getString(R.string.snack_op_set);           // Snack title if the task is successfully set
        target.hasPassed = res.getString(R.string.snack_time_passed);     // Snack title if the task's due time has passed
    }

    @Override
    public void unbind() {
        Activity_BaseOperateTask target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes a second unbind throw above before any listener is
        // touched.
        this.target = null;

        target.inputTitle = null;
        target.dueDateContent = null;
        target.dueTimeContent = null;
        target.descriptionContent = null;
        target.taskImportance = null;

        // Removing both listeners drops the anonymous callbacks that capture the activity, so the
        // view no longer calls into it after cleanup.
        dueDateContentView.setOnClickListener(null);
        dueDateContentView.setOnFocusChangeListener(null);
        dueDateContentView = null;

        dueTimeContentView.setOnClickListener(null);
        dueTimeContentView.setOnFocusChangeListener(null);
        dueTimeContentView = null;

        // The base unbind then clears the toolbar and its own target reference.
        super.unbind();
    }
}
