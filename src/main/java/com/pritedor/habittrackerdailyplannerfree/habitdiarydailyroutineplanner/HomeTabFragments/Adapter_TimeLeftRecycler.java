package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import androidx.fragment.app.FragmentActivity;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.List;

/**
 * Rows of the time-left tab. Finish sets state 2 (the countdown stays stored) and delete removes it;
 * either way the row leaves the list.
 */
public class Adapter_TimeLeftRecycler extends Adapter_ItemRecycler<TimeLeft> {

    public Adapter_TimeLeftRecycler(List<TimeLeft> timeLefts, FragmentActivity activity) {
        super(timeLefts, activity, R.layout.row_time_left);
    }

    @Override
    void bind(ViewHolder holder, TimeLeft timeLeft) {
        holder.title.setText(timeLeft.getTitle());
        holder.detail.setText(activity.getString(R.string.home_row_dates, timeLeft.getBeginDate(), timeLeft.getEndDate()));
    }

    @Override
    void finish(TimeLeft timeLeft) {
        timeLeft.setState(2);
        app().get_time_left_manager().updateObject(timeLeft);
    }

    @Override
    void delete(TimeLeft timeLeft) {
        app().get_time_left_manager().removeObject(timeLeft);
    }
}
