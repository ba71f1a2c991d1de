/*
 * Base for habit forms: keeps the chosen frequency index and importance in fields as the bars
 * move, and checks the form before a subclass saves it. A subclass reads selectedFrequency,
 * selectedImportance and checkTimes to build the habit, after verifyForm returns true.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Habit form: title, description, check times, frequency (seek bar index 0..7, named in
 * freqText) and importance.
 */
public class Activity_BaseOperateHabit extends Activity_BaseOperateItem {

    protected TextInputEditText inputTitle;
    protected TextInputEditText descriptionContent;
    protected TextInputEditText timesContent;
    protected AppCompatTextView freqText;
    protected AppCompatSeekBar habitFreqSeekBar;
    protected AppCompatSeekBar habitImportance;

    protected String titleNotSet;
    protected String invalidTimes;
    protected String thriceADay;
    protected String twiceADay;
    protected String everyDay;
    protected String onceTwoDays;
    protected String onceThreeDays;
    protected String onceAWeek;
    protected String onceAFortnight;
    protected String onceAMonth;

    protected int selectedFrequency;
    /** The check times read by the last successful verifyForm. */
    protected int checkTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The array copies the label strings as they stand now, so they must be set by the time
        // this runs after super.onCreate; a later change to the fields does not reach it.
        final String[] frequencies = {thriceADay, twiceADay, everyDay, onceTwoDays, onceThreeDays,
                onceAWeek, onceAFortnight, onceAMonth};
        // The bar's progress indexes the array directly, so the bar's maximum must be 7; position
        // 2, say, shows everyDay and stores 2.
        selectedFrequency = habitFreqSeekBar.getProgress();
        freqText.setText(frequencies[selectedFrequency]);
        habitFreqSeekBar.setOnSeekBarChangeListener(new SeekBarChange() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                selectedFrequency = progress;
                freqText.setText(frequencies[progress]);
            }
        });
        trackImportance(habitImportance);
    }

    /**
     * True when a title is set and the check times are a whole number above zero; otherwise
     * shows the reason in a snackbar on view.
     */
    protected boolean verifyForm(View view) {
        // The title is not trimmed, so a title of spaces alone passes.
        if (inputTitle.getText().toString().isEmpty()) {
            showSnack(view, titleNotSet);
            return false;
        }
        try {
            // Trimming allows padding, so ' 5 ' gives 5. Text such as 'abc' or an empty field
            // drops to 0 and is rejected below, as are negatives like '-3'.
            checkTimes = Integer.parseInt(timesContent.getText().toString().trim());
        } catch (NumberFormatException e) {
            checkTimes = 0;
        }
        if (checkTimes <= 0) {
            showSnack(view, invalidTimes);
            return false;
        }
        return true;
    }
}
