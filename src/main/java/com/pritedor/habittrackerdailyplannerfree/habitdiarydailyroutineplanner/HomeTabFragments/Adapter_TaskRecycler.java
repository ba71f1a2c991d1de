package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
    void bind(final ViewHolder holder, Task task) {
        holder.title.setText(task.getTitle());
        holder.detail.setText(activity.getString(R.string.home_row_due, task.getEndDate()));
        holder.itemView.findViewById(R.id.row_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                Task clicked = items.get(position);
                clicked.setState(2);
                app().get_task_manager().updateObject(clicked);
                removeRow(position);
            }
        });
    }

    @Override
    void delete(Task task) {
        app().get_task_manager().removeObject(task);
    }
}
