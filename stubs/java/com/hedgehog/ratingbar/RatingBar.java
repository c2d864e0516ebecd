// Stand-in for the hedgehog RatingBar library: a row of stars (drawn in code) set by setStar(float) and, when
// clickable, by tapping a star, which is reported to OnRatingChangeListener.
// Layout attributes read by name if the layout gives them: starCount, starImageSize, starPadding, starEmpty,
// starFill, clickable (default true, as in the library).
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Builds a fixed row of ImageView stars when it is constructed. Attributes are matched by their
 * bare name, and the star count, size, padding and clickability are read only then. setStar clamps
 * the rating to that count and redraws each star. A fractional rating shows a half star that is
 * always drawn in code, even when starFill and starEmpty drawables are given. Tapping a star sets
 * and reports whole ratings only, from 1 up to the star count.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private int mStarCount = 5;
    private int mStarSize;
    private int mStarPadding;
    private boolean mClickable = true;
    private Drawable mEmptyDrawable;
    private Drawable mFillDrawable;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mStarSize = dp(20);
        mStarPadding = dp(4);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        for (int i = 0; i < mStarCount; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(mStarSize, mStarSize);
            if (i < mStarCount - 1) {
                lp.rightMargin = mStarPadding;
            }
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(star, lp);
            if (mClickable) {
                star.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStar(index + 1);
                        if (mListener != null) {
                            mListener.onRatingChange(index + 1);
                        }
                    }
                });
            }
        }
        setStar(0);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int attrId = attrs.getAttributeNameResource(i);
            if ("starCount".equals(name)) {
                mStarCount = attrs.getAttributeIntValue(i, mStarCount);
            } else if ("clickable".equals(name)) {
                mClickable = attrs.getAttributeBooleanValue(i, mClickable);
            } else if ("starEmpty".equals(name) || "starFill".equals(name)) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) {
                    Drawable drawable = context.getResources().getDrawable(res, context.getTheme());
                    if ("starEmpty".equals(name)) {
                        mEmptyDrawable = drawable;
                    } else {
                        mFillDrawable = drawable;
                    }
                }
            } else if (("starImageSize".equals(name) || "starPadding".equals(name)) && attrId != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
                int size = a.getDimensionPixelSize(0, -1);
                a.recycle();
                if (size >= 0) {
                    if ("starImageSize".equals(name)) {
                        mStarSize = size;
                    } else {
                        mStarPadding = size;
                    }
                }
            }
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /** Fills that many stars; a fractional part shows a half star (as the library does). */
    public void setStar(float starCount) {
        float star = Math.max(0, Math.min(starCount, mStarCount));
        int full = (int) star;
        boolean half = star - full > 0;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView view = (ImageView) getChildAt(i);
            if (i < full) {
                view.setImageDrawable(mFillDrawable != null ? mFillDrawable.getConstantState().newDrawable().mutate()
                        : new StarDrawable(1f));
            } else if (i == full && half) {
                view.setImageDrawable(new StarDrawable(0.5f));
            } else {
                view.setImageDrawable(mEmptyDrawable != null ? mEmptyDrawable.getConstantState().newDrawable().mutate()
                        : new StarDrawable(0f));
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A five-pointed star, grey, filled in gold from the left up to the given fraction. */
    private static class StarDrawable extends Drawable {
        private final float mFraction;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StarDrawable(float fraction) {
            mFraction = fraction;
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float outer = Math.min(b.width(), b.height()) / 2f;
            float inner = outer * 0.4f;
            Path path = new Path();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            mPaint.setColor(0xFFDDDDDD);
            canvas.drawPath(path, mPaint);
            if (mFraction > 0) {
                canvas.save();
                canvas.clipRect(b.left, b.top, b.left + b.width() * mFraction, b.bottom);
                mPaint.setColor(0xFFFFB400);
                canvas.drawPath(path, mPaint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
