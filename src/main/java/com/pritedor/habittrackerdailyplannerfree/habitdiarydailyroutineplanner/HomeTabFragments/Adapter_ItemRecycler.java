package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.List;

/**
 * What the three home tabs' adapters share: a row with a title, a detail line and a delete button.
 * Delete removes the item through its manager (the repo's delete) and its row from the list; Finish,
 * on rows that have it, finishes the item and its row leaves the list too.
 */
abstract class Adapter_ItemRecycler<T> extends RecyclerView.Adapter<Adapter_ItemRecycler.ViewHolder> {
    final List<T> items;
    final FragmentActivity activity;
    private final int rowLayout;

    Adapter_ItemRecycler(List<T> items, FragmentActivity activity, int rowLayout) {
        this.items = items;
        this.activity = activity;
        this.rowLayout = rowLayout;
    }

    /** Fills the row for item, with any action of its own (which ignores a row already removed). */
    abstract void bind(ViewHolder holder, T item);

    abstract void delete(T item);

    /** Sets state 2 (finished) and stores the item through its manager; the item stays stored. */
    abstract void finish(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        bind(holder, items.get(position));
        // Finish (on rows that have it) and delete: either way the row leaves the list.
        for (final int button : new int[]{R.id.row_finish, R.id.row_delete}) {
            View view = holder.itemView.findViewById(button);
            if (view == null)
                continue;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    if (button == R.id.row_finish)
                        finish(items.get(position));
                    else
                        delete(items.get(position));
                    removeRow(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    MyApplication app() {
        return (MyApplication) activity.getApplication();
    }

    void removeRow(int position) {
        items.remove(position);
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
