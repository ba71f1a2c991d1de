package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import androidx.fragment.app.FragmentActivity;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the task tab. Finish sets state 2 (the task stays stored) and delete removes it; either
 * way the row leaves the list.
 */
public class Adapter_TaskRecycler extends Adapter_ItemRecycler<Task> {

    public Adapter_TaskRecycler() {
        this(new ArrayList<Task>(), null);
    }

    public Adapter_TaskRecycler(List<Task> tasks, FragmentActivity activity) {
        super(tasks, activity, R.layout.row_task);
    }

    @Override
    void bind(ViewHolder holder, Task task) {
        holder.title.setText(task.getTitle());
        holder.detail.setText(activity.getString(R.string.home_row_due, task.getEndDate()));
    }

    @Override
    void finish(Task task) {
        task.setState(2);
        app().get_task_manager().updateObject(task);
    }

    @Override
    void delete(Task task) {
        app().get_task_manager().removeObject(task);
    }
}
