/*
 * Base for time-left forms: two date dialogs fill startCalendar and dueCalendar, kept at midnight,
 * and verifyForm checks the fields and the order of the two days. A subclass reads the calendars
 * and selectedImportance once verifyForm returns true.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

/**
 * Time-left form: title, from date, due date (both picked in dialogs, at 00:00), description
 * and importance.
 */
public class Activity_BaseOperateTimeLeft extends Activity_BaseOperateItem {

    protected TextInputEditText inputTitle;
    protected TextInputEditText startDateContent;
    protected TextInputEditText dueDateContent;
    protected TextInputEditText descriptionContent;
    protected AppCompatSeekBar timeLeftImportance;

    protected String titleNotSet;
    protected String dateNotSet;
    protected String timeNotSet;
    protected String setSnack;
    protected String hasPassed;
    protected String startBeforeDue;

    /**
     * Both start at today 00:00:00.000 when the object is built. pickDate changes only year, month
     * and day, so both stay on midnight and compare as whole days.
     */
    protected Calendar startCalendar = midnight();
    protected Calendar dueCalendar = midnight();

    private static Calendar midnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackImportance(timeLeftImportance);
    }

    void timeLeftStartDateOnClickBehavior() {
        pickDate(startCalendar, startDateContent);
    }

    void timeLeftFromDateOnFocusBehavior(View view, boolean inFocus) {
        // Opens the picker only on gaining focus, so leaving the field does not reopen it.
        if (inFocus)
            pickDate(startCalendar, startDateContent);
    }

    void timeLeftDueDateOnClickBehavior() {
        pickDate(dueCalendar, dueDateContent);
    }

    void timeLeftDueDateOnFocusBehavior(View view, boolean inFocus) {
        if (inFocus)
            pickDate(dueCalendar, dueDateContent);
    }

    /**
     * True when the title and both dates are set, the due day is still ahead and the start comes
     * before it; otherwise shows the reason in a snackbar on view.
     */
    protected boolean verifyForm(View view) {
        // Only the first failure is shown. The due midnight must lie after now, so today fails and
        // tomorrow is the earliest due day. The start must be strictly earlier, so equal days fail
        // with startBeforeDue.
        String message = null;
        if (inputTitle.getText().toString().isEmpty())
            message = titleNotSet;
        else if (startDateContent.getText().toString().isEmpty() || dueDateContent.getText().toString().isEmpty())
            message = dateNotSet;
        else if (!dueCalendar.after(Calendar.getInstance()))
            message = hasPassed;
        else if (!startCalendar.before(dueCalendar))
            message = startBeforeDue;
        if (message == null)
            return true;
        showSnack(view, message);
        return false;
    }
}
