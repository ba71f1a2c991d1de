package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the task tab. Finish sets state 2 (the task stays stored) and delete removes it; either
 * way the row leaves the list.
 */
public class Adapter_TaskRecycler extends RecyclerView.Adapter<Adapter_TaskRecycler.ViewHolder> {
    private final List<Task> tasks;
    private final FragmentActivity activity;

    public Adapter_TaskRecycler() {
        this(new ArrayList<Task>(), null);
    }

    public Adapter_TaskRecycler(List<Task> tasks, FragmentActivity activity) {
        this.tasks = tasks;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Task task = tasks.get(position);
        holder.title.setText(task.getTitle());
        holder.detail.setText(activity.getString(R.string.home_row_due, task.getEndDate()));
        holder.itemView.findViewById(R.id.row_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Task clicked = tasks.get(holder.getAdapterPosition());
                clicked.setState(2);
                manager().updateObject(clicked);
                removeRow(holder.getAdapterPosition());
            }
        });
        holder.itemView.findViewById(R.id.row_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager().removeObject(tasks.get(holder.getAdapterPosition()));
                removeRow(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    private Manager_Task manager() {
        return ((MyApplication) activity.getApplication()).get_task_manager();
    }

    private void removeRow(int position) {
        tasks.remove(position);
        notifyItemRemoved(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            detail = itemView.findViewById(R.id.row_detail);
        }
    }
}
