package com.pritedor.habittrackerdailyplannerfree.habitdiarydailyroutineplanner.CalendarViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar: the elapsed part of a time-left filled, the remaining part pale.
 */
public class ViewBar_Canvas extends View {

    private final Paint elapsedPaint = new Paint();
    private final Paint remainingPaint = new Paint();
    float progress;

    public ViewBar_Canvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        elapsedPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        remainingPaint.setColor(Color.rgb(0xC5, 0xCA, 0xE9));
    }

    /** Sets the elapsed fraction, 0 to 1. */
    public void setProgress(float elapsedFraction) {
        progress = Math.max(0f, Math.min(1f, elapsedFraction));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float split = getWidth() * progress;
        canvas.drawRect(0, 0, split, getHeight(), elapsedPaint);
        canvas.drawRect(split, 0, getWidth(), getHeight(), remainingPaint);
    }
}
