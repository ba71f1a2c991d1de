package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the habit tab. Check in records today (yyyyMMdd) and keeps the row, until the check-ins reach
 * the number asked for (have_record_all reaching need_record_all): then the habit is finished and its row
 * leaves the list. Delete removes the habit and its row.
 */
public class Adapter_HabitRecycler extends Adapter_ItemRecycler<Habit> {

    public Adapter_HabitRecycler() {
        this(new ArrayList<Habit>(), null);
    }

    public Adapter_HabitRecycler(List<Habit> habits, FragmentActivity activity) {
        super(habits, activity, R.layout.row_habit);
    }

    @Override
    void bind(final ViewHolder holder, Habit habit) {
        holder.title.setText(habit.getTitle());
        holder.detail.setText(activity.getString(R.string.home_row_check_ins, habit.getRecordnumber(), habit.getNeednumber()));
        holder.itemView.findViewById(R.id.row_check_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                Habit clicked = items.get(position);
                clicked.checkIn(Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())));
                if (clicked.getHave_record_all() >= clicked.getNeed_record_all()) {
                    finish(clicked);
                    removeRow(position);
                    return;
                }
                app().get_habit_manager().updateObject(clicked);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    void finish(Habit habit) {
        habit.setState(2);
        app().get_habit_manager().updateObject(habit);
    }

    @Override
    void delete(Habit habit) {
        app().get_habit_manager().removeObject(habit);
    }
}
