/*
 * Builds the task tab like the habit tab, but binds the RecyclerView through ButterKnife, animates
 * item changes with FadeInLeftAnimator, and keeps the adapter and manager in public fields. Tasks
 * with state 1 are copied, in manager order, into a fresh list that backs the adapter. The
 * empty-state layout is hidden as soon as one such task is found.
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
import butterknife.ButterKnife;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.ObjectManager.Manager_Task;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

public class Frag_Task extends Fragment {

    /**
     * ButterKnife.bind fills this field in onCreateView. It is null before that call, so nothing
     * may use it earlier.
     */
    @BindView(R.id.task_recycler_view)
    RecyclerView recyclerView;
    /**
     * Public, so other code can reach the adapter created in onCreateView. A new instance replaces
     * it each time the view is rebuilt.
     */
    public Adapter_TaskRecycler mAdapter;
    public Manager_Task taskManager;
    LinearLayout ll_no_data;
    ImageView no_data_found;

    public static Frag_Task newInstance(Manager_Task manager_Task) {
        Frag_Task frag_task = new Frag_Task();
        frag_task.taskManager = manager_Task;
        return frag_task;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_task, viewGroup, false);
        // Must run before the next lines use recyclerView, since this call assigns the annotated
        // field from the inflated view.
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new FadeInLeftAnimator());
        no_data_found=view.findViewById(R.id.no_data_found);
        ll_no_data=view.findViewById(R.id.ll_no_data);
        no_data_found.setImageDrawable(getResources().getDrawable(R.drawable.no_data_found_task));

        RelativeLayout ll_main_advertise = view.findViewById(R.id.rl_native_ad);
        ImageView img_adchoice=view.findViewById(R.id.img_native);
        new NativeAds(getActivity(),img_adchoice,ll_main_advertise);
        List<Task> displayObjects = new ArrayList<>();
        // The empty-state layout is hidden once a state-1 task is listed.
        if (taskManager != null) {
            for (Task tempObject : taskManager.getObjectList()) {
                if (tempObject.getState() == 1) {
                    displayObjects.add(tempObject);
                    ll_no_data.setVisibility(View.GONE);
                }
            }
        }
        // Unlike the other two tabs, the list-taking adapter is used even when there is no
        // manager; it then gets an empty list.
        mAdapter = new Adapter_TaskRecycler(displayObjects, getActivity());
        this.recyclerView.setAdapter(mAdapter);
        return view;
    }
}
