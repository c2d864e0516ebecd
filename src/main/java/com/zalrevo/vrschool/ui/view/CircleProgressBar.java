/*
 * Draws a circular progress indicator as a custom View. init gives both paints the same stroke
 * width. setValue stores a clamped sweep and asks for a redraw. onDraw fits the largest square
 * into the padded area, insets it by half the stroke, and draws the full ring with the arc on top.
 */
package com.zalrevo.vrschool.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a grey ring with an accent arc of setValue degrees (0..360) drawn clockwise
 * from the top.
 */
public class CircleProgressBar extends View {

    private int value = 0;
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The stroke is 8 dp in pixels, e.g. 24 px at density 3.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FFB300"));
    }

    /**
     * Sweep of the arc in degrees; values outside 0..360 are clamped.
     */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(360, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // stroke inside the square rather than clipped at the bounds.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square along the longer side; e.g. width 300, height 200 and no padding give
        // size 200, left 50, top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (value > 0) {
            // A start angle of -90 puts the arc's start at twelve o'clock, and a positive sweep
            // runs clockwise on an Android canvas.
            canvas.drawArc(oval, -90, value, false, arcPaint);
        }
    }
}
