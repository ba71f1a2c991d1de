package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.OperateItemActivities.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Home_Activity;
import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shared frame of the create forms: toolbar with title and Up, the confirm menu, the circular
 * reveal on entry, the reverse reveal that closes the screen, and back through the interstitial to
 * Home as Activity_CreateNewTask does.
 */
public abstract class Activity_BaseOperateItem extends AppCompatActivity {

    protected String title;
    protected Toolbar toolbar;
    protected int revealTime;
    protected int snackBarTimeout;
    protected int selectedImportance;

    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_operate_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The form's root view, the child of the content frame. */
    private View formRoot() {
        ViewGroup content = findViewById(android.R.id.content);
        return content == null ? null : content.getChildAt(0);
    }

    /**
     * Called after setContentView and before super.onCreate: hides the form and reveals it from
     * the bottom right corner once it is laid out. A restored screen shows at once.
     */
    protected void animationReveal(Bundle savedInstanceState) {
        final View root = formRoot();
        if (savedInstanceState != null || root == null)
            return;
        root.setVisibility(View.INVISIBLE);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                root.setVisibility(View.VISIBLE);
                int width = root.getWidth(), height = root.getHeight();
                if (width > 0 && height > 0) {
                    Animator reveal = ViewAnimationUtils.createCircularReveal(root, width, height, 0,
                            (float) Math.hypot(width, height));
                    reveal.setDuration(revealTime);
                    reveal.start();
                }
            }
        });
    }

    /**
     * Hides the form with the reverse reveal, then finishes. Only the first call acts, and the
     * finish comes after the animation, so a result set right after the call is still delivered.
     */
    protected void animationSubmit() {
        if (submitting)
            return;
        submitting = true;
        final View root = formRoot();
        if (root == null || !root.isAttachedToWindow() || root.getWidth() == 0) {
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
            return;
        }
        int width = root.getWidth(), height = root.getHeight();
        Animator hide = ViewAnimationUtils.createCircularReveal(root, width, height,
                (float) Math.hypot(width, height), 0);
        hide.setDuration(revealTime);
        hide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.setVisibility(View.INVISIBLE);
                finish();
            }
        });
        hide.start();
    }

    /** Back leads, behind the interstitial, to Home; the form itself is not finished here. */
    @Override
    public void onBackPressed() {
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(Activity_BaseOperateItem.this, Home_Activity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }

    protected void showSnack(View anchor, String message) {
        Snackbar.make(anchor, message, snackBarTimeout).show();
    }

    /** Opens a date picker on calendar; the picked day is stored there and shown in field. */
    protected void pickDate(final Calendar calendar, final EditText field) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                field.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Opens a 24-hour time picker on calendar; the picked time is stored there and shown in field. */
    protected void pickTime(final Calendar calendar, final EditText field) {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                field.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /** Keeps selectedImportance at the bar's position. */
    protected void trackImportance(SeekBar importance) {
        selectedImportance = importance.getProgress();
        importance.setOnSeekBarChangeListener(new SeekBarChange() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                selectedImportance = progress;
            }
        });
    }

    protected abstract static class SeekBarChange implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
