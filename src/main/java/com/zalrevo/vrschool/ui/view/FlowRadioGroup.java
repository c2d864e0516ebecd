/*
 * Radio group that wraps its buttons into rows instead of one line. onMeasure adds up the row
 * heights and keeps the widest row, and onLayout places children left to right with the same wrap
 * rule, so the measured size fits the rows as placed. Both read child margins through
 * MarginLayoutParams, which RadioGroup's own layout params extend.
 */
package com.zalrevo.vrschool.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup{

    private static final String TAG = "RadioGroupEx";


    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Children must be measured first, because the loop below reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();

        int lineWidth = 0;

        int lineHeight = 0;

        int totalWidth = 0;
        int totalHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Example with width 300, no padding and children 120 wide: two fit (240), but the
            // third would reach 360, so the row closes at width 240 and the third starts a new
            // row. A child wider than the group still gets its own row and is not shrunk.
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > width) {
                totalWidth = Math.max(lineWidth, totalWidth);
                totalHeight += lineHeight;

                lineWidth = childWidth;
                lineHeight = childHeight;

            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last row is never closed by a wrap, so it is added here; with no children the
            // size is just the padding.
            if (i == count - 1) {
                totalWidth = Math.max(lineWidth, totalWidth);
                totalHeight += lineHeight;
            }
        }

        totalWidth = totalWidth + getPaddingLeft() + getPaddingRight();
        totalHeight = totalHeight + getPaddingTop() + getPaddingBottom();

        // An exact spec keeps the parent's size; otherwise the content size computed above is used
        // as is.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : totalWidth,
                heightMode == MeasureSpec.EXACTLY ? height : totalHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = getChildCount();

        int lineMaxHeight = 0;

        int nextLeft = getPaddingLeft();
        int nextTop = getPaddingTop();

        for (int i = 0; i < count; i++) {

            View child = getChildAt(i);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            int measuredWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int measuredHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Wraps against the group's own width, r - l, mirroring the measure rule so rows land
            // where they were counted.
            if (nextLeft + measuredWidth + getPaddingRight() > r - l) {
                nextLeft = getPaddingLeft();
                nextTop += lineMaxHeight;

                lineMaxHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                lineMaxHeight = Math.max(lineMaxHeight, measuredHeight);
            }

            int left = nextLeft + lp.leftMargin;
            int top = nextTop + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            nextLeft += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

}
