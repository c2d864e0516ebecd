/*
 * Draws a ring chart of equal wedges, one per entry passed to setValueColors, each filled with the
 * color string in the entry's desc and labelled outside the ring with its question text.
 * setValueColors sets the wedge angle and requests a redraw. onDraw then recomputes the radius
 * from the current size and resets the paints. It draws a white separator before every colored
 * wedge starting at 12 o'clock, covers the center with a white disc and places the labels around
 * the circle.
 */
package com.zalrevo.vrschool.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.http.bean.CommentDetailBean;

import java.util.ArrayList;
import java.util.List;

import utils.ScreenUtil;

public class ShamPieChartView extends View {
    /**
     * Size used per side when the parent gives no exact size; under AT_MOST the parent's limit
     * caps it.
     */
    private static final int DEFAULT_MIN_WIDTH = ScreenUtil.px(400f);

    private int[] evaluateColorValues = {0xffdcdcdc, 0xffdcdcdc, 0xffdcdcdc, 0xffdcdcdc, 0xff68e8e2, 0xff52c8d6};
    private List<CommentDetailBean.ResultBean.ShowStarBean> valueColors = new ArrayList<>();

    /**
     * Each entry takes divisionSize + partSize degrees, so all entries together cover exactly 360.
     */
    private float divisionSize = 1f;//分割线角度
    /**
     * Stays 360 until setValueColors divides the circle among the entries.
     */
    private float partSize = 360f;
    private int width, height;
    /**
     * Only a starting value; resetParams overwrites it from the view's size on every draw.
     */
    private float pieRadius = ScreenUtil.dip2px(getContext(), 140);
    private Paint paint = new Paint();
    private Paint whitePaint = new Paint();
    private TextPaint textPaint = new TextPaint();

    public ShamPieChartView(Context context) {
        super(context);
        initColor(context);
    }

    public ShamPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColor(context);
    }

    public ShamPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         initColor(context);
    }

    /**
     * Replaces the literal defaults with resource colors; onDraw takes its fill colors from the
     * entries' desc, not from this array.
     */
    private void initColor(Context context) {
        evaluateColorValues = new int []{context.getResources().getColor(R.color.classReportPieColor1),
                context.getResources().getColor(R.color.classReportPieColor1),
                context.getResources().getColor(R.color.classReportPieColor1),
                context.getResources().getColor(R.color.classReportPieColor1),
                context.getResources().getColor(R.color.classReportPieColor2),
                context.getResources().getColor(R.color.classReportPieColor3)};

    }

    private void resetParams() {
        width = getWidth();
        height = getHeight();
        // Uses the shorter side with integer arithmetic, so the result truncates: 1080 by 800
        // gives 800 * 7 / 28 = 200.
        pieRadius = width > height ? height * 7 / 28 : width * 7 / 28;

    }

    private void initPaint() {
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xff838383);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtil.sp2px(getContext(), 12));
        // Clears the color and style left over from the previous draw before anti-aliasing is
        // turned back on.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Copies the entries into the view's own list, so later changes to the caller's list do not
     * reach the chart until this is called again.
     */
    public void setValueColors(List<CommentDetailBean.ResultBean.ShowStarBean> list) {
        valueColors.clear();
        for (int i = 0; i < list.size(); i++) {
            valueColors.add(list.get(i));
        }
        // Splits what remains after one separator per entry equally: 4 entries give (360 - 4) / 4
        // = 89 degrees each.
        partSize = (360f - divisionSize * valueColors.size()) / valueColors.size();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        resetParams();
        initPaint();
        RectF rectF = new RectF(width / 2-pieRadius , height / 2 - pieRadius , width / 2 + pieRadius , height / 2 + pieRadius ); // 饼状图范围
        // Android measures arc angles clockwise from 3 o'clock, so -90 starts the first wedge at
        // 12 o'clock.
        float startAngle = -90f;
        for (int i = 0; i < valueColors.size(); i++) {
            // desc must be a string Color.parseColor accepts, or this throws while drawing.
            paint.setColor(Color.parseColor(valueColors.get(i).getDesc()));
            paint.setStyle(Paint.Style.FILL);
            // Separator and wedge advance startAngle in turn; with 4 entries the colored wedges
            // begin at -89, 1, 91 and 181 degrees.
            canvas.drawArc(rectF, startAngle, divisionSize, true, whitePaint);
            startAngle += divisionSize;
            canvas.drawArc(rectF, startAngle, partSize, true, paint);
            startAngle += partSize;
        }
        paint.setColor(Color.WHITE);
        // This white disc turns the pie into a ring; with radius 200 it covers the inner 200 /
        // 1.75, about 114 pixels.
        canvas.drawCircle(width / 2, height / 2, pieRadius / 1.75f, paint);

        // Steps by the same divisionSize + partSize as the wedges; with 4 entries the labels sit
        // at -45.5, 44.5, 134.5 and 224.5 degrees.
        float startAngle1 = partSize / 2-90f;//从第一块的中间开始
        for (int i = 0; i < valueColors.size(); i++) {    //饼状图名称
            double angle1 = startAngle1;
            // Labels sit three times 12 dp beyond the ring's edge; degrees are converted to
            // radians for cos and sin.
            float x = (float) (width / 2 + (pieRadius + ScreenUtil.dip2px(getContext(), 12) * 3) * Math.cos(angle1 * Math.PI / 180));
            float y = (float) (height / 2 + (pieRadius + ScreenUtil.dip2px(getContext(), 12) * 3) * Math.sin(angle1 * Math.PI / 180));

            // The layout is as wide as the screen, so a question wraps only when it is longer than
            // that.
            StaticLayout layout = new StaticLayout(valueColors.get(i).getQuestion(),textPaint,getContext().getResources().getDisplayMetrics().widthPixels, Layout.Alignment.ALIGN_NORMAL,1.0F,0.0F,true);
            // save and restore keep this label's translation from shifting the next one.
            canvas.save();
            canvas.translate(x, y - ScreenUtil.sp2px(getContext(), 14));
            layout.draw(canvas);
            canvas.restore();

            startAngle1 += divisionSize + partSize;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measure(int measureSpec) {
        int result = DEFAULT_MIN_WIDTH;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // EXACTLY takes the parent's size, AT_MOST the smaller of the default and the limit, and
        // UNSPECIFIED keeps the default.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }
}
