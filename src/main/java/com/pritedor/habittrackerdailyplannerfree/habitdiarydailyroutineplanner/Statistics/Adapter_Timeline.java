/*
 * Binds the timeline items to rows of timeline_list_item. Each Item is a fixed snapshot built by
 * Activity_Timeline. ViewHolder looks up the four text views once for each inflated row, and
 * onBindViewHolder fills them from the item at that position. It joins both dates through a format
 * string, or shows only the begin date when there is no end.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.List;

/**
 * Rows of the timeline: kind, title, dates and, for items past due and not finished, the time-out mark.
 */
public class Adapter_Timeline extends RecyclerView.Adapter<Adapter_Timeline.ViewHolder> {

    /**
     * One task, habit or time-left as the timeline shows it.
     */
    public static class Item {
        final String kind;
        final String title;
        final String beginDate;
        final String endDate;
        /**
         * Decided once when the item is built, so the mark doesn't change while the screen stays
         * open.
         */
        final boolean timeOut;

        Item(String kind, String title, String beginDate, String endDate, boolean timeOut) {
            this.kind = kind;
            this.title = title;
            this.beginDate = beginDate;
            this.endDate = endDate;
            this.timeOut = timeOut;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView kind;
        final AppCompatTextView title;
        final AppCompatTextView dates;
        final AppCompatTextView timeOut;

        ViewHolder(View view) {
            super(view);
            kind = view.findViewById(R.id.timeline_item_kind);
            title = view.findViewById(R.id.timeline_item_title);
            dates = view.findViewById(R.id.timeline_item_dates);
            timeOut = view.findViewById(R.id.timeline_item_time_out);
        }
    }

    /**
     * The list is kept as given, not copied, so any later change to it needs a notify call on this
     * adapter before the view shows it.
     */
    private final List<Item> items;
    private final String timeout;

    public Adapter_Timeline(List<Item> items, String timeout) {
        this.items = items;
        this.timeout = timeout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.kind.setText(item.kind);
        holder.title.setText(item.title);
        // A habit has no end date ("").
        holder.dates.setText(item.endDate == null || item.endDate.isEmpty() ? item.beginDate
                : holder.itemView.getContext().getString(R.string.timeline_dates, item.beginDate, item.endDate));
        // Rows are recycled, so the mark is cleared with "" rather than left alone; otherwise a
        // reused row could keep an earlier item's time-out text.
        holder.timeOut.setText(item.timeOut ? timeout : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
