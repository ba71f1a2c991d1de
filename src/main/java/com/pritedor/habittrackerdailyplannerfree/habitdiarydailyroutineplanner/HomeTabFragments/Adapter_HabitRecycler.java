package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the habit tab. Check in records today (yyyyMMdd) and keeps the row; delete removes the
 * habit and its row.
 */
public class Adapter_HabitRecycler extends RecyclerView.Adapter<Adapter_HabitRecycler.ViewHolder> {
    private final List<Habit> habits;
    private final FragmentActivity activity;

    public Adapter_HabitRecycler() {
        this(new ArrayList<Habit>(), null);
    }

    public Adapter_HabitRecycler(List<Habit> habits, FragmentActivity activity) {
        this.habits = habits;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_habit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Habit habit = habits.get(position);
        holder.title.setText(habit.getTitle());
        holder.detail.setText(activity.getString(R.string.home_row_check_ins, habit.getRecordnumber(), habit.getNeednumber()));
        holder.itemView.findViewById(R.id.row_check_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Habit clicked = habits.get(holder.getAdapterPosition());
                clicked.checkIn(Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())));
                manager().updateObject(clicked);
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.itemView.findViewById(R.id.row_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager().removeObject(habits.get(holder.getAdapterPosition()));
                removeRow(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return habits.size();
    }

    private Manager_Habit manager() {
        return ((MyApplication) activity.getApplication()).get_habit_manager();
    }

    private void removeRow(int position) {
        habits.remove(position);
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
