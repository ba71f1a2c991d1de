/*
 * Builds the habit tab: inflates the shared fragment_task layout, starts a native ad in its ad
 * slot, and fills a vertical RecyclerView with the habits whose state is 1. The habits come from
 * the Manager_Habit passed to newInstance. Without a manager, an empty adapter is set and the
 * empty-state picture stays as the layout shows it.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_Habit;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;

import java.util.ArrayList;
import java.util.List;

public class Frag_Habit extends Fragment {


    /**
     * Set only by newInstance. It stays null if the fragment is built with the default
     * constructor, and both branches in onCreateView check for that.
     */
    private Manager_Habit habitManager;
    LinearLayout ll_no_data;
    ImageView no_data_found;

    public static Frag_Habit newInstance(Manager_Habit habitManager) {
        Frag_Habit frag_habit = new Frag_Habit();
        frag_habit.habitManager = habitManager;
        return frag_habit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The task and time-left tabs inflate this same layout, so all three share the view ids
        // looked up below.
        View view = inflater.inflate(R.layout.fragment_task, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.task_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        no_data_found=view.findViewById(R.id.no_data_found);
        ll_no_data=view.findViewById(R.id.ll_no_data);

        RelativeLayout ll_main_advertise = view.findViewById(R.id.rl_native_ad);
        ImageView img_adchoice=view.findViewById(R.id.img_native);
        new NativeAds(getActivity(),img_adchoice,ll_main_advertise);
        List<Habit> displayObjects = new ArrayList<>();
        // The tabs differ here only in the picture. ll_no_data keeps its layout visibility unless
        // a state-1 habit turns up.
        no_data_found.setImageDrawable(getResources().getDrawable(R.drawable.no_data_found_habit));

        // The empty-state layout is hidden once a state-1 habit is listed.
        if (habitManager != null) {
            // Walks the habits in the manager's order, so the rows keep that order. For example,
            // states [1, 0, 1] give two rows: the first habit and the third.
            for (Habit tempObject : habitManager.getObjectList()) {
                if (tempObject.getState() == 1) {
                    displayObjects.add(tempObject);
                    ll_no_data.setVisibility(View.GONE);
                }
            }
        }
        if (habitManager != null) {
            recyclerView.setAdapter(new Adapter_HabitRecycler(displayObjects, getActivity()));
        } else {
            recyclerView.setAdapter(new Adapter_HabitRecycler());

        }

        return view;
    }
}
