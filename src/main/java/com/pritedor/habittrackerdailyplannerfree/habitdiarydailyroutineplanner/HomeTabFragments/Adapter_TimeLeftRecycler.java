package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the time-left tab; delete removes the countdown and its row.
 */
public class Adapter_TimeLeftRecycler extends RecyclerView.Adapter<Adapter_TimeLeftRecycler.ViewHolder> {
    private final List<TimeLeft> timeLefts;
    private final FragmentActivity activity;

    public Adapter_TimeLeftRecycler() {
        this(new ArrayList<TimeLeft>(), null);
    }

    public Adapter_TimeLeftRecycler(List<TimeLeft> timeLefts, FragmentActivity activity) {
        this.timeLefts = timeLefts;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_time_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        TimeLeft timeLeft = timeLefts.get(position);
        holder.title.setText(timeLeft.getTitle());
        holder.detail.setText(activity.getString(R.string.home_row_dates, timeLeft.getBeginDate(), timeLeft.getEndDate()));
        holder.itemView.findViewById(R.id.row_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager().removeObject(timeLefts.get(holder.getAdapterPosition()));
                removeRow(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeLefts.size();
    }

    private Manager_TimeLeft manager() {
        return ((MyApplication) activity.getApplication()).get_time_left_manager();
    }

    private void removeRow(int position) {
        timeLefts.remove(position);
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
