/*
 * Turns a list of achievements into rows of a list view. Each row is inflated only when no
 * recycled row is passed in. It then gets the achievement's title and description and tints three
 * stacked medal images with band, bright and dark colours taken from the achievement.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.Statistics;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.R;

import java.util.List;

public class Adapter_Achievements extends ArrayAdapter<Activity_Statistics.Achievement> {
    public Adapter_Achievements(Context context, List<Activity_Statistics.Achievement> achievements) {
        super(context, 0, achievements);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Activity_Statistics.Achievement achievement = getItem(position);

        // A non-null convertView is a recycled row that already holds this layout, so inflating
        // happens only for new rows.
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row the parent's layout params, and
            // the list adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.achievement_list_template, parent, false);
        }
        AppCompatTextView title = convertView.findViewById(R.id.achievement_list_item_title);
        AppCompatTextView description = convertView.findViewById(R.id.achievement_list_item_description);
        AppCompatImageView medalLayer1 = convertView.findViewById(R.id.medal_layer1);
        AppCompatImageView medalLayer2 = convertView.findViewById(R.id.medal_layer2);
        AppCompatImageView medalLayer3 = convertView.findViewById(R.id.medal_layer3);

        if (achievement != null) {
            // A null title or description leaves whatever text the reused row already showed.
            if (achievement.title != null)
                title.setText(achievement.title);
            if (achievement.description != null)
                description.setText(achievement.description);

            int color = achievement.getBandColor();
            // SRC_IN keeps each layer's drawn shape and alpha but replaces its colour, so the
            // three layers stack into one multi-coloured medal.
            medalLayer1.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            color = achievement.getMedalBrightColor();
            medalLayer2.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            color = achievement.getMedalDarkColor();
            medalLayer3.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        return convertView;
    }
}
