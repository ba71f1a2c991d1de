/*
 * Builds the time-left tab: inflates the shared fragment_task layout, starts a native ad in its ad
 * slot, and shows the TimeLeft entries whose state is 1 in a vertical RecyclerView. Entries come
 * from the Manager_TimeLeft passed to newInstance and keep that manager's order.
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

import butterknife.BindView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;

import java.util.ArrayList;
import java.util.List;

public class Frag_TimeLeft extends Fragment {


    /**
     * onCreateView works on a local RecyclerView of the same name, found by id. Setup for the
     * visible list therefore goes on that local variable.
     */
    @BindView(R.id.task_recycler_view)
    RecyclerView recyclerView;
    /**
     * Assigned only in newInstance. It is null when the fragment is created any other way, which
     * selects the fallback adapter below.
     */
    private Manager_TimeLeft timeLeftManager;
    LinearLayout ll_no_data;
    ImageView no_data_found;

    public static Frag_TimeLeft newInstance(Manager_TimeLeft timeLeftManager) {

        Frag_TimeLeft frag_timeLeft = new Frag_TimeLeft();
        frag_timeLeft.timeLeftManager = timeLeftManager;
        return frag_timeLeft;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.task_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Created before the loop so the loop can append to it. It stays empty when no manager is
        // set.
        List<TimeLeft> displayObjects = new ArrayList<>();
        no_data_found=view.findViewById(R.id.no_data_found);
        ll_no_data=view.findViewById(R.id.ll_no_data);
        // The three tabs share the empty-state views and differ only in this drawable.
        no_data_found.setImageDrawable(getResources().getDrawable(R.drawable.no_data_found_time));

        RelativeLayout ll_main_advertise = view.findViewById(R.id.rl_native_ad);
        ImageView img_adchoice=view.findViewById(R.id.img_native);
        new NativeAds(getActivity(),img_adchoice,ll_main_advertise);
        // Only state-1 entries are listed, and the first one hides the empty-state layout.
        if (timeLeftManager != null) {
            for (TimeLeft tempObject : this.timeLeftManager.getObjectList()) {
                if (tempObject.getState() == 1) {
                    displayObjects.add(tempObject);
                    ll_no_data.setVisibility(View.GONE);
                }
            }
        }
        // Repeats the null check, so the adapter choice matches whether the loop ran. With a
        // manager, the time-left adapter gets the filtered list; without one, a no-arg
        // Adapter_TaskRecycler is set.
        if (timeLeftManager != null) {
            recyclerView.setAdapter(new Adapter_TimeLeftRecycler(displayObjects, getActivity()));
        } else {
            recyclerView.setAdapter(new Adapter_TaskRecycler());

        }

        return view;
    }
}
