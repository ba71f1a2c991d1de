package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

/**
 * Fills Frag_Task's list field from its inflated view; unbind() clears it once.
 */
public class Frag_Task_ViewBinding implements Unbinder {
    private Frag_Task target;

    public Frag_Task_ViewBinding(Frag_Task target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.task_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Frag_Task target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
