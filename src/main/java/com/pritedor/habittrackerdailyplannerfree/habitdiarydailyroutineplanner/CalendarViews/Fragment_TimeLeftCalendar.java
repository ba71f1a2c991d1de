package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.MyApplication;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Object.TimeLeft;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Picks a time-left and shows how much of it has elapsed, as a bar or a grid of units, and the
 * time left in the unit chosen on the seek bar.
 */
public class Fragment_TimeLeftCalendar extends Fragment {

    /** Lengths of the seek bar's units, in its order: year, month, week, day, hour. */
    private static final long HOUR = 3600000L;
    private static final long[] UNIT_MILLIS = {365 * 24 * HOUR, 30 * 24 * HOUR, 7 * 24 * HOUR, 24 * HOUR, HOUR};

    AppCompatButton chooseButton;
    AppCompatButton barCanvasButton;
    AppCompatButton gridCanvasButton;
    CardView choiceCard;
    CardView calendarCard;
    CardView detailCard;
    ViewGroup fragTimeLeftRootLinearLayout;
    ViewGroup timeLeftCalendarContent;
    ViewGroup timeLeftBarContent;
    ViewGroup timeLeftGridContent;
    ViewGroup timeLeftDetailContent;
    ListView timeLeftListView;
    AppCompatTextView percentageText;
    AppCompatTextView timeLeftTitle;
    AppCompatTextView timeLeftSubheading;
    AppCompatTextView timeLeftDescription;
    AppCompatTextView timeLeftDetail;
    ViewBar_Canvas barCanvas;
    ViewGrid_Canvas gridCanvas;
    AppCompatSeekBar seekBar;
    String rightArrow;
    String unitYearString;
    String unitMonthString;
    String unitWeekString;
    String unitDayString;
    String unitHourString;
    private Unbinder unbinder;
    private List<TimeLeft> timeLefts = new ArrayList<>();
    private TimeLeft chosen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_left_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);

        List<String> titles = new ArrayList<>();
        for (TimeLeft timeLeft : ((MyApplication) requireActivity().getApplication()).get_time_left_manager().getObjectList()) {
            if (timeLeft.getState() <= 0) continue;
            timeLefts.add(timeLeft);
            titles.add(timeLeft.getTitle());
        }
        timeLeftListView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showChosen();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return view;
    }

    void chooseButtonOnClickBehavior() {
        timeLeftListView.setVisibility(timeLeftListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void listOnItemClickBehavior(AdapterView<?> parent, View view, int position, long id) {
        chosen = timeLefts.get(position);
        timeLeftListView.setVisibility(View.GONE);
        calendarCard.setVisibility(View.VISIBLE);
        detailCard.setVisibility(View.VISIBLE);
        timeLeftTitle.setText(chosen.getTitle());
        timeLeftSubheading.setText(chosen.getBeginDate() + rightArrow + chosen.getEndDate());
        timeLeftDescription.setText(chosen.getContent());
        showChosen();
    }

    void showBarOnClick() {
        timeLeftBarContent.setVisibility(View.VISIBLE);
        timeLeftGridContent.setVisibility(View.GONE);
    }

    void showGridOnClick() {
        timeLeftBarContent.setVisibility(View.GONE);
        timeLeftGridContent.setVisibility(View.VISIBLE);
    }

    /** Fills the percentage, the canvases and the time left of the chosen entry in the seek bar's unit. */
    private void showChosen() {
        if (chosen == null) return;
        Date begin = Activityyyy_Calendar.parseDate(chosen.getBeginDate());
        Date end = Activityyyy_Calendar.parseDate(chosen.getEndDate());
        if (begin == null || end == null) return;
        long now = System.currentTimeMillis();
        long total = Math.max(1, end.getTime() - begin.getTime());
        long elapsed = Math.min(total, Math.max(0, now - begin.getTime()));
        long unit = UNIT_MILLIS[seekBar.getProgress()];
        String[] unitNames = {unitYearString, unitMonthString, unitWeekString, unitDayString, unitHourString};

        percentageText.setText(getString(R.string.calendar_elapsed, (int) (elapsed * 100 / total)));
        barCanvas.setProgress((float) elapsed / total);
        gridCanvas.setUnits((int) ((total + unit - 1) / unit), (int) (elapsed / unit));
        timeLeftDetail.setText(getString(R.string.calendar_left, (int) ((total - elapsed) / unit), unitNames[seekBar.getProgress()]));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
