package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Grid of one cell per unit of a time-left, the elapsed units filled.
 */
public class ViewGrid_Canvas extends View {

    private final Paint elapsedPaint = new Paint();
    private final Paint remainingPaint = new Paint();
    int total;
    int elapsed;

    public ViewGrid_Canvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        elapsedPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        remainingPaint.setColor(Color.rgb(0xC5, 0xCA, 0xE9));
    }

    public void setUnits(int total, int elapsed) {
        this.total = Math.max(0, total);
        this.elapsed = Math.max(0, Math.min(this.total, elapsed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total == 0) return;
        // Square cells in as many columns as fit the whole grid into the view
        int columns = 1;
        while (true) {
            int rows = (total + columns - 1) / columns;
            if (rows * (float) getWidth() / columns <= getHeight() || columns >= total) break;
            columns++;
        }
        float cell = (float) getWidth() / columns;
        for (int i = 0; i < total; i++) {
            float left = (i % columns) * cell;
            float top = (i / columns) * cell;
            canvas.drawRect(left + 1, top + 1, left + cell - 1, top + cell - 1, i < elapsed ? elapsedPaint : remainingPaint);
        }
    }
}
