/*
 * Wires a habit-editing activity to its layout. The base binding first sets the toolbar and timing
 * values. This binding then looks up the title, description, check-times, frequency and importance
 * widgets by id and stores them in the activity's fields, and loads the snackbar messages and
 * eight frequency labels from resources. The activity reads these fields instead of searching for
 * views itself. Unbind clears the widget fields here first and then calls the base unbind, so the
 * same binding must not be unbound twice.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

public class Activity_BaseOperateHabit_ViewBinding extends Activity_BaseOperateItem_ViewBinding {
    /**
     * Set once per binding and nulled by unbind, which treats null as the sign that the bindings
     * were already cleared.
     */
    private Activity_BaseOperateHabit target;

    public Activity_BaseOperateHabit_ViewBinding(Activity_BaseOperateHabit target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public Activity_BaseOperateHabit_ViewBinding(Activity_BaseOperateHabit target, View source) {
        super(target, source);

        this.target = target;

        // Looks up the same toolbar id the base constructor already bound, so the field holds that
        // same view either way.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.create_new_item_toolbar, "field 'toolbar'", Toolbar.class);
        target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", TextInputEditText.class);
        target.descriptionContent = Utils.findRequiredViewAsType(source, R.id.habit_description_content, "field 'descriptionContent'", TextInputEditText.class);
        target.timesContent = Utils.findRequiredViewAsType(source, R.id.habit_check_times_content, "field 'timesContent'", TextInputEditText.class);
        target.freqText = Utils.findRequiredViewAsType(source, R.id.freq_text, "field 'freqText'",
                AppCompatTextView.class);
        target.habitFreqSeekBar = Utils.findRequiredViewAsType(source, R.id.habit_freq_seek_bar, "field 'habitFreqSeekBar'", AppCompatSeekBar.class);
        target.habitImportance = Utils.findRequiredViewAsType(source, R.id.habit_importance_seek_bar, "field 'habitImportance'", AppCompatSeekBar.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        target.titleNotSet = res.getString(R.string.snack_title_not_set); // Snack title if inputTitle not set
        target.invalidTimes = res.getString(R.string.snack_invalid_times); // Snack title if the check times are invalid

        // The frequency labels are plain strings resolved for the current configuration, not
        // views, so unbind leaves them in place.
        target.thriceADay = res.getString(R.string.thrice_a_day);
        target.twiceADay = res.getString(R.string.twice_a_day);
        target.everyDay = res.getString(R.string.every_day);
        target.onceTwoDays = res.getString(R.string.once_two_days);
        target.onceThreeDays = res.getString(R.string.once_three_days);
        target.onceAWeek = res.getString(R.string.once_a_week);
        target.onceAFortnight = res.getString(R.string.once_a_fortnight);
        target.onceAMonth = res.getString(R.string.once_a_month);
    }

    @Override
    public void unbind() {
        Activity_BaseOperateHabit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.inputTitle = null;
        target.descriptionContent = null;
        target.timesContent = null;
        target.freqText = null;
        target.habitFreqSeekBar = null;
        target.habitImportance = null;

        super.unbind();
    }
}
