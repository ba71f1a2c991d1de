/*
 * Defines a ListView that sets its own height to cover every row whenever the row count changes.
 */
package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.HomeTabFragments;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class View_MyList extends ListView {

    private int oldCount = 0;

    public View_MyList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Resize to fit all rows, using the first row's height; skipped while no row is laid out
        if (getCount() != oldCount && getChildAt(0) != null) {
            // Adds 1 pixel per row. For example, 5 rows whose first row is 40 px tall give
            // params.height = 5 × 41 = 205.
            int height = getChildAt(0).getHeight() + 1;
            // Recording the count first makes later draws with the same count skip
            // setLayoutParams, which would otherwise ask for a new layout on every frame.
            oldCount = getCount();
            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.height = getCount() * height;
            this.setLayoutParams(params);
        }
        super.onDraw(canvas);
    }
}
