/*
 * Base for task forms. The date and time dialogs both write into the single dueCalendar.
 * verifyForm checks the text fields and then that calendar, and a subclass reads dueCalendar and
 * selectedImportance once it returns true.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

/**
 * Task form: title, due date and time picked in dialogs, description and importance.
 */
public class Activity_BaseOperateTask extends Activity_BaseOperateItem {

    protected TextInputEditText inputTitle;
    protected TextInputEditText dueDateContent;
    protected TextInputEditText dueTimeContent;
    protected TextInputEditText descriptionContent;
    protected AppCompatSeekBar taskImportance;

    protected String titleNotSet;
    protected String dateNotSet;
    protected String timeNotSet;
    protected String setSnack;
    protected String hasPassed;

    /**
     * Starts at the moment the activity object is built. Picking a date keeps its time of day and
     * picking a time keeps its day, so both fields feed one instant.
     */
    protected Calendar dueCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackImportance(taskImportance);
    }

    void taskDueDateOnClickBehavior() {
        pickDate(dueCalendar, dueDateContent);
    }

    void taskDueDateOnFocusBehavior(View view, boolean inFocus) {
        // Opens the picker only when the field gains focus, not when it loses it.
        if (inFocus)
            pickDate(dueCalendar, dueDateContent);
    }

    void taskDueTimeOnClickBehavior() {
        pickTime(dueCalendar, dueTimeContent);
    }

    void taskDueTimeOnFocusBehavior(View view, boolean inFocus) {
        if (inFocus)
            pickTime(dueCalendar, dueTimeContent);
    }

    /**
     * True when the title, due date and due time are set and the due minute is still ahead;
     * otherwise shows the reason in a snackbar on view.
     */
    protected boolean verifyForm(View view) {
        // Checks run in order and only the first failure is reported. The past check compares
        // against the current millisecond, so a time picked for the present minute has seconds 0
        // and usually counts as passed.
        String message = null;
        if (inputTitle.getText().toString().isEmpty())
            message = titleNotSet;
        else if (dueDateContent.getText().toString().isEmpty())
            message = dateNotSet;
        else if (dueTimeContent.getText().toString().isEmpty())
            message = timeNotSet;
        else if (!dueCalendar.after(Calendar.getInstance()))
            message = hasPassed;
        if (message == null)
            return true;
        showSnack(view, message);
        return false;
    }
}
